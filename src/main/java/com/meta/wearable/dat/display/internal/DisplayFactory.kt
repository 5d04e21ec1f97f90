/*
 * Builds a Display capability for a device session. It creates a DisplaySessionImpl fed with that
 * session's device, its id and the platform context, and picks the backend by whether a fake
 * device provider is in use.
 */
package com.meta.wearable.dat.display.internal

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.display.Display
import com.meta.wearable.dat.display.types.DisplayConfiguration
import kotlinx.coroutines.flow.flowOf

/** Factory for creating DisplayImpl. */
internal class DisplayFactory : CapabilityFactory<DisplayConfiguration, Display> {
  override fun create(session: DeviceSession, config: DisplayConfiguration): Display {
    val deviceIdentifier = session.device
    val wearables = Wearables

    // start() is applied before the impl is wrapped, so the returned Display always holds a
    // started session; the device flow emits just this one device.
    val impl =
        DisplaySessionImpl(
                context = wearables.context,
                activeDeviceStream = flowOf(deviceIdentifier),
                sessionId = session.sessionId,
                displayBackend = DisplayBackendFactory.create(wearables.deviceManager),
            )
            .apply { start() }

    return DisplayImpl(session, impl)
  }
}
