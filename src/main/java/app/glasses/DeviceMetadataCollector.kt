/*
 * Mirrors one device's link state into the manager's connected flag as metadata arrives.
 */
package app.glasses

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState

internal suspend fun collectDeviceMetadata(
    identifier: DeviceIdentifier, owner: GlassesManager
) {
    // An unknown identifier collects nothing; null metadata counts as disconnected.
    Wearables.devicesMetadata[identifier]?.collect { metadata ->
        owner.updateState {
            it.copy(isConnected = metadata?.linkState == LinkState.CONNECTED)
        }
    }
}
