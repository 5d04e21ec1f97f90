/*
 * Keeps an AirshipReceiverFactory's scopes in step with the devices a LinkedAppManager reports,
 * and passes receiver lookups and diagnostic dumps straight through to that factory. The device
 * monitor starts during construction, so scopes follow devices from then on.
 */
package com.meta.wearable.acdc.sdk.airship

import com.facebook.wearable.airship.api.AirshipReceiver
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.airship.multiscope.api.AirshipReceiverFactory
import java.io.PrintWriter
import java.util.UUID

internal class AirshipReceiverProviderImpl(
    private val acdc: LinkedAppManager,
    private val airshipReceiverFactory: AirshipReceiverFactory,
) : AirshipReceiverProvider {
  private val acdcDeviceMonitorSubscription: Subscription =
      acdc.monitorDevices { device, added ->
        if (added) {
          // The device's metadata UUID keys its scope: an added device registers its connection
          // under that UUID, and a removed device purges the scope under the same UUID.
          airshipReceiverFactory.registerScope(device.metadata.deviceUUID, device.connection)
        } else {
          airshipReceiverFactory.purgeScope(device.metadata.deviceUUID)
        }
      }

  override fun dump(writer: PrintWriter) {
    airshipReceiverFactory.dump(writer)
  }

  override fun getReceiverForScope(scopeUUID: UUID): AirshipReceiver =
      airshipReceiverFactory.getReceiverForScope(scopeUUID)
}
