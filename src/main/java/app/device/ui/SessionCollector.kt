/*
 * Handles values from several flows with one collector type, branching on a numeric kind:
 * back-gesture progress, skipping values until a predicate fails, a running accumulation, device
 * session state changes, and per-device link updates. The untyped fields are cast per branch, so
 * the caller must pass the types that branch expects or emit fails with a ClassCastException. The
 * session and device branches share the GlassesManager's mutable state, log and coroutine scope,
 * and launch follow-up work there instead of suspending the collector. Ref cells carry state
 * between emissions.
 */
package app.device.ui

import android.os.SystemClock
import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.glasses.DeveloperModeState
import app.glasses.GlassesInfo
import app.glasses.GlassesManager
import app.glasses.InfoEvent
import app.glasses.SessionEndHandler
import app.glasses.SessionErrorHandler
import app.glasses.SessionStartHandler
import app.glasses.rememberGlasses
import app.glasses.resetSessionTimeout
import app.locale2.LocaleHelper
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.HingeState
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.display.addDisplay
import com.meta.wearable.dat.inputs.addInputs
import com.meta.wearable.dat.inputs.types.InputSource
import com.meta.wearable.dat.inputs.types.InputsConfiguration
import com.meta.wearable.dat.motion.addMotion
import com.meta.wearable.dat.motion.types.MotionConfiguration
import com.meta.wearable.dat.motion.types.MotionSamplingRate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several flows; [kind] selects what [emit] does with
 * the captured [flow], [holder] and [callback] values.
 */
class SessionCollector : FlowCollector<Any?> {
    /**
     * Selects the branch in emit: 0, 1, 2, 4 and 5.
     */
    val kind: Int
    /**
     * Meaning depends on kind. In kind 0, flow is the back stack state, holder the in-progress
     * flag and callback the progress. In kinds 4 and 5, flow is the GlassesManager, holder a Ref
     * cell, and callback the session or the device identifier.
     */
    val holder: Any?
    val callback: Any?
    val flow: Any?

    // any kind
    constructor(flow: Any?, holder: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.flow = flow
        this.holder = holder
        this.callback = callback
    }

    // kind 1
    constructor(flow: Ref.BooleanRef, holder: FlowCollector<Any?>, callback: suspend (Any?) -> Boolean) {
        kind = 1
        this.flow = flow
        this.holder = holder
        this.callback = callback
    }


    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as BackEventCompat
                // Progress is recorded only while there is a screen to go back to; with a single
                // entry the gesture is ignored.
                if (((flow as MutableState<*>).value as List<*>).size > 1) {
                    (holder as MutableState<Boolean>).value = true
                    (callback as MutableFloatState).floatValue = event.progress
                }
            }
            1 -> {
                val destination = holder as FlowCollector<Any?>
                val finished = flow as Ref.BooleanRef
                // Once the flag is set, later values bypass the predicate. For example, with a
                // predicate that is true below 3, emitting 1, 3, 2 forwards 3 and 2.
                if (finished.element) {
                    destination.emit(value)
                } else {
                    val cancelled = callback as suspend (Any?) -> Boolean
                    if (!cancelled(value)) {
                        finished.element = true
                        destination.emit(value)
                    }
                }
            }
            2 -> {
                val accumulator = flow as Ref.ObjectRef<Any?>
                val combine = holder as suspend (Any?, Any?) -> Any?
                accumulator.element = combine(accumulator.element, value)
                val collector = callback as FlowCollector<Any?>
                collector.emit(accumulator.element)
            }
            4 -> {
                val state = value as DeviceSessionState
                (flow as GlassesManager).sessionState.value = state
                (flow as GlassesManager).log("Session: $state")
                when (state) {
                    DeviceSessionState.STARTED -> {
                        val wasStarted = holder as Ref.BooleanRef
                        // The Ref cell makes setup run once per collector; a later STARTED after a
                        // pause is only logged as a resume.
                        if (!wasStarted.element) {
                            wasStarted.element = true
                            val manager = flow as GlassesManager
                            val session = callback as DeviceSession
                            manager.sessionStarted = true
                            // While the repeated-ending problem is flagged, the error state is
                            // kept and a tracked timeout reset is launched; otherwise a successful
                            // start clears both the last error and the problem.
                            if (manager.sessionProblem.value?.session == DeveloperModeState.SESSION_KEEPS_ENDING) {
                                manager.jobs.add(manager.scope.launch { resetSessionTimeout(manager, session) })
                            } else {
                                manager.lastError.value = null
                                manager.sessionProblem.value = null
                            }
                            manager.reconnectHint.value = null
                            val message = LocaleHelper.localizeContext(manager.app)
                                .getString(2131755625, session.deviceInfo.value.name)
                            manager.events.tryEmit(InfoEvent(message))
                            var glassesId = manager.preferredGlassesId
                            if (glassesId == null) {
                                // Only a single connected pair with the session's name identifies the glasses
                                glassesId = manager.linkedDevices.value
                                    .filter { it.device.linkState == LinkState.CONNECTED }
                                    .singleOrNull { it.device.name == session.deviceInfo.value.name }
                                    ?.identifier
                            }
                            manager.activeGlassesId = glassesId
                            // With no preferred id and zero or several matching connected pairs,
                            // the id stays null and its text uses the fallback.
                            manager.activeGlassesIdText = manager.activeGlassesId?.toString() ?: ""
                            val name = session.deviceInfo.value.name
                            manager.activeGlassesName = name
                            val idText = manager.activeGlassesIdText
                            // The coroutine captures the name and id text now, so later changes to
                            // these fields do not affect it.
                            manager.scope.launch { rememberGlasses(manager, idText, name) }
                            manager.eventCount = 0
                            manager.eventSeen = false
                            // Mode ordinal 1 registers four input sources with the second argument
                            // false. Ordinals 0 and 2 set only consumeBack to false. Any other
                            // ordinal throws.
                            val configuration = when (manager.captureButtonMode.ordinal) {
                                1 -> InputsConfiguration(
                                    setOf(
                                        InputSource.CAPTOUCH,
                                        InputSource.ACTION_BUTTON,
                                        InputSource.NEURAL_BAND,
                                        InputSource.NEURAL_BAND_DRAG,
                                    ),
                                    false,
                                )
                                0, 2 -> InputsConfiguration(consumeBack = false)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Inputs and display results pass an empty failure lambda, so their
                            // errors are dropped, while motion errors go to SessionErrorHandler.
                            session.addInputs(configuration)
                                .fold(SessionStartHandler(manager, 2)) { _: DeviceSessionError, _: Throwable? -> }
                            if (session.deviceInfo.value.isDisplayCapable) {
                                session.addDisplay()
                                    .fold(SessionStartHandler(manager, 3)) { _: DeviceSessionError, _: Throwable? -> }
                            }
                            if (manager.motionEnabled.value) {
                                val rate = MotionSamplingRate.HZ_15
                                session.addMotion(MotionConfiguration(rate))
                                    .fold(SessionStartHandler(manager, 1), SessionErrorHandler(manager, 3))
                            }
                            // This runs after every capability request has been issued.
                            manager.onSessionReady()
                        } else {
                            (flow as GlassesManager).log("Session resumed")
                        }
                    }
                    DeviceSessionState.PAUSED -> {
                        (flow as GlassesManager).log("Session paused by the glasses; waiting for it to resume")
                    }
                    DeviceSessionState.STARTING -> {
                        (flow as GlassesManager).sessionStartingAt = SystemClock.elapsedRealtime()
                    }
                    DeviceSessionState.STOPPED -> {
                        // The stop time is taken before launching, so it reflects when STOPPED
                        // arrived rather than when the handler runs.
                        val stoppedAt = SystemClock.elapsedRealtime()
                        val outer = flow as GlassesManager
                        outer.scope.launch { SessionEndHandler(outer, callback as DeviceSession, stoppedAt).handle() }
                    }
                    else -> Unit
                }
            }
            5 -> {
                val device = value as Device
                val status = holder as Ref.ObjectRef<Any?>
                val coordinator = flow as GlassesManager
                val identifier = callback as DeviceIdentifier
                // The old entry is removed by identifier and the new one is appended, so an
                // updated device moves to the end of the list.
                coordinator.linkedDevices.update { old ->
                    old.filter { it.identifier != identifier } + GlassesInfo(identifier, device)
                }
                val line = device.name + ": " + device.linkState + " \u00b7 " + device.compatibility + " \u00b7 " +
                        device.deviceType.description + " \u00b7 hinge=" + device.hingeState + " \u00b7 worn=" +
                        device.donState + " \u00b7 firmware=" + (device.firmwareInfo ?: "unreported")
                // The line is logged only when it differs from the last logged line, so repeated
                // identical updates stay quiet.
                if (line != status.element) {
                    coordinator.log(line)
                    status.element = line
                }
                // A reconnect needs the link connected and the hinge open.
                val reachable = device.linkState == LinkState.CONNECTED && device.hingeState == HingeState.OPEN
                coordinator.updateStatus()
                // The reconnect is scheduled 1500 ms out only with auto-reconnect on, no session
                // and no active reconnect job, so repeated updates do not stack attempts.
                if (reachable && coordinator.autoReconnect && coordinator.deviceSession == null) {
                    val reconnectJob = coordinator.reconnectJob
                    if (reconnectJob == null || !reconnectJob.isActive) {
                        coordinator.scheduleReconnect(1500L)
                    }
                }
            }
        }
    }
}
