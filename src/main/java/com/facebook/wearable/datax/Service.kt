package com.facebook.wearable.datax

/**
 * A service that a [Connection] offers to its peer under [id]. Each channel the peer opens to it
 * arrives as a [RemoteChannel]: [onConnected] first, then [onReceived] for each buffer, and
 * [onDisconnected] once the peer closes it.
 */
abstract class Service(@ServiceId val id: Int) {
  open fun onConnected(channel: RemoteChannel) {}

  open fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {}

  open fun onDisconnected(channel: RemoteChannel) {}

  /** Called once the service is taken off its connection. */
  open fun onUnregister() {}
}
