/*
 * Adapts the androidx.webkit message listener API to the DisplayPreviewWebMessageBridge interface.
 * register exposes a JavaScript object under the given name, accepts posts only from one origin,
 * and forwards each message to the listener together with its origin, its main-frame flag and a
 * reply callback. unregister removes that object. When WebView lacks listener support, registering
 * fails fast but unregistering quietly does nothing.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JsReplyProxyCompat
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

internal object AndroidDisplayPreviewWebMessageBridge : DisplayPreviewWebMessageBridge {
  override fun register(
      webView: WebView,
      jsObjectName: String,
      allowedOrigin: String,
      listener: DisplayPreviewMessageListener,
  ) {
    // Throws IllegalStateException with this message, before anything is attached to the WebView.
    check(WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
      "The installed Android System WebView does not support WebMessage listeners"
    }
    val allowedOrigins = setOf(allowedOrigin)
    // Non-string payloads reach the listener as null data, so the listener can reject them through
    // its own null check.
    val webMessageListener =
        WebViewCompat.WebMessageListener {
            _: WebView,
            message: WebMessageCompat,
            sourceOrigin: Uri,
            isMainFrame: Boolean,
            replyProxyCompat: JsReplyProxyCompat ->
          listener.onMessage(
              message.takeIf { it.type == WebMessageCompat.TYPE_STRING }?.data,
              sourceOrigin,
              isMainFrame,
          ) { response ->
            replyProxyCompat.postMessage(response)
          }
        }
    WebViewCompat.addWebMessageListener(
        webView,
        jsObjectName,
        allowedOrigins,
        webMessageListener,
    )
  }

  override fun unregister(
      webView: WebView,
      jsObjectName: String,
  ) {
    // Guarded so that tearing down on an unsupported WebView does not throw.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
      WebViewCompat.removeWebMessageListener(webView, jsObjectName)
    }
  }
}
