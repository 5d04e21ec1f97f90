package app.glasses

import android.os.SystemClock
import app.device.ui.SessionCollector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.inputs.Inputs
import com.meta.wearable.dat.motion.Motion
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Handles events in the session initialization flow.
 * Consolidates initialization, motion, inputs, display, and session start handlers, selected by [kind].
 * @param app The glasses manager to update with event results.
 * @param kind Selects which event is handled.
 */
internal class SessionStartHandler(
    private val app: GlassesManager,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Processes the event selected by [kind].
     * @param event The event payload.
     */
    override fun invoke(event: Any?) {
        // Each branch casts the event to the type its kind expects, so a mismatched kind and
        // payload throws ClassCastException.
        when (kind) {
            // Wearables initialization finished
            0 -> {
                app.bluetoothEnabled = true
            }
            1 -> {
                val motion = event as Motion
                app.motion = motion
                // The job is kept on the manager so the observer can be cancelled later; start()
                // runs only after the observer is launched.
                app.motionJob = app.scope.launch { MotionSamplesCollector(motion, app).collect() }
                motion.start()
            }
            2 -> {
                val inputs = event as Inputs
                app.inputs = inputs
                app.inputsJob = app.scope.launch { InputEventsCollector(inputs, app).collect() }
            }
            3 -> {
                val display = event as Display
                app.display = display
                app.displayJob = app.scope.launch { collectDisplayState(display, app) }
            }
            // A new device session started
            else -> {
                val session = event as DeviceSession
                // The previous session is stopped before its reference is overwritten, so two
                // sessions are never tracked at once.
                app.stopSession()
                app.deviceSession = session
                // Every connection flag is reset, so state left over from the old session cannot
                // leak into the new one.
                app.lastActionTime = SystemClock.elapsedRealtime()
                app.cameraReady = false
                app.shouldReconnect = false
                app.stopRequested = false
                app.requestedCameraId = null
                app.cameraStarting = false
                // A fresh flag for each session, shared by reference with the state collector, so
                // the session's setup runs once.
                val started = Ref.BooleanRef()

                // Collectors are launched and recorded before start(), so the session's first
                // updates already have a listener.
                app.pendingJobs.add(app.scope.launch { session.state.collect(SessionCollector(app, started, session, 4)) })
                app.pendingJobs.add(app.scope.launch { session.errors.collect(GlassesEventCollector(app, 2)) })
                app.pendingJobs.add(app.scope.launch { session.deviceInfo.collect(GlassesEventCollector(app, 3)) })

                session.start()
                // Marks the foreground service active only after the session has been told to
                // start.
                GlassesServiceStarter.updateServiceState(app.app, true)
            }
        }
    }
}
