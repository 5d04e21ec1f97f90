/*
 * Callback for one preview message: the sender frame URL, the requested URI, whether it came from
 * the main frame, and a reply function.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface DisplayPreviewMessageListener {
  void onMessage(
      String sourceFrameUrl,
      Uri requestedUri,
      boolean isForMainFrame,
      Function1<? super String, Unit> onReplyTo);
}
