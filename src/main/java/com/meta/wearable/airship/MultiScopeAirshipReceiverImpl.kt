package com.meta.wearable.airship

import com.facebook.wearable.airship.api.AirshipDelegate
import com.facebook.wearable.airship.api.AirshipLease
import com.facebook.wearable.airship.api.AirshipObserver
import com.facebook.wearable.airship.api.AirshipReceiver
import com.facebook.wearable.airship.multiscope.ReceiveCoordinatorCallbackMuxer
import java.util.UUID

/**
 * Multiscope implementation of [AirshipReceiver] the methods are a wrapper around the muxer for
 * assign/unassign callbacks
 */
internal class MultiScopeAirshipReceiverImpl(
    private val scopeUUID: UUID,
    private val receiverCoordinatorCallbackMuxer: ReceiveCoordinatorCallbackMuxer,
) : AirshipReceiver {
  override fun addObserver(observer: AirshipObserver, namespace: String): AirshipLease {
    return receiverCoordinatorCallbackMuxer.addObserver(scopeUUID, observer, namespace)
  }

  override fun dropFile(uuid: UUID): Boolean {
    // TODO: implement dropFile via muxer
    return false
  }

  override fun setDelegate(delegate: AirshipDelegate, namespace: String): AirshipLease {
    return receiverCoordinatorCallbackMuxer.setDelegate(scopeUUID, delegate, namespace)
  }

  override fun setPriority(uuid: UUID, priority: Int) {
    // TODO: implement setPriority via muxer
  }
}
