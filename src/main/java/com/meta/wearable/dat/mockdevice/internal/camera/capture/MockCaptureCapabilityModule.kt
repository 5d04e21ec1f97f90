/*
 * Plugs the mock capture handler into the capability framework, passing every constructor argument
 * straight to one handler built when the module is constructed.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.core.CapabilityModule
import com.meta.wearable.dat.dwa.protos.Capability
import java.util.UUID

/**
 * [CapabilityModule] for [Capability.CAPABILITY_CAPTURE] on the mock device.
 *
 * Its single [MockCaptureCapabilityHandler] serves the captured photo configured via
 * `MockCameraCaptureKit.setCapturedPhoto(Uri)` and is reset on disconnect.
 */
class MockCaptureCapabilityModule(
    deviceUuid: UUID,
    captureConfiguration: CaptureConfigurationProvider,
    service: MediaManagementService?,
    captureFileDelivery: CaptureFileDelivery,
    isPermissionGranted: (String) -> Boolean,
) : CapabilityModule {

  override val capability: Capability = Capability.CAPABILITY_CAPTURE

  private val handler =
      MockCaptureCapabilityHandler(
          deviceUuid = deviceUuid,
          captureConfiguration = captureConfiguration,
          mediaManagementService = service,
          captureFileDelivery = captureFileDelivery,
          isPermissionGranted = isPermissionGranted,
      )

  /**
   * The same handler is returned on every call, so its active state is shared by every caller.
   */
  override fun createHandler(): CapabilityHandler = handler

  /**
   * Clearing the active flag makes any later capture request fail as not active until activate is
   * called again.
   */
  override fun onDisconnect() {
    handler.resetState()
  }
}
