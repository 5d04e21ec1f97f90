package com.meta.wearable.dat.core.internal.airship

import android.content.Context
import com.meta.wearable.acdc.sdk.ACDC
import com.meta.wearable.acdc.sdk.airship.ACDCAirship
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import com.meta.wearable.acdc.sdk.analytics.noop.NoOpACDCEventLogger
import com.meta.wearable.airship.analytics.noop.NoOpARCFileTransferLogger
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.internal.device.DeviceManager
import com.meta.wearable.dat.core.types.DeviceIdentifier
import java.util.UUID

/**
 * Factory for creating Airship providers in the DAT Core layer. This encapsulates the details of
 * creating Airship instances.
 */
public class AirshipProviderFactory {

  /**
   * Builds an Airship receiver provider.
   *
   * @return An AirshipReceiverProvider instance
   */
  public fun build(context: Context): AirshipReceiverProvider =
      ACDCAirship.getInstance(
          context,
          ACDC.getInstance(context, NoOpACDCEventLogger()),
          NoOpARCFileTransferLogger(),
      )

  /**
   * Gets the device scope UUID for a given device identifier. This implementation talks to the live
   * device manager cached in [Wearables]. Tests should call the internal overload with a mocked
   * [DeviceManager] instead.
   */
  public fun getDeviceScopeUuid(device: DeviceIdentifier): UUID? =
      getDeviceScopeUuid(deviceManager = Wearables.deviceManager, device = device)

  /**
   * Returns null when the device is not linked or its metadata or device UUID is absent. Taking
   * the manager as a parameter lets a test pass its own in place of the one held by Wearables.
   */
  internal fun getDeviceScopeUuid(
      deviceManager: DeviceManager,
      device: DeviceIdentifier,
  ): UUID? = deviceManager.getLinkedDevice(device)?.metadata?.deviceUUID
}
