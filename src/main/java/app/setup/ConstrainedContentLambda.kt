package app.setup

import android.content.Context
import android.content.res.Resources
import kotlin.jvm.functions.Function3
import app.export.EffectiveSettings
import app.belvito.bridge.AppViewModel

/**
 * Content of a BoxWithConstraints; hands 45% of the maximum width to the list content.
 */
class ConstrainedContentLambda(
    val selectedState: c0.X,
    val viewModel: AppViewModel,
    val resources: Resources,
    val nameState: c0.X,
    val modeState: c0.X,
    val enabledState: c0.X,
    val devicesState: c0.X,
    val statusState: c0.X,
    val countState: c0.X,
    val urlState: c0.X,
    val navigator: d2.s_2,
    val cameraSettings: EffectiveSettings,
    val scope: d7.B_2,
    val flagState: c0.X,
    val context: Context,
    val onConnect: c0.X,
    val onDisconnect: c0.X,
    val onRetry: c0.X,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val boxScope = p1 as B.y_2
        val composer = p2 as c0.F_2
        var flags = p3 as Int
        // When bits 6 are zero, flags does not yet record whether boxScope changed. The code then
        // adds 4 if f reports a change, or 2 if not.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(boxScope)) 4 else 2)
        }
        // The mask here is 0x13 against 18, not the 0x11 against 16 used by bodies that take no
        // scope argument.
        if (composer.T(flags and 1, (flags and 0x13) != 18)) {
            val densityScope = boxScope.a
            val constraintsScope = boxScope.b

            // When the constraints have no bounded maximum, the width is infinite. availableWidth
            // is then infinite too.
            val maxWidth = if (o1.a_2.c(constraintsScope)) {
                densityScope.J(o1.a_2.g(constraintsScope))
            } else {
                Float.POSITIVE_INFINITY
            }

            // Worked example: a maximum of 400 gives 400 × 0.45 = 180.
            val availableWidth = maxWidth * 0.45f
            val padding = 16f
            val contentPadding = B.y0_2(padding, padding, padding, padding)

            val arrangement = B.j.g(12f)

            // The list content is rebuilt only when one of its inputs changed.
            var invalid = composer.c(availableWidth)
            invalid = invalid or composer.f(selectedState)
            invalid = invalid or composer.h(viewModel)
            invalid = invalid or composer.h(resources)
            invalid = invalid or composer.f(nameState)
            invalid = invalid or composer.f(modeState)
            invalid = invalid or composer.f(enabledState)
            invalid = invalid or composer.f(devicesState)
            invalid = invalid or composer.f(statusState)
            invalid = invalid or composer.f(countState)
            invalid = invalid or composer.f(urlState)
            invalid = invalid or composer.h(navigator)
            invalid = invalid or composer.f(cameraSettings)
            invalid = invalid or composer.h(scope)
            invalid = invalid or composer.f(flagState)
            invalid = invalid or composer.h(context)
            // Any input added to ConstrainedListContent needs a matching check above. Without it,
            // the stored instance keeps the old value.
            var bodyContent = composer.Q()
            if (invalid || bodyContent === c0.k_2.a) {
                val created = ConstrainedListContent(
                    availableWidth,
                    resources,
                    viewModel,
                    urlState,
                    navigator,
                    cameraSettings,
                    scope,
                    selectedState,
                    nameState,
                    modeState,
                    enabledState,
                    onConnect,
                    onDisconnect,
                    devicesState,
                    statusState,
                    countState,
                    flagState,
                    context,
                    onRetry,
                )
                // The new instance is stored so later passes reuse it until an input changes.
                composer.l0(created)
                bodyContent = created
            }

            K2.v_2.b(
                24960,
                491,
                arrangement,
                contentPadding,
                null,
                composer,
                bodyContent as (Any?) -> Unit,
                null,
                null,
                null,
                null,
                false,
            )
        } else {
            composer.W()
        }
    }

}
