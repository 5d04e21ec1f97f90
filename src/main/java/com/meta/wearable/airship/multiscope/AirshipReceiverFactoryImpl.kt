/*
 * Hands out per-scope Airship receivers that all share one receive-coordinator muxer. The muxer is
 * built once with the app's files directory path and the given logger, and scope registration,
 * purging and dumping all go straight to it.
 */
package com.meta.wearable.airship.multiscope

import android.content.Context
import com.facebook.wearable.airship.api.AirshipReceiver
import com.facebook.wearable.airship.multiscope.ReceiveCoordinatorCallbackMuxer
import com.facebook.wearable.datax.Connection
import com.meta.wearable.airship.MultiScopeAirshipReceiverImpl
import com.meta.wearable.airship.analytics.api.ARCFileTransferLogger
import com.meta.wearable.airship.multiscope.api.AirshipReceiverFactory
import java.io.PrintWriter
import java.util.UUID

internal class AirshipReceiverFactoryImpl(context: Context, logger: ARCFileTransferLogger) :
    AirshipReceiverFactory {

  private val receiverCoordinatorCallbackMuxer =
      ReceiveCoordinatorCallbackMuxer(
          path = context.filesDir.absolutePath,
          logger = logger,
      )

  override fun registerScope(scopeUUID: UUID, connection: Connection) =
      receiverCoordinatorCallbackMuxer.registerScope(scopeUUID, connection)

  override fun purgeScope(scopeUUID: UUID) = receiverCoordinatorCallbackMuxer.purgeScope(scopeUUID)

  /**
   * Each call builds a new receiver rather than caching one, so repeated calls for a scope yield
   * distinct objects over the same muxer.
   */
  override fun getReceiverForScope(scopeUUID: UUID): AirshipReceiver =
      MultiScopeAirshipReceiverImpl(scopeUUID = scopeUUID, receiverCoordinatorCallbackMuxer = receiverCoordinatorCallbackMuxer)

  override fun dump(writer: PrintWriter) = receiverCoordinatorCallbackMuxer.dump(writer)
}
