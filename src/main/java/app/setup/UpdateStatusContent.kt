/*
 * Builds content through a two-argument invoke that receives a composer and a changed-flags Int,
 * picking one of two bodies by variant. The two public constructors fix the variant and put
 * differently typed values into the shared primary and secondary fields, which invoke casts back.
 * A constructor and variant that don't match would fail at those casts.
 */
package app.setup

import android.content.res.Resources
import android.text.format.DateUtils
import controls.ControlAction
import kotlinx.coroutines.CoroutineScope
import session.SessionMode
import session.SessionState
import theme.activeColor
import theme.pendingColor
import theme.warningColor
import app.belvito.bridge.AppViewModel

// variant 0 draws the action button, variant 1 the status row with the optional progress line
class UpdateStatusContent private constructor(
    val variant: Int,
    val resources: Resources,
    val firmwareDownload: Boolean,
    val primary: Any?,
    val status: c0.X<*>,
    val secondary: Any?,
    val elapsedSeconds: c0.V0_2<*>,
    val progress: c0.V0_2<*>,
) : Function2<Any?, Any?, Any?> {

    /**
     * Creates variant 1: mode goes into primary and countState into secondary, read back as
     * SessionMode and a count holder.
     */
    constructor(
        resources: Resources,
        firmwareDownload: Boolean,
        mode: SessionMode,
        status: c0.X<*>,
        countState: c0.X<*>,
        elapsedSeconds: c0.X<*>,
        progress: c0.X<*>,
    ) : this(1, resources, firmwareDownload, mode, status, countState, elapsedSeconds, progress)

    /**
     * Creates variant 0: the coroutine scope goes into primary and the view model into secondary,
     * matching the casts in that branch.
     */
    constructor(
        firmwareDownload: Boolean,
        scope: CoroutineScope,
        viewModel: AppViewModel,
        resources: Resources,
        status: c0.X<*>,
        elapsedSeconds: c0.X<*>,
        progress: c0.X<*>,
    ) : this(0, resources, firmwareDownload, scope, status, viewModel, elapsedSeconds, progress)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = primary as CoroutineScope
                val viewModel = secondary as AppViewModel
                val elapsedState = elapsedSeconds as c0.X<*>
                val progressState = progress as c0.X<*>
                val composer = p1 as c0.F_2
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed equal 2; for
                // example, changed = 6 gives 6 and 3 = 2, so the W call in the else branch runs
                // instead of building content.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The button is enabled only for a firmware download whose status Boolean is
                    // false.
                    val enabled = firmwareDownload && !(status.value as Boolean)
                    // The non-short-circuit or makes h run for scope, view model and resources on
                    // every pass, even after one of them already reports true.
                    val inputsChanged = composer.h(scope) or composer.h(viewModel)
                    val invalid = composer.h(resources) or inputsChanged
                    var onClick = composer.Q()
                    // A new ControlAction is built and handed to l0 when any input reported a
                    // change or Q returned the c0.k_2.a object; otherwise the value from Q is
                    // reused as the click action.
                    if (invalid || onClick === c0.k_2.a) {
                        val action = ControlAction(scope, status, elapsedState, viewModel, resources, progressState, 3)
                        composer.l0(action)
                        onClick = action
                    }
                    Z.t_2.b(
                        onClick as () -> Unit, null, enabled, null, null, null, null, null,
                        m0.t_2.d(-642356965, ButtonLabel(resources, status, 0), composer), composer, 805306368, 506,
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                val mode = primary as SessionMode
                val countState = secondary as c0.V0_2<*>
                val composer = p1 as c0.F_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The ordinal picks the color and label: 0 and 3 both use activeColor but with
                    // different strings, and 1 uses pendingColor.
                    val ordinal = (status.value as SessionState).ordinal
                    val (colorBox, label) = when (ordinal) {
                        0 -> {
                            composer.b0(1461941799)
                            val color = activeColor(composer.j(Z.d0_2.a) as Z.c0_2, composer)
                            val pair = Pair(z0.q_2(color), resources.getString(2131756558))
                            composer.p(false)
                            pair
                        }
                        1 -> {
                            composer.b0(1461933259)
                            val color = pendingColor(composer.j(Z.d0_2.a) as Z.c0_2, composer)
                            val pair = Pair(z0.q_2(color), resources.getString(2131755228))
                            composer.p(false)
                            pair
                        }
                        2 -> {
                            composer.b0(1461928997)
                            // the scheme is still read here, but this color does not depend on it
                            composer.j(Z.d0_2.a) as Z.c0_2
                            val pair = Pair(z0.q_2(warningColor), resources.getString(2131756554))
                            composer.p(false)
                            pair
                        }
                        3 -> {
                            composer.b0(1461937607)
                            val color = activeColor(composer.j(Z.d0_2.a) as Z.c0_2, composer)
                            val pair = Pair(z0.q_2(color), resources.getString(2131755316))
                            composer.p(false)
                            pair
                        }
                        else -> {
                            // Any ordinal above 3 still makes the same b0 and p(false) calls as
                            // the other branches, then throws the exception from E6.f_2, so no row
                            // is built.
                            composer.b0(1461927650)
                            composer.p(false)
                            throw E6.f_2(0)
                        }
                    }
                    // Only the title uses this color; the label call passes 0L in that slot.
                    val color = colorBox.a
                    val verticalAlignment = s0.b_2.o
                    val measurePolicy = B.D0_2.a(B.j.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val modifier = s0.a_2.c(composer, s0.n_2.a)
                    val factory = R0.g_2.b
                    composer.e0()
                    // Depending on composer.S, the factory goes to k or o0 is called instead. The
                    // G and C calls then pass the measure policy, local map, hash and modifier
                    // under their matching R0.g_2 keys.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.o0()
                    }
                    c0.f_2.G(composer, measurePolicy, R0.g_2.f)
                    c0.f_2.G(composer, localMap, R0.g_2.e)
                    c0.f_2.G(composer, compositeKeyHash, R0.g_2.g)
                    c0.f_2.C(composer, R0.g_2.h)
                    c0.f_2.G(composer, modifier, R0.g_2.d)
                    val title = resources.getString(2131756580)
                    val typography = Z.a3_2.a
                    Z.P2_2.b(
                        title, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as Z.Z2_2).h, composer, 0, 0, 131066,
                    )
                    Z.P2_2.b(
                        label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as Z.Z2_2).h, composer, 0, 0, 131070,
                    )
                    composer.p(true)
                    // The progress line is built only for firmware downloads. Otherwise the branch
                    // just calls b0 with its own key, and the p(false) after it runs in both
                    // cases.
                    if (firmwareDownload) {
                        composer.b0(-1924003603)
                        val count = (countState.value as Number).toLong()
                        // Only the upper bound is clamped before the Int used to pick the plural
                        // form: a count of 3000000000 gives quantity 2147483647, while the full
                        // Long is still passed as a format argument.
                        val quantity = (if (count > 2147483647L) 2147483647L else count).toInt()
                        // The seconds value is cut to Int before formatting, so
                        // DateUtils.formatElapsedTime renders 75 as 01:15 and 3725 as 1:02:05.
                        val elapsedText = DateUtils.formatElapsedTime((elapsedSeconds.value as Number).toInt().toLong())
                        val quantityString = resources.getQuantityString(
                            2131623956,
                            quantity,
                            elapsedText,
                            if ((progress.value as Number).toInt() > 0) {
                                resources.getString(2131756547, (progress.value as Number).toInt())
                            } else {
                                resources.getString(2131756555)
                            },
                            (countState.value as Number).toLong(),
                            resources.getString(mode.labelRes),
                        )
                        val bodyStyle = (composer.j(typography) as Z.Z2_2).k
                        Z.P2_2.b(
                            quantityString, null, (composer.j(Z.d0_2.a) as Z.c0_2).s, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, bodyStyle, composer, 0, 0, 131066,
                        )
                    } else {
                        composer.b0(-1929238604)
                    }
                    composer.p(false)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
