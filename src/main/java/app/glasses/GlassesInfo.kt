package app.glasses

import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceIdentifier

/**
 * Stores information about a discovered glasses device.
 * @property identifier The device identifier
 * @property device The full device information
 */
data class GlassesInfo(val identifier: DeviceIdentifier, val device: Device) {
    /** Returns a string representation of the glasses information. */
    override fun toString(): String = "GlassesInfo(identifier=$identifier, device=$device)"
}
