/*
 * Follows a session's state into the manager: STARTING or STARTED marks it active and Connected,
 * STOPPED marks it inactive, not streaming and Disconnected; other states change nothing.
 */
package app.glasses

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier
import kotlin.jvm.internal.Ref

internal suspend fun collectSessionState(
    session: DeviceSession,
    owner: GlassesManager,
    attachId: Ref.ObjectRef<DeviceIdentifier?>
) {
    session.state.collect { state: DeviceSessionState ->
        if (state == DeviceSessionState.STARTING || state == DeviceSessionState.STARTED) {
            owner.updateState {
                it.copy(isSessionActive = true, statusText = "Connected")
            }
        } else if (state == DeviceSessionState.STOPPED) {
            owner.updateState {
                it.copy(isSessionActive = false, isStreaming = false, statusText = "Disconnected")
            }
            // Stores the stopped session's device in the caller's shared reference, so the caller
            // can read it after the stop.
            attachId.element = session.device
        }
    }
}
