/*
 * Builds the Inputs capability for a session. It resolves the session's device, wraps that
 * device's shared DWA channel in an InputEventCoordinator, and gives InputsImpl both that
 * coordinator and a way to build fresh ones after reconnects.
 */
package com.meta.wearable.dat.inputs.internal

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.session.CapabilityFactory
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.inputs.Inputs
import com.meta.wearable.dat.inputs.types.InputsConfiguration

internal class InputsFactory : CapabilityFactory<InputsConfiguration, Inputs> {
  override fun create(session: DeviceSession, config: InputsConfiguration): Inputs {
    val deviceIdentifier = session.device ?: error("No active device on session")

    // A local function, so the same device lookup can be reused later as the coordinator factory;
    // it throws when no channel is returned.
    fun createCoordinator(): InputEventCoordinator {
      val channel =
          Wearables.sessionManager.getOrCreateDwaChannel(deviceIdentifier)
              ?: error("Could not get shared DWA channel for $deviceIdentifier")
      return InputEventCoordinator(channel)
    }

    val coordinator = createCoordinator()
    try {
      return InputsImpl(
          session,
          coordinator,
          config,
          WearablesSDKInputsAnalytics(),
          ::createCoordinator,
      )
    } catch (e: Exception) {
      // If construction throws, for example because starting the coordinator fails, the
      // coordinator is terminated before the exception is rethrown.
      coordinator.terminate()
      throw e
    }
  }
}
