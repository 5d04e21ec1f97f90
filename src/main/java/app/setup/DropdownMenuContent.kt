/*
 * Composable menu content whose kind depends on which constructor built it: the Context
 * constructor sets kind 0 and the String-first constructor sets kind 1. Kind 0 draws one status
 * item chosen by the ListLoadState in primaryState, then one item per ServerEntry, with each click
 * handler reused across calls through Q and l0. Kind 1 reads a MembershipPlan from detailState and
 * passes it, with the text, onClick and a PlanClickAction, to
 * SettingsListItems.MembershipNudgeCard. The three Any-typed fields mean different things per
 * kind, and invoke casts them to match.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import app.membership.MembershipPlan
import app.menu.MenuItemLabel
import app.server.ServerEntry
import app.belvito.bridge.AppViewModel

/**
 * Kind 0 draws the server dropdown menu items, kind 1 the membership nudge list item.
 */
class DropdownMenuContent : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val scope: d7.B_2
    val viewModel: AppViewModel
    val resources: Resources
    /**
     * Holds the Context for kind 0 and the card text for kind 1. In the same way, listOrAction
     * holds the entries state or the click action, and stateOrHost holds the selected-item state
     * or the snackbar host.
     */
    val contextOrText: Any
    val primaryState: c0.X
    val detailState: c0.X
    val listOrAction: Any
    val stateOrHost: Any

    constructor(
        scope: d7.B_2,
        viewModel: AppViewModel,
        resources: Resources,
        context: Context,
        primaryState: c0.X,
        detailState: c0.X,
        entries: c0.X,
        selectedState: c0.X,
    ) {
        kind = 0
        this.scope = scope
        this.viewModel = viewModel
        this.resources = resources
        this.contextOrText = context
        this.primaryState = primaryState
        this.detailState = detailState
        this.listOrAction = entries
        this.stateOrHost = selectedState
    }

    constructor(
        text: String,
        onClick: Function0<*>,
        scope: d7.B_2,
        viewModel: AppViewModel,
        primaryState: c0.X,
        resources: Resources,
        detailState: c0.X,
        snackbarHost: Z.v2_2,
    ) {
        kind = 1
        this.contextOrText = text
        this.listOrAction = onClick
        this.scope = scope
        this.viewModel = viewModel
        this.primaryState = primaryState
        this.resources = resources
        this.detailState = detailState
        this.stateOrHost = snackbarHost
    }

    /**
     * Returns Unit for every kind. Any kind other than 0 takes the else branch and casts the
     * fields the way the kind-1 constructor stores them.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val context = contextOrText as Context
                val entries = listOrAction as c0.X
                val selectedState = stateOrHost as c0.X
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                // The second argument is true unless the 0x11 bits of changed equal exactly 16.
                // For changed = 16, 16 and 0x11 = 16, so it is false; for changed = 17 the result
                // is 17, so it is true. When T returns false, only W runs.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Ordinal 0 draws the MenuItemLabel kind 5 item, 1 draws the kind 8 item only
                    // when the list is empty, and 2 draws the kind 6 item with a reload action.
                    // Any other ordinal throws after calling b0 and p(false).
                    val ordinal = (primaryState.value as ListLoadState).ordinal
                    val empty = c0.k_2.a
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                composer.b0(-1501462815)
                                composer.p(false)
                                throw E6.f_2(0)
                            }
                            composer.b0(-1501454746)
                            val label = m0.t_2.d(1175523799, MenuItemLabel(resources, 6), composer)
                            // Kotlin's or on Booleans does not short-circuit, so all four h calls
                            // run every time, even after one of them returns true.
                            val inputsChanged = composer.h(scope) or composer.h(viewModel) or
                                composer.h(resources) or composer.h(context)
                            var onClick = composer.Q()
                            // A new ReloadAction is stored with l0 when any input check is true or
                            // Q returns c0.k_2.a; otherwise the stored one is reused.
                            if (inputsChanged || onClick == empty) {
                                val reload = ReloadAction(scope, viewModel, resources, context, primaryState, detailState, entries, 0)
                                composer.l0(reload)
                                onClick = reload
                            }
                            Z.m_2.b(label, onClick as Function0<*>, null, null, false, null, null, composer, 6, 508)
                            composer.p(false)
                        } else {
                            composer.b0(-1501448682)
                            // A loaded but empty list shows one item whose click,
                            // DefaultValueProvider(0), just returns Unit. A non-empty list adds no
                            // status item here and relies on the loop below.
                            if ((entries.value as List<*>).isEmpty()) {
                                composer.b0(-1501448000)
                                val label = m0.t_2.d(2024896029, MenuItemLabel(resources, 8), composer)
                                var onClick = composer.Q()
                                if (onClick == empty) {
                                    onClick = DefaultValueProvider(0)
                                    composer.l0(onClick)
                                }
                                Z.m_2.b(label, onClick as Function0<*>, null, null, false, null, null, composer, 196662, 476)
                            } else {
                                composer.b0(685871450)
                            }
                            // These two p(false) calls match the two b0 calls made in this branch:
                            // the outer one and whichever inner one ran.
                            composer.p(false)
                            composer.p(false)
                        }
                    } else {
                        composer.b0(-1501460670)
                        val label = m0.t_2.d(1647978976, MenuItemLabel(resources, 5), composer)
                        var onClick = composer.Q()
                        // DefaultValueProvider(0) depends on no inputs, so it is stored only when
                        // Q returns c0.k_2.a.
                        if (onClick == empty) {
                            onClick = DefaultValueProvider(0)
                            composer.l0(onClick)
                        }
                        Z.m_2.b(label, onClick as Function0<*>, null, null, false, null, null, composer, 196662, 476)
                        composer.p(false)
                    }
                    // Runs after the status item for ordinals 0 to 2, so the entries follow it; an
                    // empty list adds nothing here.
                    @Suppress("UNCHECKED_CAST")
                    for (entry in entries.value as List<ServerEntry>) {
                        val label = m0.t_2.d(-1081657571, MenuItemText(entry, context, 0), composer)
                        // Each entry's SelectItemAction is rebuilt when any of these three checks
                        // is true, and all three run because or does not short-circuit.
                        val inputsChanged = composer.h(scope) or composer.h(viewModel) or composer.f(entry)
                        var onClick = composer.Q()
                        if (inputsChanged || onClick == empty) {
                            val select = SelectItemAction(scope, selectedState, viewModel, entry, 0)
                            composer.l0(select)
                            onClick = select
                        }
                        Z.m_2.b(label, onClick as Function0<*>, null, null, false, null, null, composer, 6, 508)
                    }
                } else {
                    composer.W()
                }
            }

            else -> {
                val text = contextOrText as String
                val onClick = listOrAction as Function0<*>
                val snackbarHost = stateOrHost as Z.v2_2
                val composer = composerArg as c0.F_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // detailState must hold a MembershipPlan, or this cast throws
                    // ClassCastException.
                    val plan = detailState.value as MembershipPlan
                    val inputsChanged = composer.h(scope) or composer.h(viewModel) or
                        composer.f(primaryState) or composer.h(resources)
                    var onPlanClick = composer.Q()
                    // In HomeListBuilder's use, primaryState is the planSelection state. The
                    // handler is rebuilt under the same rule as kind 0's handlers.
                    if (inputsChanged || onPlanClick == c0.k_2.a) {
                        onPlanClick = PlanClickAction(scope, viewModel, snackbarHost, resources, primaryState)
                        composer.l0(onPlanClick)
                    }
                    SettingsListItems.MembershipNudgeCard(plan, text, onClick, onPlanClick as Function0<*>, composer, 0)
                } else {
                    composer.W()
                }
            }
        }
        return Unit
    }
}
