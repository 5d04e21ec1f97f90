package app.glasses

import android.os.SystemClock
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.InputEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class InputEventCollector(private val owner: GlassesManager) : FlowCollector<InputEvent> {
    override suspend fun emit(value: InputEvent) {
        val event = value
        // Every event, including capture presses dropped below, stamps requestedCameraId with
        // elapsedRealtime. SessionEndHandler treats a session end within five seconds of this
        // stamp as prompted by the user.
        owner.requestedCameraId = SystemClock.elapsedRealtime()
        when (event) {
            is InputEvent.Capture -> when (owner.appMode) {
                // In VIDEO mode, capture presses are dropped without logging.
                AppMode.VIDEO -> return
                else -> {
                    owner.logMessage("Capture button: ${event.pressType.name.lowercase()}")
                    when (event.pressType) {
                        CapturePressType.DOUBLE_PRESS -> {
                            owner.releaseJob?.cancel()
                            // Cancelling first keeps at most one DelayedReset pending across
                            // repeated double presses.
                            owner.releaseJob = owner.scope.launch { DelayedReset(owner).invoke(this) }
                        }
                        CapturePressType.HOLD -> {
                            owner.releaseJob?.cancel()
                            owner.releaseJob = null
                            // HOLD clears any pending reset and sends a cancelled, unpressed
                            // button.
                            owner.permissionRequests.tryEmit(CaptureButton(pressed = false, cancel = true))
                        }
                        else -> owner.permissionRequests.tryEmit(CaptureButton(pressed = event.pressType == CapturePressType.HOLD, cancel = false))
                    }
                }
            }
            is InputEvent.Nav -> owner.permissionRequests.tryEmit(NavEvent2(event.direction.name))
            is InputEvent.Select -> owner.permissionRequests.tryEmit(SelectEvent)
            is InputEvent.Back -> owner.permissionRequests.tryEmit(BackEvent)
        }
    }
}
