/*
 * Packs six different composable bodies into one Function2 object. The int kind picks the branch
 * that invoke runs, and payload, flag and extra are cast there to the types that branch needs.
 * Kinds 1 to 3 build a Function0 action only when their payload changed or nothing is stored yet,
 * store it with l0, and pass it on with a wrapped body. Kind 4 shows a resource string, while 0
 * and every other value forward to LabeledActions or ApiScreens. Casts happen only inside invoke,
 * so a wrong payload type fails on first composition, not at construction.
 */
package app.ui6

import android.content.res.Resources
import app.preview.ApiClient
import app.screens.ApiScreens
import app.setup.PermissionCallbackFunction
import app.belvito.bridge.ActivityAction
import app.belvito.bridge.AppViewModel
import app.belvito.bridge.UiStateAction
import app.belvito.ui.ButtonLabelComposable
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R

class ComposeLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val flag: Boolean,
    @JvmField val extra: Any?,
) : Function2<c0.F_2, Int, Unit> {
    // The changed flags of the creating call are accepted but not stored.
    @Suppress("UNUSED_PARAMETER")
    constructor(payload: Any?, flag: Boolean, extra: Function<*>, changed: Int, kind: Int) :
        this(kind, payload, flag, extra)

    constructor(payload: Any?, flag: Boolean, extra: Resources, kind: Int) :
        this(kind, payload, flag, extra)

    /**
     * Fixes kind 4, so payload must be the String that goes into the payment-cancelled format.
     */
    constructor(flag: Boolean, extra: Resources, payload: String) :
        this(4, payload, flag, extra)

    override fun invoke(composer: c0.F_2, changed: Int) {
        when (kind) {
            0 -> {
                val tier = payload as String
                val onClick = extra as Function0<*>
                // Passes c0.f_2.I(1) instead of the incoming changed value, so this call's own
                // flags are not forwarded.
                LabeledActions.labeledAction(tier, flag, onClick, composer, c0.f_2.I(1))
            }
            1 -> {
                val activity = payload as MainActivity
                val resources = extra as Resources
                // The second argument is false only when the low two bits of changed are exactly
                // 2: with changed = 6 it is false, and with 3 or 0 it is true.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val activityChanged = composer.h(activity)
                    var acc = composer.Q()
                    // A new ActivityAction is built only when h(activity) is true or Q returns the
                    // c0.k_2.a sentinel, so an unchanged activity reuses the stored action.
                    if (activityChanged || acc === c0.k_2.a) {
                        acc = ActivityAction(activity, 4)
                        composer.l0(acc)
                    }
                    Z.t_2.g(
                        acc as Function0<*>,
                        null, false, null, null, null, null,
                        m0.t_2.d(
                            -491306464,
                            ButtonLabelComposable(flag, resources),
                            composer,
                        ),
                        composer, 805306368, 510,
                    )
                } else {
                    composer.W()
                }
            }
            2 -> {
                val viewModel = payload as AppViewModel
                val resources = extra as Resources
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val viewModelChanged = composer.h(viewModel)
                    var acc = composer.Q()
                    if (viewModelChanged || acc === c0.k_2.a) {
                        acc = UiStateAction(viewModel, 12)
                        composer.l0(acc)
                    }
                    val dismiss = acc as Function0<*>
                    val body = m0.t_2.d(
                        1868027864,
                        DropdownClickLambda(resources, 10),
                        composer,
                    )
                    // Kinds 2 and 3 differ only in payload type, the stored action and the
                    // DropdownClickLambda code (10 versus 9); flag goes to the third parameter.
                    Z.t_2.b(dismiss, null, flag, null, null, null, null, null, body, composer, 805306368, 506)
                } else {
                    composer.W()
                }
            }
            3 -> {
                val modelCallback = payload as Function1<*, *>
                val resources = extra as Resources
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.f(modelCallback)
                    var acc = composer.Q()
                    if (callbackChanged || acc === c0.k_2.a) {
                        // Here the stored action is keyed on f rather than h, and wraps the
                        // callback as PermissionCallbackFunction variant 1.
                        acc = PermissionCallbackFunction(1, modelCallback)
                        composer.l0(acc)
                    }
                    val dismiss = acc as Function0<*>
                    val body = m0.t_2.d(
                        1031232921,
                        DropdownClickLambda(resources, 9),
                        composer,
                    )
                    Z.t_2.b(dismiss, null, flag, null, null, null, null, null, body, composer, 805306368, 506)
                } else {
                    composer.W()
                }
            }
            4 -> {
                val resources = extra as Resources
                // Cast before the flag check, so even with flag false a non-String or null payload
                // throws, although the plain text never uses it.
                val url = payload as String
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // True formats payment_cancelled_fmt with the payload; false uses
                    // payment_cancelled_text.
                    val text = if (flag) resources.getString(R.string.payment_cancelled_fmt, url)
                         else resources.getString(R.string.payment_cancelled_text)
                    Z.P2_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Any kind outside 0 to 4 lands here, so an unexpected kind needs an ApiClient
                // payload and a Function1 extra, or the casts throw.
                val api = payload as ApiClient
                val cancelCallback = extra as Function1<*, *>
                ApiScreens.apiScreen(api, flag, cancelCallback, composer, c0.f_2.I(1))
            }
        }
    }
}
