/*
 * Runs one of several single-argument callbacks tied to the view model, chosen by kind. Kind 0
 * turns motion tracking on the glasses manager on or off. Kinds 1 and 4 record a consent flag
 * under different keys. Kind 3 builds a SurfaceView whose holder reports to a SurfaceCallback, and
 * the remaining kinds return a DisposeAction. The argument's expected type depends on kind: kinds
 * 0, 1 and 4 cast it to Boolean and kind 3 casts it to Context, so a mismatch throws
 * ClassCastException.
 */
package app.setup

import android.content.Context
import android.view.SurfaceView
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.motion.addMotion
import com.meta.wearable.dat.motion.types.MotionConfiguration
import com.meta.wearable.dat.motion.types.MotionSamplingRate
import app.glasses.SessionErrorHandler
import app.glasses.SessionStartHandler
import app.belvito.bridge.AppViewModel
import kotlin.jvm.functions.Function1

// Callbacks bound to the view model; kind selects which one runs.
class SessionEventHandler(
    val viewModel: AppViewModel,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val enabled = p1 as Boolean
                val manager = viewModel.glasses
                // The flag is stored before the session check, so it is recorded even when
                // deviceSession is null; in that case nothing else runs.
                manager.motionEnabled.value = enabled
                val session = manager.deviceSession
                if (session != null) {
                    // Start motion tracking only once, and only on a started session
                    if (enabled && manager.motion == null && manager.sessionState.value == DeviceSessionState.STARTED) {
                        // The result is folded with SessionStartHandler built with 1 as the first
                        // handler and SessionErrorHandler built with 3 as the second. Sampling is
                        // set to 15 Hz.
                        session.addMotion(MotionConfiguration(MotionSamplingRate.HZ_15))
                            .fold(SessionStartHandler(manager, 1), SessionErrorHandler(manager, 3))
                    }
                    // Disabling calls stopMotion whatever the session state is, but only when a
                    // session exists.
                    if (!enabled) {
                        manager.stopMotion()
                    }
                }
                // Kind 0 returns here; kinds 1 and 4 fall through to the Unit return at the end.
                return Unit
            }
            1 -> {
                val isNew = p1 as Boolean
                viewModel.analytics.setConsent("new_install", isNew)
            }
            2 -> {
                // Kind 2 returns a DisposeAction with 0. Any unknown kind returns one with 1.
                return DisposeAction(viewModel, 0)
            }
            3 -> {
                val context = p1 as Context
                val view = SurfaceView(context)
                // The callback holds the view model, so surface events reach it for as long as the
                // view lives.
                view.holder.addCallback(SurfaceCallback(viewModel))
                return view
            }
            4 -> {
                val wasChanged = p1 as Boolean
                viewModel.analytics.setConsent("settings", wasChanged)
            }
            else -> {
                return DisposeAction(viewModel, 1)
            }
        }
        return Unit
    }
}
