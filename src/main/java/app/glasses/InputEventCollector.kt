/*
 * Turns glasses input events into events on owner.events. Each event first stamps
 * owner.requestedCameraId with elapsed realtime, which SessionEndHandler reads to tell whether
 * user input came shortly before a session end. Capture presses share owner.releaseJob: a short
 * press schedules delayedReset on owner.scope, while double and other presses cancel that pending
 * job and emit a CaptureButton at once.
 */
package app.glasses

import android.os.SystemClock
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.InputEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import wearable.CaptureButtonMode

internal class InputEventCollector(private val owner: GlassesManager) : FlowCollector<InputEvent> {
    override suspend fun emit(value: InputEvent) {
        val event = value
        // The stamp comes before any filtering, so ignored events still count as recent input,
        // including capture presses dropped in VIDEO mode.
        owner.requestedCameraId = SystemClock.elapsedRealtime()
        when (event) {
            is InputEvent.Capture -> when (owner.captureButtonMode) {
                // VIDEO mode drops capture presses entirely, with no log line and no emitted
                // event.
                CaptureButtonMode.VIDEO -> return
                else -> {
                    owner.logMessage("Capture button: ${event.pressType.name.lowercase()}")
                    when (event.pressType) {
                        CapturePressType.SHORT_PRESS -> {
                            owner.releaseJob?.cancel()
                            // The single press goes out after 650 ms unless a double press comes
                            // first; cancelling keeps at most one pending.
                            owner.releaseJob = owner.scope.launch { delayedReset(owner) }
                        }
                        CapturePressType.DOUBLE_PRESS -> {
                            // Cancelling here keeps a double press from also producing the single
                            // press scheduled by the short press before it.
                            owner.releaseJob?.cancel()
                            owner.releaseJob = null
                            owner.events.tryEmit(CaptureButton(false, true))
                        }
                        // HOLD clears any pending single press and sends a long press.
                        else -> {
                            owner.releaseJob?.cancel()
                            owner.releaseJob = null
                            owner.events.tryEmit(CaptureButton(true, false))
                        }
                    }
                }
            }
            is InputEvent.Nav -> owner.events.tryEmit(NavEvent2(event.direction.name))
            is InputEvent.Select -> owner.events.tryEmit(SelectEvent)
            is InputEvent.Back -> owner.events.tryEmit(BackEvent)
            else -> Unit
        }
    }
}
