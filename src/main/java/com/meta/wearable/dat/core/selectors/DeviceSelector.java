package com.meta.wearable.dat.core.selectors;

import com.meta.wearable.dat.core.types.DeviceIdentifier;

import kotlinx.coroutines.flow.Flow;

/**
 * Interface for providing active device selection logic in the Wearables SDK.
 *
 * <p>A {@link DeviceSelector} emits changes to the currently active device via
 * {@link #activeDeviceFlow()} and offers a synchronous snapshot via {@link #activeDevice()}.
 */
public interface DeviceSelector {
  /**
   * A flow that emits the currently active device.
   *
   * @return A {@link Flow} of {@link DeviceIdentifier} representing the active device.
   */
  Flow<DeviceIdentifier> activeDeviceFlow();

  /**
   * Returns the currently active device.
   *
   * @return The current {@link DeviceIdentifier}.
   */
  DeviceIdentifier activeDevice();
}
