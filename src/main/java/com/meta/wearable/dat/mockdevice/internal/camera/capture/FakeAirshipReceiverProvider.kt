/*
 * Keeps one FakeAirshipReceiver per scope UUID, created on first request, and routes each
 * simulated delivery to the receiver of its scope, which forwards it to the delegate set on that
 * receiver.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.facebook.wearable.airship.api.AirshipFileInfo
import com.facebook.wearable.airship.api.AirshipReceiver
import com.meta.wearable.acdc.sdk.airship.api.AirshipReceiverProvider
import java.io.PrintWriter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The fake stack's [AirshipReceiverProvider]: hands out per-scope [FakeAirshipReceiver]s and exposes
 * the delivery simulation seam ([AirshipDeliverySimulator]) to the mock-device side.
 */
class FakeAirshipReceiverProvider : AirshipReceiverProvider, AirshipDeliverySimulator {
  /**
   * The concurrent map lets receivers be looked up and created from different threads.
   */
  private val receivers = ConcurrentHashMap<UUID, FakeAirshipReceiver>()

  /**
   * Repeated calls for one scope return the stored receiver, so a delegate set on it stays in
   * place.
   */
  override fun getReceiverForScope(scopeUUID: UUID): AirshipReceiver =
      receivers.getOrPut(scopeUUID) { FakeAirshipReceiver() }

  override fun simulateFileDelivery(
      scopeUuid: UUID,
      fileUuid: UUID,
      namespace: String,
      fileName: String,
      fileSize: Long,
      filePath: String,
  ) {
    // A delivery only reaches scopes whose receiver was already requested; for any other scope it
    // is silently dropped.
    val receiver = receivers[scopeUuid] ?: return
    receiver.simulateFileDelivery(
        AirshipFileInfo(uuid = fileUuid, namespace = namespace, baseName = fileName, size = fileSize),
        filePath,
    )
  }

  override fun dump(writer: PrintWriter) {
    // Reports only the number of scopes.
    writer.println("FakeAirshipReceiverProvider (mock) — ${receivers.size} scope(s)")
  }
}
