package app.glasses

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceIdentifier

internal suspend fun collectDeviceMetadata(
    identifier: DeviceIdentifier, owner: GlassesManager
) {
    // Returns at once when the identifier has no metadata flow.
    Wearables.devicesMetadata[identifier]?.collect { metadata ->
        owner.updateState {
            // A failed metadata result marks the device disconnected.
            it.copy(isConnected = metadata.getOrNull()?.linkState == LinkState.CONNECTED)
        }
    }
}
