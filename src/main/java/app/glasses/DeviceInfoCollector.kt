/*
 * Copies each device info value from the session into the manager's state as it arrives.
 */
package app.glasses

import com.meta.wearable.dat.core.session.DeviceSession

internal suspend fun collectDeviceInfo(
    session: DeviceSession,
    owner: GlassesManager
) {
    session.deviceInfo.collect { info ->
        owner.updateState { it.copy(info = info) }
    }
}
