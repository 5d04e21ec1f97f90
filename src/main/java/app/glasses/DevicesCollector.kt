/*
 * Keeps the manager's device set in step with every set the wearables library emits.
 */
package app.glasses

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.DeviceIdentifier

internal suspend fun collectDevices(owner: GlassesManager) {
    Wearables.devices.collect { devices: Set<DeviceIdentifier> ->
        owner.updateState { it.copy(devices = devices) }
    }
}
