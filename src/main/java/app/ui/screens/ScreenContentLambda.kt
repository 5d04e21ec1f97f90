/*
 * Implements sixteen numbered three-argument function bodies plus a fallback body in a single
 * Function3 class, so each call site stores a case number and two captured values instead of
 * defining its own lambda type. invoke switches on the case number, casts the two captures and the
 * three arguments to the types that case expects, and returns either a Float, a modifier value, or
 * Unit. Case 0 picks a snap bound from a velocity, case 3 applies a typeface span to a Spannable,
 * and the other bodies drive the c0.F_2 argument through sequences of Q, l0, f, h, b0, p and T
 * calls to emit text, buttons, rows and settings items. Values are reused across passes only
 * through the object read with Q.
 */
package app.ui.screens

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.chat.ToggleOption
import app.device.ui.ResetEvent
import app.preview.ApiClient
import app.settings.UserSettings
import app.setup.ButtonLabelContent
import app.setup.NavigationFunction
import app.setup.PermissionCallbackFunction
import app.setup.StringButtonContent
import app.setup.TutorialInfo
import app.belvito.bridge.AppViewModel
import app.belvito.bridge.UiStateAction
import app.ui.theme.AppDimens
import app.ui6.ComponentsKt
import updatecheck.UpdateAvailable
import updatecheck.UpdateCheckResult
import com.meta.wearable.dat.core.types.RegistrationState

/**
 * Several three-argument lambda bodies sharing one class; [caseIndex] selects the body
 * and [firstCapture]/[secondCapture] hold its captured values.
 */
class ScreenContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every case casts its captures and arguments without checks, so an instance built with a case
     * number and captures of mismatched types throws ClassCastException on the first invoke. The
     * same happens when the caller passes arguments of the wrong type, since Float and Int
     * arguments are unboxed by cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Picks the snap bound from the fling velocity and the current page offset.
                val pagerState: G.J_2 = firstCapture as G.b_2
                val layoutDirection = secondCapture as o1.m_2
                val velocity = arg1 as Float
                var lowerBound = arg2 as Float
                val upperBound = arg3 as Float
                // The direction flag from C7.k_2.w is inverted only when both conditions hold: the
                // orientation value is not Vertical and the layout direction is not Ltr.
                var forward = C7.k_2.w(pagerState, velocity)
                if (pagerState.k().e != x.B0_2.Vertical && layoutDirection != o1.m_2.Ltr) {
                    forward = !forward
                }
                val pageSize = pagerState.k().b
                // With pageSize 100 and 250 from C7.k_2.i, the fraction is 2.5. A pageSize of 0
                // keeps the fraction at 0 instead of dividing by zero.
                val offsetFraction = if (pageSize == 0) 0.0f else C7.k_2.i(pagerState) / pageSize
                // The remainder keeps the sign of the fraction because toInt truncates toward
                // zero. For example, 2.7 gives 0.7 and -1.3 gives -0.3, and the checks below
                // compare its absolute value.
                val remainder = offsetFraction - offsetFraction.toInt()
                val density = pagerState.n
                var direction = 0
                // direction is coded as 0 when the speed is below the threshold from density.Z, 1
                // for a positive velocity and 2 for a negative one. A velocity exactly at the
                // threshold counts as a fling.
                if (!(Math.abs(velocity) < density.Z(y.l_2.a))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                if (direction == 0) {
                    // Without a fling, three rules are tried in order. The first applies when more
                    // than half of the current page is passed: a remainder of 0.7 returns
                    // upperBound if forward is true and keeps lowerBound otherwise, while exactly
                    // 0.5 falls through to the next rule.
                    val useUpper = if (Math.abs(remainder) > 0.5f) {
                        forward
                    } else if (Math.abs(offsetFraction) >= Math.abs(Math.min(pagerState.n.Z(G.N_2.a), pagerState.m() / 2.0f) / pagerState.m())) {
                        !forward
                    } else {
                        // The last rule picks the bound with the smaller magnitude, and a tie goes
                        // to upperBound. For example, lower -30 and upper 70 gives 30 < 70, so
                        // useUpper is false and -30 is returned.
                        !(Math.abs(lowerBound) < Math.abs(upperBound))
                    }
                    if (useUpper) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    lowerBound = upperBound
                }
                return lowerBound
            }
            1 -> {
                // Builds a pointer-input modifier from four values kept across passes: a coroutine
                // scope, a holder created with null, a wrapper made from textState, and a handler.
                val textState = firstCapture as K.p0_2
                val interactionSource = secondCapture as z.k_2
                arg1 as s0.q_2
                val composer = arg2 as c0.F_2
                arg3 as Int
                composer.b0(-102778667)
                var scope = composer.Q()
                val empty = c0.k_2.a
                if (scope === empty) {
                    scope = c0.f_2.o(composer)
                    composer.l0(scope)
                }
                val coroutineScope = scope as d7.B_2
                var holder = composer.Q()
                if (holder === empty) {
                    holder = c0.f_2.x(null)
                    composer.l0(holder)
                }
                val pressState = holder as c0.X
                val currentState = c0.f_2.E(textState, composer)
                // The dispose callback is rebuilt only when interactionSource changes or when
                // nothing is stored yet. On other passes the object read with Q is passed on
                // unchanged.
                val sourceChanged = composer.f(interactionSource)
                var onDispose = composer.Q()
                if (sourceChanged || onDispose === empty) {
                    onDispose = B.s0_2(10, pressState, interactionSource)
                    composer.l0(onDispose)
                }
                // c0.f_2.d receives interactionSource and the dispose callback on every pass,
                // including passes that reuse the stored callback.
                c0.f_2.d(interactionSource, onDispose as Function1<*, *>, composer)
                // Kotlin's Boolean or evaluates both sides, so all three h/f calls run on every
                // pass even when an earlier one already returned true.
                val invalid = composer.h(coroutineScope) or composer.f(interactionSource) or composer.f(currentState)
                var handler = composer.Q()
                if (invalid || handler === empty) {
                    handler = K.u0_2(coroutineScope, pressState, interactionSource, currentState)
                    composer.l0(handler)
                }
                val modifier = L0.K_2.a(s0.n_2.a, interactionSource, handler as PointerInputEventHandler)
                // The b0 call at entry is matched by this single p(false) on the only return path
                // of this case. Any early return added between them would leave the b0 unmatched.
                composer.p(false)
                return modifier
            }
            2 -> {
                // Animates the position given by the first capture and hands it to the modifier factory.
                val sourcePosition = firstCapture as Function0<*>
                val modifierFactory = secondCapture as Function1<Any?, Any?>
                arg1 as s0.q_2
                val composer = arg2 as c0.F_2
                arg3 as Int
                composer.b0(759876635)
                var derived = composer.Q()
                val empty = c0.k_2.a
                if (derived === empty) {
                    derived = c0.f_2.r(sourcePosition)
                    composer.l0(derived)
                }
                val targetState = derived as c0.V0_2
                var animatable = composer.Q()
                if (animatable === empty) {
                    // The animation starts from the value that targetState holds on the first
                    // pass. Later changes reach it only through the effect built below.
                    val initial = y0.b_2((targetState.getValue() as y0.b_2).a)
                    val converter = V.l0_2.b
                    val threshold = y0.b_2(V.l0_2.c)
                    animatable = t.c_2(initial, converter, threshold, 8)
                    composer.l0(animatable)
                }
                val animation = animatable as t.c_2
                val animationChanged = composer.h(animation)
                var effect = composer.Q()
                // The effect is rebuilt when the animation object changes. It is passed to
                // c0.f_2.e with Unit as its key argument.
                if (animationChanged || effect === empty) {
                    effect = V.k0_2(targetState, animation, null)
                    composer.l0(effect)
                }
                c0.f_2.e(composer, Unit, effect as Function2<*, *, *>)
                val animationState = animation.c
                val stateChanged = composer.f(animationState)
                var position = composer.Q()
                // The position lambda is rebuilt only when animation.c compares as changed.
                // Otherwise modifierFactory receives the same Function0 as on the previous pass.
                if (stateChanged || position === empty) {
                    position = V.i0_2(animationState, 0)
                    composer.l0(position)
                }
                // modifierFactory is given the position as a lambda rather than a value, and its
                // result must be an s0.q_2 or the cast throws.
                val modifier = modifierFactory.invoke(position as Function0<*>) as s0.q_2
                composer.p(false)
                return modifier
            }
            3 -> {
                // Resolves the span's typeface and applies it to the text range.
                val spannable = firstCapture as Spannable
                val paragraph = secondCapture as V.m0_2
                val spanStyle = arg1 as text.layout.F_2
                val start = arg2 as Int
                val end = arg3 as Int
                val fontFamily = spanStyle.f
                // Missing style parts fall back to g1.m_2.g for the weight, 0 for the style and
                // 65535 for the synthesis before the lookup through intrinsics.i.
                val fontWeight = spanStyle.c ?: g1.m_2.g
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val intrinsics = paragraph.f as k1.c_2
                val result = (intrinsics.i as g1.g_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // When the result is not a g1.t_2, it is wrapped together with the current
                // intrinsics.n, and the wrapper replaces intrinsics.n. Each such span therefore
                // mutates state shared by every later span on the same paragraph.
                if (result !is g1.t_2) {
                    val holder = S2.m_2(result, intrinsics.n)
                    intrinsics.n = holder
                    typeface = holder.h as Typeface
                } else {
                    typeface = result.e as Typeface
                }
                // The span covers start to end exactly as the caller passed them. No range check
                // is made, so the range must already fit inside the spannable.
                spannable.setSpan(f1.b_2(1, typeface), start, end, 33)
                return Unit
            }
            4 -> {
                // Lays out an optional title above content inside a padded node.
                val title = firstCapture as String?
                val content = secondCapture as m0.o_2
                arg1 as B.C_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                // The second argument of T is false only when the bits covered by 0x11 equal 16.
                // For example, changed 16 gives 16 & 0x11 = 16, so the check is false, while 17
                // gives 17, so it is true.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = B.c_2.w(s0.n_2.a, AppDimens.cardPadding)
                    val measurePolicy = B.z_2.a(B.j.g(8), s0.b_2.q, composer, 6)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = s0.a_2.c(composer, modifier)
                    val factory = R0.g_2.b
                    composer.e0()
                    // Which of k(factory) or o0 runs depends on composer.S. Either way, the five
                    // G/C calls that follow run in the same order.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, measurePolicy, R0.g_2.f)
                    c0.f_2.G(composer, locals, R0.g_2.e)
                    c0.f_2.G(composer, keyHash, R0.g_2.g)
                    c0.f_2.C(composer, R0.g_2.h)
                    c0.f_2.G(composer, materialized, R0.g_2.d)
                    // Each branch opens b0 with its own key and both are closed by the same
                    // p(false) below, so a null title still produces a matched pair.
                    if (title != null) {
                        composer.b0(-315039376)
                        val titleStyle = (composer.j(Z.a3_2.a) as Z.Z2_2).o
                        Z.P2_2.b(title, null, (composer.j(Z.d0_2.a) as Z.c0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0,
                            0, 131066)
                    } else {
                        composer.b0(-319135716)
                    }
                    composer.p(false)
                    // content runs after the title group is closed, and p(true) then closes the
                    // node opened by e0.
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            5 -> {
                val navController = firstCapture as d2.s_2
                val client = secondCapture as ApiClient
                val padding = arg1 as B.u0_2
                val composer = arg2 as c0.F_2
                var changed = arg3 as Int
                // When the incoming bits under 6 are clear, the result of f(padding) is folded in
                // as 4 when it returns true and 2 when it returns false.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // For example, changed 0 with f returning true becomes 4, and 4 & 0x13 = 4, which
                // is not 18, so the check is true. An incoming 18 skips the fold and gives false.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = B.c_2.q(B.c_2.m(B.J0_2.c, padding))
                    // A value of 4 under 0xe means f reported the padding as changed, so a new
                    // padding also forces the builder to be rebuilt.
                    val invalid = composer.h(navController) or ((changed and 0xe) == 4) or composer.h(client)
                    var builder = composer.Q()
                    if (invalid || builder === c0.k_2.a) {
                        builder = K.g_2(navController, padding, client, 12)
                        composer.l0(builder)
                    }
                    // The builder captures navController, padding and client, and is handed to
                    // u3.a_2.e together with the padded modifier.
                    u3.a_2.e(navController, modifier, null, null, null, null, null, builder as Function1<*, *>, composer, 48)
                } else {
                    composer.W()
                }
                return Unit
            }
            6 -> {
                // Lists the tutorial steps, each prefixed with its number.
                val resources = firstCapture as Resources
                val tutorial = secondCapture as TutorialInfo
                arg1 as motion.A_2
                val composer = arg2 as c0.F_2
                arg3 as Int
                // Unlike the other composable bodies, this case has no T check, so the column and
                // every row are emitted on each call.
                val columnPolicy = B.z_2.a(B.j.g(8), s0.b_2.q, composer, 6)
                val keyHash = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val modifierNode = s0.n_2.a
                val materialized = s0.a_2.c(composer, modifierNode)
                val factory = R0.g_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.o0()
                }
                c0.f_2.G(composer, columnPolicy, R0.g_2.f)
                c0.f_2.G(composer, locals, R0.g_2.e)
                c0.f_2.G(composer, keyHash, R0.g_2.g)
                c0.f_2.C(composer, R0.g_2.h)
                c0.f_2.G(composer, materialized, R0.g_2.d)
                composer.b0(-1591992658)
                // An empty array still opens and closes the column, leaving it with no rows.
                val steps = resources.getStringArray(tutorial.stepsRes)
                var number = 0
                for (step in steps) {
                    // number is incremented before use, so the first step is labelled with 1, not
                    // 0.
                    number++
                    val rowPolicy = B.D0_2.a(B.j.g(10), s0.b_2.n, composer, 6)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowModifier = s0.a_2.c(composer, modifierNode)
                    val rowFactory = R0.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(rowFactory)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, rowPolicy, R0.g_2.f)
                    c0.f_2.G(composer, rowLocals, R0.g_2.e)
                    c0.f_2.G(composer, rowKeyHash, R0.g_2.g)
                    c0.f_2.C(composer, R0.g_2.h)
                    c0.f_2.G(composer, rowModifier, R0.g_2.d)
                    // The step number is passed as the format argument of the resource string. The
                    // step text itself is shown unchanged in a second text call.
                    val label = resources.getString(2131755688, number)
                    val typography = Z.a3_2.a
                    val labelStyle = (composer.j(typography) as Z.Z2_2).j
                    Z.P2_2.b(label, null, (composer.j(Z.d0_2.a) as Z.c0_2).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0,
                        0, 131066)
                    Z.P2_2.b(step, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as Z.Z2_2).j, composer, 0, 0,
                        131070)
                    // Each row opened by e0 in the loop is closed here before the next step
                    // starts.
                    composer.p(true)
                }
                // The closing order matters: p(false) ends the b0 group opened before the loop,
                // and p(true) then closes the column node.
                composer.p(false)
                composer.p(true)
                return Unit
            }
            7 -> {
                val viewModel = firstCapture as AppViewModel
                val resources = secondCapture as Resources
                arg1 as D.c_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                // Shows a single button whose label is built by NavigationFunction with case 8.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val invalid = composer.h(viewModel)
                    var onClick = composer.Q()
                    if (invalid || onClick === c0.k_2.a) {
                        // The click action is rebuilt only when h reports viewModel as changed,
                        // and it always carries case number 17.
                        onClick = UiStateAction(viewModel, 17)
                        composer.l0(onClick)
                    }
                    Z.t_2.i(onClick as Function0<*>, null, false, null, null, null,
                        m0.t_2.d(1624701113, NavigationFunction(resources, 8), composer), composer, 805306368, 510)
                } else {
                    composer.W()
                }
                return Unit
            }
            8 -> {
                val state = firstCapture as RegistrationState
                val resources = secondCapture as Resources
                arg1 as B.G0_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Only the REGISTERING state selects the first string. Every other
                    // registration state, including unrecognised ones, falls to the second.
                    val label = resources.getString(if (state == RegistrationState.REGISTERING) 2131755228 else 2131755224)
                    Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
                return Unit
            }
            9 -> {
                val onSelect = firstCapture as Function1<*, *>
                val resources = secondCapture as Resources
                arg1 as B.Y_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Two buttons share one modifier and one onSelect. Each stores its own
                    // StringButtonContent, with case 7 for the first and 8 for the second, and
                    // both are rebuilt when f reports onSelect as changed.
                    val firstChanged = composer.f(onSelect)
                    var firstClick = composer.Q()
                    val empty = c0.k_2.a
                    if (firstChanged || firstClick === empty) {
                        firstClick = StringButtonContent(7, onSelect)
                        composer.l0(firstClick)
                    }
                    val onFirstClick = firstClick as Function0<*>
                    val fillWidth = B.J0_2.a
                    Z.t_2.i(onFirstClick, fillWidth, false, null, null, null, m0.t_2.d(-1526018593, ButtonLabelContent(resources, 3), composer), composer,
                        805306416, 508)
                    val secondChanged = composer.f(onSelect)
                    var secondClick = composer.Q()
                    if (secondChanged || secondClick === empty) {
                        secondClick = StringButtonContent(8, onSelect)
                        composer.l0(secondClick)
                    }
                    Z.t_2.i(secondClick as Function0<*>, fillWidth, false, null, null, null, m0.t_2.d(-1255620906, ButtonLabelContent(resources, 4), composer),
                        composer, 805306416, 508)
                } else {
                    composer.W()
                }
                return Unit
            }
            10 -> {
                val label = firstCapture as String
                val fallback = secondCapture as String
                arg1 as B.G0_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // fallback is shown whenever a7.m_2.W0 returns true for label. Otherwise label
                    // itself is shown.
                    Z.P2_2.b(if (a7.m_2.W0(label)) fallback else label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262142)
                } else {
                    composer.W()
                }
                return Unit
            }
            11 -> {
                val resources = firstCapture as Resources
                val result = secondCapture as UpdateCheckResult
                arg1 as B.G0_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // secondCapture must be an UpdateAvailable, because any other
                    // UpdateCheckResult makes this cast throw ClassCastException during
                    // composition.
                    val label = resources.getString(2131756291, (result as UpdateAvailable).version)
                    Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
                return Unit
            }
            12 -> {
                val settings = firstCapture as UserSettings
                val resources = secondCapture as Resources
                arg1 as B.G0_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    var label = settings.customBaseUrl
                    // When a7.m_2.W0 returns true for the custom URL, a resource string replaces
                    // it as the label.
                    if (a7.m_2.W0(label)) {
                        label = resources.getString(2131755219)
                    }
                    Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    // Cases 12 and 13 follow the text with the same icon call. Case 14 shows text
                    // only.
                    Z.E0_2.b(C7.c_2.l(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.W()
                }
                return Unit
            }
            13 -> {
                val resources = firstCapture as Resources
                val option = secondCapture as ToggleOption
                arg1 as B.G0_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The label comes from the option's own resource id, so every ToggleOption
                    // value needs a valid labelRes.
                    val label = resources.getString(option.labelRes)
                    Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    Z.E0_2.b(C7.c_2.l(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.W()
                }
                return Unit
            }
            14 -> {
                val resources = firstCapture as Resources
                val event = secondCapture as ResetEvent
                arg1 as B.G0_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // The label is looked up through event.labelRes on each pass that passes the T
                    // check.
                    val label = resources.getString(event.labelRes)
                    Z.P2_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
                return Unit
            }
            15 -> {
                val resources = firstCapture as Resources
                val navController = secondCapture as d2.s_2
                arg1 as E.l_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Builds a settings row from an icon, two resource strings and a click action
                    // that receives navController.
                    val icon = K2.v_2.F()
                    val title = resources.getString(2131755298)
                    val subtitle = resources.getString(2131756591)
                    val fillWidth = B.J0_2.a
                    val invalid = composer.h(navController)
                    var onClick = composer.Q()
                    // The click action is rebuilt only when h reports navController as changed,
                    // and it always carries case number 29.
                    if (invalid || onClick === c0.k_2.a) {
                        onClick = PermissionCallbackFunction(navController, 29)
                        composer.l0(onClick)
                    }
                    ComponentsKt.SettingsItem(icon, title, subtitle, false, fillWidth, onClick as Function0<*>, composer, 27648)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                // Rebuilds the remembered item list through the builder, then renders it.
                val builder = firstCapture as Function1<Any?, Any?>
                // Every case number not matched above lands here, including negative values and
                // anything above 15.
                val state = secondCapture as w.c_2
                arg1 as B.C_2
                val composer = arg2 as c0.F_2
                val changed = arg3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    var remembered = composer.Q()
                    if (remembered === c0.k_2.a) {
                        remembered = w.d_2()
                        composer.l0(remembered)
                    }
                    val items = remembered as w.d_2
                    // The same w.d_2 object can be reused on later passes, so its list is cleared
                    // first; otherwise entries from the previous builder run would pile up.
                    items.a.clear()
                    builder.invoke(items)
                    // The list is rendered only after builder has refilled it, with state and the
                    // composer passed through.
                    items.a(state, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
