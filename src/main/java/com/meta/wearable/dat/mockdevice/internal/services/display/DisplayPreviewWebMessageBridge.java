/*
 * Registers a named message listener on a WebView under an origin rule, and removes it by that
 * WebView and name.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display;

import android.webkit.WebView;

public interface DisplayPreviewWebMessageBridge {
  void register(
      WebView webView, String name, String allowedOriginRule, DisplayPreviewMessageListener listener);

  void unregister(WebView webView, String name);
}
