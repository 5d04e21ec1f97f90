/*
 * Draws one of four composable pieces of the setup screen, picked by kind: each secondary
 * constructor packs its arguments into the shared untyped fields in its own slot order and fixes
 * kind, and invoke casts those fields back for that kind. invoke takes the composer as p0 and an
 * Int change mask as p1, and returns Unit in every branch. Kinds 0 and 1 draw a button whose click
 * runs a StateActionFunction, kind 2 builds the voice setup section from states made on first run
 * plus an effect, and kind 3 draws a formatted line, an optional detail and a toggle button.
 */
package app.setup


import ca.weltatec.belvito.R
import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.ApiKeySubmitAction
import app.components.actionButton
import app.content.VoiceButtonContent
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel
import app.text.UiText
import ca.weltatec.belvito.data.FieldNote
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reached only through the four constructors below, so kind is always 0 to 3; the untyped fields
 * mean something different per kind, so any new constructor must match the casts in that kind's
 * branch of invoke.
 */
class ScreenContent2 private constructor(
    val kind: Int,
    val viewModel: AppViewModel,
    val resources: Resources,
    val source: Any?,
    val target: Any?,
    val item: Any?,
    val handler: Any?,
    val owner: Any?
) : Function2<Any?, Any?, Any> {

    /**
     * Kind 2: source holds the Context, target the nav controller, item the settings, handler the
     * voice callback and owner the scope, matching the casts at the start of branch 2.
     */
    constructor(
        viewModel: AppViewModel,
        resources: Resources,
        context: Context,
        navController: d2.s_2,
        settings: UserSettings,
        onVoiceSelected: (String) -> Unit,
        scope: CoroutineScope
    ) : this(2, viewModel, resources, context, navController, settings, onVoiceSelected, scope)

    /**
     * Kind 0: the four states go to source, target, item and handler in order, and the scope to
     * owner.
     */
    constructor(
        viewModel: AppViewModel,
        resources: Resources,
        source: MutableState<*>,
        target: MutableState<*>,
        item: MutableState<*>,
        handler: MutableState<*>,
        scope: CoroutineScope
    ) : this(0, viewModel, resources, source, target, item, handler, scope)

    /**
     * Kind 1: the note goes to item and the nav controller to handler, the slots kind 0 uses for
     * states.
     */
    constructor(
        viewModel: AppViewModel,
        resources: Resources,
        source: MutableState<*>,
        target: MutableState<*>,
        note: FieldNote,
        navController: d2.s_2,
        scope: CoroutineScope
    ) : this(1, viewModel, resources, source, target, note, navController, scope)

    /**
     * Kind 3 stores out of parameter order: formatArg2 goes to source and formatArg1 to owner,
     * while enabled, detail and busy go to target, item and handler.
     */
    constructor(
        resources: Resources,
        formatArg1: String,
        formatArg2: String,
        enabled: MutableState<*>,
        viewModel: AppViewModel,
        detail: MutableState<*>,
        busy: MutableState<*>
    ) : this(3, viewModel, resources, formatArg2, enabled, detail, busy, formatArg1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any {
        when (kind) {
            0 -> {
                val scope = owner as CoroutineScope
                val sourceState = source as MutableState<*>
                val targetState = target as MutableState<*>
                val itemState = item as MutableState<*>
                val handlerState = handler as MutableState<*>
                val composer = p0 as c0.F_2
                val changed = p1 as Int
                // (changed and 3) != 2 is false only when the two low bits are exactly 10: changed
                // = 2 or 6 gives false, while 0, 1 or 3 give true; that flag and bit 0 go to
                // composer.T, which decides whether the body runs or composer.W() is called
                // instead.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Kind 0 checks only scope, viewModel and resources; the four states handed to
                    // StateActionFunction are not checked here.
                    val changedArgs = composer.h(scope) or composer.h(viewModel)
                    // Kotlin's or on Booleans evaluates both sides, so h is called for every
                    // argument even after one returned true; writing || instead would skip the
                    // later calls.
                    val changedAll = composer.h(resources) or changedArgs
                    var onClick: Any? = composer.Q()
                    // A new StateActionFunction is built and handed to l0 only when a checked
                    // argument reported a change or Q() returned c0.k_2.a; otherwise the object
                    // read from Q() is used as the click.
                    if (changedAll || onClick === c0.k_2.a) {
                        onClick = StateActionFunction(
                            viewModel, resources, sourceState, targetState, itemState, handlerState, scope
                        )
                        composer.l0(onClick)
                    }
                    // This call matches kind 1's except for the key given to m0.t_2.d and the
                    // ButtonLabelContent code, 1 here and 18 there.
                    Z.t_2.i(
                        onClick as () -> Unit, null, false, null, null, null,
                        m0.t_2.d(-1089506056, ButtonLabelContent(resources, 1), composer),
                        composer, 805306368, 510
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                val sourceState = source as MutableState<*>
                val scope = owner as CoroutineScope
                val note = item as FieldNote
                val navController = handler as d2.s_2
                val targetState = target as MutableState<*>
                val composer = p0 as c0.F_2
                val changed = p1 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Unlike kind 0, every argument given to StateActionFunction is checked, the
                    // states through f and the rest through h, so replacing any one of them yields
                    // a new click action.
                    val changedArgs = composer.f(sourceState) or composer.h(scope) or composer.h(viewModel) or
                        composer.h(note) or composer.h(navController) or composer.f(targetState)
                    val changedAll = composer.h(resources) or changedArgs
                    var onClick: Any? = composer.Q()
                    if (changedAll || onClick === c0.k_2.a) {
                        // The note and nav controller take the positions where kind 0 passes its
                        // item and handler states.
                        onClick = StateActionFunction(
                            viewModel, resources, sourceState, targetState, note, navController, scope
                        )
                        composer.l0(onClick)
                    }
                    Z.t_2.i(
                        onClick as () -> Unit, null, false, null, null, null,
                        m0.t_2.d(-687849906, ButtonLabelContent(resources, 18), composer),
                        composer, 805306368, 510
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            2 -> {
                val context = source as Context
                val navController = target as d2.s_2
                val settings = item as UserSettings
                val onVoiceSelected = handler as (String) -> Unit
                val scope = owner as CoroutineScope
                val composer = p0 as c0.F_2
                val changed = p1 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // empty holds c0.k_2.a; each block below compares what Q() returns with it and
                    // creates a state, stored through l0, only on a match, so none of these six
                    // states is replaced while Q() yields an existing one.
                    val empty = c0.k_2.a
                    var hasKeyValue: Any? = composer.Q()
                    if (hasKeyValue === empty) {
                        // hasKey starts from whether viewModel.secrets has the elevenlabs_api_key
                        // entry; the secret is checked only when this state is created, not on
                        // later runs.
                        hasKeyValue = c0.f_2.x(viewModel.secrets.has("elevenlabs_api_key"))
                        composer.l0(hasKeyValue)
                    }
                    val hasKey = hasKeyValue as MutableState<*>
                    var voicesValue: Any? = composer.Q()
                    if (voicesValue === empty) {
                        voicesValue = c0.f_2.x(emptyList<Any?>())
                        composer.l0(voicesValue)
                    }
                    val voices = voicesValue as MutableState<*>
                    var messageValue: Any? = composer.Q()
                    if (messageValue === empty) {
                        messageValue = c0.f_2.x(null)
                        composer.l0(messageValue)
                    }
                    val messageState = messageValue as MutableState<*>
                    var menuValue: Any? = composer.Q()
                    if (menuValue === empty) {
                        menuValue = c0.f_2.x(false)
                        composer.l0(menuValue)
                    }
                    val menuExpanded = menuValue as MutableState<*>
                    var loadValue: Any? = composer.Q()
                    if (loadValue === empty) {
                        // loadState starts at ResultState.LOADING and loadErrorState at null; both
                        // SetupScreenEffect and VoiceMenuContent receive these two states.
                        loadValue = c0.f_2.x(ResultState.LOADING)
                        composer.l0(loadValue)
                    }
                    val loadState = loadValue as MutableState<*>
                    var loadErrorValue: Any? = composer.Q()
                    if (loadErrorValue === empty) {
                        loadErrorValue = c0.f_2.x(null)
                        composer.l0(loadErrorValue)
                    }
                    val loadErrorState = loadErrorValue as MutableState<*>
                    // errorState is built from viewModel.services.speech.elevenLabs.error, and its
                    // value, a UiText or null, decides whether the last error line is drawn.
                    val errorState: State<*> = U6.a_2.r(viewModel.services.speech.elevenLabs.error, composer, 0)
                    val changedDeps = composer.h(viewModel) or composer.h(resources) or composer.h(context)
                    var effect: Any? = composer.Q()
                    // The effect is rebuilt when viewModel, resources or context reports a change,
                    // and receives hasKey, loadState, loadErrorState and voices, with null as its
                    // last argument.
                    if (changedDeps || effect === empty) {
                        effect = SetupScreenEffect(
                            hasKey, viewModel, resources, context, loadState, loadErrorState, voices, null
                        )
                        composer.l0(effect)
                    }
                    // The effect is cast to a suspend function taking a CoroutineScope and passed
                    // to c0.f_2.e together with Unit.
                    c0.f_2.e(composer, Unit, effect as Function2<CoroutineScope, Continuation<Unit>, Any?>)
                    val title = resources.getString(2131756305)
                    val titleStyle = Z.t_2.l(composer).k
                    Z.P2_2.b(
                        title, null, Z.t_2.k(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 0, 0, 131066
                    )
                    // Without a stored key this branch draws only a button whose
                    // ClickLambda(navController, 20) is rebuilt when navController changes; with a
                    // key it draws the key field, voice menu, load error and voice options, and
                    // both paths then reach the message and error lines.
                    if (!(hasKey.value as Boolean)) {
                        // Each branch passes b0 a different number and then calls p(false) itself,
                        // so both paths make matching calls.
                        composer.b0(-621617848)
                        val label = resources.getString(2131756395)
                        val changedNav = composer.h(navController)
                        var onClick: Any? = composer.Q()
                        if (changedNav || onClick === empty) {
                            onClick = ClickLambda(navController, 20)
                            composer.l0(onClick)
                        }
                        actionButton(label, null, false, onClick as () -> Unit, composer, 0, 6)
                        composer.p(false)
                    } else {
                        composer.b0(-621387952)
                        val label = resources.getString(2131756439)
                        // busy is read from settings.isBusy on every run, while onSubmit is
                        // rebuilt only when settings, onVoiceSelected or resources reports a
                        // change.
                        val busy = settings.isBusy
                        val changedSubmit = composer.h(settings) or composer.f(onVoiceSelected) or composer.h(resources)
                        var onSubmit: Any? = composer.Q()
                        if (changedSubmit || onSubmit === empty) {
                            // ApiKeySubmitAction is given messageState, the same state read near
                            // the end to draw a message line, plus the code 5.
                            onSubmit = ApiKeySubmitAction(settings, onVoiceSelected, resources, messageState, 5)
                            composer.l0(onSubmit)
                        }
                        keyInputField(label, busy, null, onSubmit as (String) -> Unit, composer, 0, 4)
                        // Layout node: column holding the voice label and the voice menu
                        val columnModifier = B.J0_2.a
                        val columnPolicy = B.z_2.a(B.j.c, s0.b_2.q, composer, 0)
                        val columnKeyHash = composer.T.hashCode()
                        val columnLocals = composer.l()
                        val columnMaterialized = s0.a_2.c(composer, columnModifier)
                        val nodeFactory = R0.g_2.b
                        // The box below repeats this sequence with its own policy, locals, key
                        // hash and modifier, reusing nodeFactory and the four setters fetched here
                        // for the column.
                        composer.e0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        val setMeasurePolicy = R0.g_2.f
                        c0.f_2.G(composer, columnPolicy, setMeasurePolicy)
                        val setLocals = R0.g_2.e
                        c0.f_2.G(composer, columnLocals, setLocals)
                        val setKeyHash = R0.g_2.g
                        c0.f_2.G(composer, columnKeyHash, setKeyHash)
                        val updateKeyHash = R0.g_2.h
                        c0.f_2.C(composer, updateKeyHash)
                        val setModifier = R0.g_2.d
                        c0.f_2.G(composer, columnMaterialized, setModifier)
                        val voiceLabel = resources.getString(2131755329)
                        Z.P2_2.b(
                            voiceLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Z.t_2.l(composer).j,
                            composer, 0, 0, 131070
                        )
                        // Layout node: box anchoring the voice menu
                        val boxPolicy = B.r_2.d(s0.b_2.e, false)
                        val boxKeyHash = composer.T.hashCode()
                        val boxLocals = composer.l()
                        val boxMaterialized = s0.a_2.c(composer, s0.n_2.a)
                        composer.e0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.o0()
                        }
                        c0.f_2.G(composer, boxPolicy, setMeasurePolicy)
                        c0.f_2.G(composer, boxLocals, setLocals)
                        c0.f_2.G(composer, boxKeyHash, setKeyHash)
                        c0.f_2.C(composer, updateKeyHash)
                        c0.f_2.G(composer, boxMaterialized, setModifier)
                        // openMenu and closeMenu capture only menuExpanded, which is itself made
                        // once, so they have no dependency checks and are built only when Q()
                        // yields empty; they differ only in the code given to MenuToggle, 16 or
                        // 18.
                        var openMenu: Any? = composer.Q()
                        if (openMenu === empty) {
                            openMenu = MenuToggle(16, menuExpanded)
                            composer.l0(openMenu)
                        }
                        Z.t_2.g(
                            openMenu as () -> Unit, null, false, null, null, null, null,
                            m0.t_2.d(-1946863777, VoiceButtonContent(12, settings, resources), composer),
                            composer, 805306374, 510
                        )
                        // expanded is read fresh on each run and passed to Z.m_2.a together with
                        // closeMenu.
                        val expanded = menuExpanded.value as Boolean
                        var closeMenu: Any? = composer.Q()
                        if (closeMenu === empty) {
                            closeMenu = MenuToggle(18, menuExpanded)
                            composer.l0(closeMenu)
                        }
                        // VoiceMenuContent shares loadState, voices, loadErrorState and
                        // menuExpanded with the code above, and also receives scope and
                        // onVoiceSelected.
                        Z.m_2.a(
                            expanded, closeMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
                            m0.t_2.d(
                                1268427090,
                                VoiceMenuContent(
                                    scope, viewModel, resources, context, loadState, voices, onVoiceSelected,
                                    menuExpanded, loadErrorState
                                ),
                                composer
                            ),
                            composer, 48
                        )
                        // One p(true) follows for each of the two e0() calls above, box first,
                        // then column.
                        composer.p(true)
                        composer.p(true)
                        // A non-null load error is drawn under the menu in color
                        // Z.t_2.k(composer).w with style k; on null nothing is drawn, yet both
                        // paths call b0 and the shared p(false).
                        val loadError = loadErrorState.value as String?
                        if (loadError == null) {
                            composer.b0(-619744178)
                        } else {
                            composer.b0(-619744177)
                            val loadErrorStyle = Z.t_2.l(composer).k
                            Z.P2_2.b(
                                loadError, null, Z.t_2.k(composer).w, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                loadErrorStyle, composer, 0, 0, 131066
                            )
                        }
                        composer.p(false)
                        // gap = 8f goes through B.j.g twice, as the second and third arguments of
                        // B.c_2.c, whose VoiceOptionsContent receives hasKey, voices,
                        // loadErrorState and messageState among its arguments.
                        val gap = 8f
                        B.c_2.c(
                            null, B.j.g(gap), B.j.g(gap), null, 0, 0,
                            m0.t_2.d(
                                245215702,
                                VoiceOptionsContent(
                                    settings, viewModel, context, navController, onVoiceSelected, resources,
                                    hasKey, voices, loadErrorState, messageState
                                ),
                                composer
                            ),
                            composer, 1573296, 57
                        )
                        // Closes the b0(-621387952) call made at the start of this branch, as the
                        // p(false) in the no-key branch does there.
                        composer.p(false)
                    }
                    // The message line is drawn after either branch, so a message set through
                    // messageState shows whether or not a key is stored.
                    val message = messageState.value as String?
                    if (message == null) {
                        composer.b0(-618625481)
                    } else {
                        composer.b0(-618625480)
                        Z.P2_2.b(
                            message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, Z.t_2.l(composer).k,
                            composer, 0, 0, 131070
                        )
                    }
                    composer.p(false)
                    // A non-null error is turned into text with asString(composer) and drawn with
                    // the same color and style as the load error line.
                    val error = errorState.value as UiText?
                    if (error == null) {
                        composer.b0(-618542525)
                    } else {
                        composer.b0(-618542524)
                        val errorText = error.asString(composer)
                        val errorStyle = Z.t_2.l(composer).k
                        Z.P2_2.b(
                            errorText, null, Z.t_2.k(composer).w, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            errorStyle, composer, 0, 0, 131066
                        )
                    }
                    composer.p(false)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                // else covers kind 3, the only other value the constructors set.
                val formatArg1 = owner as String
                val formatArg2 = source as String
                val enabledState = target as State<*>
                val detailState = item as State<*>
                val busyState = handler as State<*>
                val composer = p0 as c0.F_2
                val changed = p1 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The string resource takes formatArg1 then formatArg2, the order the kind 3
                    // constructor preserves by parking them in owner and source.
                    val text = resources.getString(2131756606, formatArg1, formatArg2)
                    val textStyle = (composer.j(Z.a3_2.a) as Z.Z2_2).k
                    val localColors = Z.d0_2.a
                    Z.P2_2.b(
                        text, null, (composer.j(localColors) as Z.c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        textStyle, composer, 0, 0, 131066
                    )
                    // The detail line is drawn only when enabledState is true and detailState has
                    // a non-whitespace character; e.g. enabled with a detail of "  " draws nothing
                    // there.
                    if ((enabledState.value as Boolean) && !(detailState.value as String).isBlank()) {
                        composer.b0(-786537831)
                        Z.P2_2.b(
                            detailState.value as String, null, (composer.j(localColors) as Z.c0_2).s, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                        )
                    } else {
                        composer.b0(1383591530)
                    }
                    composer.p(false)
                    // The button text follows enabledState: elevenlabs_get_key_link when false,
                    // another string resource when true.
                    val buttonText = resources.getString(
                        if (enabledState.value as Boolean) 2131755315 else R.string.elevenlabs_get_key_link
                    )
                    // The button is disabled while busyState is true, regardless of enabledState.
                    val enabled = !(busyState.value as Boolean)
                    val changedToggle = composer.f(enabledState) or composer.h(viewModel)
                    var onClick: Any? = composer.Q()
                    if (changedToggle || onClick === c0.k_2.a) {
                        // ToggleAction, with 10 as its first argument, is rebuilt when
                        // enabledState or viewModel reports a change.
                        onClick = ToggleAction(10, viewModel, enabledState)
                        composer.l0(onClick)
                    }
                    actionButton(buttonText, null, enabled, onClick as () -> Unit, composer, 0, 2)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
