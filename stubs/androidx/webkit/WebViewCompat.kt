// Stand-in for androidx.webkit's web message listener API (the androidx.webkit library is not
// served), built on the platform WebView: the page gets an object named jsObjectName whose
// postMessage(text) reaches the listener, and replies arrive at that object's onmessage handler.
// Only the members that the mock device kit's display preview calls.
package androidx.webkit

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

object WebViewFeature {
  const val WEB_MESSAGE_LISTENER = "WEB_MESSAGE_LISTENER"

  fun isFeatureSupported(feature: String): Boolean = feature == WEB_MESSAGE_LISTENER
}

class WebMessageCompat(val data: String?) {
  val type: Int = TYPE_STRING

  companion object {
    const val TYPE_STRING = 0
  }
}

abstract class JsReplyProxyCompat {
  abstract fun postMessage(message: String)
}

object WebViewCompat {
  fun interface WebMessageListener {
    fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JsReplyProxyCompat,
    )
  }

  @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
  fun addWebMessageListener(
      webView: WebView,
      jsObjectName: String,
      allowedOriginRules: Set<String>,
      listener: WebMessageListener,
  ) {
    val reply =
        object : JsReplyProxyCompat() {
          override fun postMessage(message: String) {
            val data = JSONObject.quote(message)
            webView.post {
              webView.evaluateJavascript(
                  "(function(b){if(b&&b.onmessage)b.onmessage({data:$data});})(window.$jsObjectName)",
                  null,
              )
            }
          }
        }
    val bridge =
        object {
          @JavascriptInterface
          fun postMessage(message: String?) {
            // Called on the bridge thread; the page's origin is read on the WebView's thread.
            webView.post {
              val page = Uri.parse(webView.url ?: return@post)
              val origin = Uri.parse("${page.scheme}://${page.authority}")
              if (origin.toString() in allowedOriginRules) {
                listener.onPostMessage(webView, WebMessageCompat(message), origin, true, reply)
              }
            }
          }
        }
    webView.addJavascriptInterface(bridge, jsObjectName)
  }

  fun removeWebMessageListener(webView: WebView, jsObjectName: String) {
    webView.removeJavascriptInterface(jsObjectName)
  }
}
