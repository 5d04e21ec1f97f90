package com.meta.wearable.dat.mockdevice.internal.dwa;

import com.facebook.wearable.datax.RemoteChannel;

/** Listener for a datax server's inbound {@link RemoteChannel} connections. */
public interface DwaChannelListener {
  /**
   * Both callbacks receive the affected channel, so one listener can track several.
   */
  void onChannelConnected(RemoteChannel channel);

  void onChannelDisconnected(RemoteChannel channel);
}
