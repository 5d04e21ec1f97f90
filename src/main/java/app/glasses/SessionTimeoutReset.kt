package app.glasses

import com.meta.wearable.dat.core.session.DeviceSession
import kotlinx.coroutines.delay

/** After two minutes, stops the firmware tracker and clears message and error if the same session is still streaming. */
suspend fun resetSessionTimeout(owner: GlassesManager, session: DeviceSession) {
    delay(120_000)
    // The identity check makes this a no-op if the session was replaced or stopped streaming.
    if (owner.deviceSession !== session || !owner.isStreaming()) return
    owner.firmwareTracker.reset()
    owner.lastMessage.value = null
    owner.lastError.value = null
}
