/*
 * Builds one of two menu bodies, chosen by caseId at construction: the LoadState constructor gives
 * case 0 and the AppViewModel one gives case 1, and invoke casts the shared untyped fields back.
 * Case 0 adds a status item for the load state, then one item per model. Case 1 adds a SetupAction
 * button and an ActivityAction button. Each click handler comes from composer.Q and is replaced
 * through composer.l0 when it equals c0.k_2.a or an input check returns true.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import ai.anthropic.ModelInfo
import app.settings.UserSettings
import app.belvito.bridge.ActivityAction
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity

/**
 * Composable content for the setup screens: case 0 fills the model
 * `DropdownMenu`, case 1 fills the action `FlowRow`.
 */
class MenuContent private constructor(
    private val caseId: Int,
    private val resources: Resources,
    private val source: Any?,
    private val items: Any?,
    private val callback: Any?,
    private val owner: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Argument order differs from field order: listState becomes resources, while viewModel,
     * context, searchResult and onStageChange fill source, items, callback and owner, which case 1
     * casts back as AppViewModel, UserSettings, Context and MainActivity.
     */
    constructor(viewModel: AppViewModel, context: UserSettings, searchResult: Context, onStageChange: MainActivity, listState: Resources) : this(1, listState, viewModel, context, searchResult, onStageChange)

    /**
     * Here onLoad becomes resources, and loadState, models, onSelect and searching fill source
     * through owner in that order.
     */
    constructor(loadState: LoadState, models: List<*>, onLoad: Resources, onSelect: (Any?) -> Any?, searching: c0.X) : this(0, onLoad, loadState, models, onSelect, searching)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val loadState = source as LoadState
                val models = items as List<*>
                val onSelect = callback as Function1<*, *>
                val searching = owner as c0.X
                p1 as ColumnScope
                val composer = p2 as c0.F_2
                val changed = p3 as Int
                // Only bits 0 and 4 of changed affect the second argument: changed = 16 makes it
                // false, while 0 or 17 make it true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Ordinal 0 adds label case 7 and ordinal 2 adds label case 8. Ordinal 1 adds
                    // label case 9 only when the list is empty, and any higher ordinal throws
                    // E6.f_2(0).
                    val ordinal = loadState.ordinal
                    val empty = c0.k_2.a
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                composer.b0(921103151)
                                composer.p(false)
                                throw E6.f_2(0)
                            }
                            composer.b0(921109933)
                            val item = m0.t_2.d(-1105126901, MenuItemLabel(resources, 8), composer)
                            // This handler has no inputs to check, so a new DeferredBlock(10) goes
                            // to composer.l0 only when composer.Q returns c0.k_2.a.
                            var onClick = composer.Q()
                            if (onClick === empty) {
                                onClick = DeferredBlock(10)
                                composer.l0(onClick)
                            }
                            Z.m_2.b(item, onClick as Function0<*>, null, null, false, null, null, composer, 196662, 476)
                            composer.p(false)
                        } else {
                            composer.b0(921116033)
                            if (models.isEmpty()) {
                                composer.b0(921116715)
                                val item = m0.t_2.d(-1548922619, MenuItemLabel(resources, 9), composer)
                                var onClick = composer.Q()
                                if (onClick === empty) {
                                    onClick = DeferredBlock(10)
                                    composer.l0(onClick)
                                }
                                Z.m_2.b(item, onClick as Function0<*>, null, null, false, null, null, composer, 196662, 476)
                            } else {
                                composer.b0(-1573856696)
                            }
                            // Both paths through this branch make two composer.b0 calls, an outer
                            // and an inner one, so two composer.p(false) calls follow.
                            composer.p(false)
                            composer.p(false)
                        }
                    } else {
                        composer.b0(921104535)
                        val item = m0.t_2.d(-205752606, MenuItemLabel(resources, 7), composer)
                        var onClick = composer.Q()
                        if (onClick === empty) {
                            onClick = DeferredBlock(10)
                            composer.l0(onClick)
                        }
                        Z.m_2.b(item, onClick as Function0<*>, null, null, false, null, null, composer, 196662, 476)
                        composer.p(false)
                    }
                    // The loop runs after every status branch, so models also get items when the
                    // ordinal is 0 or 2.
                    for (element in models) {
                        val model = element as ModelInfo
                        val item = m0.t_2.d(650140234, ModelItemLabel(2, model), composer)
                        // Boolean or does not short-circuit, so composer.f runs for both onSelect
                        // and model on every pass before the rebuild decision.
                        val invalid = composer.f(onSelect) or composer.f(model)
                        var onClick = composer.Q()
                        if (invalid || onClick === empty) {
                            onClick = D.o_2(onSelect, model, searching, 14)
                            composer.l0(onClick)
                        }
                        Z.m_2.b(item, onClick as Function0<*>, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.W()
                }
                return Unit
            }

            else -> {
                val viewModel = source as AppViewModel
                val settings = items as UserSettings
                val context = callback as Context
                val activity = owner as MainActivity
                val scope = p1 as FlowRowScope
                val composer = p2 as c0.F_2
                val changed = p3 as Int
                // If bits 1–2 of changed are clear, dirty gains 4 or 2 from composer.f(scope). For
                // example, changed = 0 with a true result gives 4, and changed = 4 stays 4.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                // Mask 0x13 keeps bits 0, 1 and 4: dirty = 18 makes the second argument false,
                // while 19 or 4 keep it true.
                if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
                    val invalid = composer.h(viewModel) or composer.h(settings) or composer.h(context)
                    var onClick = composer.Q()
                    val empty = c0.k_2.a
                    if (invalid || onClick === empty) {
                        onClick = SetupAction(viewModel, settings, context)
                        composer.l0(onClick)
                    }
                    val resources = this.resources
                    Z.t_2.b(
                        onClick as Function0<*>, null, false, null, null, null, null, null,
                        m0.t_2.d(-2023998269, ButtonText(resources, 23), composer), composer, 805306368, 510
                    )
                    // (dirty and 0xe) == 4 needs bit 2 set with bits 1 and 3 clear, as when
                    // composer.f(scope) returned true above. That result, or composer.h(activity),
                    // forces a new ActivityAction.
                    val invalidActivity = ((dirty and 0xe) == 4) or composer.h(activity)
                    var onActivityClick = composer.Q()
                    if (invalidActivity || onActivityClick === empty) {
                        onActivityClick = ActivityAction(scope, activity, 22)
                        composer.l0(onActivityClick)
                    }
                    Z.t_2.g(
                        onActivityClick as Function0<*>, null, false, null, null, null, null,
                        m0.t_2.d(-1325923643, ButtonText(resources, 24), composer), composer, 805306368, 510
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
