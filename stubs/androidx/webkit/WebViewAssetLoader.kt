// Stand-in for androidx.webkit's WebViewAssetLoader (the androidx.webkit library is not served):
// serves the app's assets to a WebView under https://appassets.androidplatform.net/<prefix>.
// Only the members that the mock device kit's display preview calls.
package androidx.webkit

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import java.io.IOException
import java.net.URLConnection

class WebViewAssetLoader private constructor(private val handlers: List<Pair<String, PathHandler>>) {

  fun interface PathHandler {
    fun handle(path: String): WebResourceResponse?
  }

  class AssetsPathHandler(private val context: Context) : PathHandler {
    override fun handle(path: String): WebResourceResponse? {
      val mimeType = URLConnection.guessContentTypeFromName(path) ?: mimeTypeOf(path)
      return try {
        WebResourceResponse(mimeType, null, context.assets.open(path))
      } catch (e: IOException) {
        WebResourceResponse(mimeType, null, null)
      }
    }

    private fun mimeTypeOf(path: String): String =
        when (path.substringAfterLast('.')) {
          "js" -> "text/javascript"
          "css" -> "text/css"
          else -> "application/octet-stream"
        }
  }

  class Builder {
    private val handlers = mutableListOf<Pair<String, PathHandler>>()

    fun addPathHandler(path: String, handler: PathHandler): Builder = apply {
      handlers += path to handler
    }

    fun build(): WebViewAssetLoader = WebViewAssetLoader(handlers.toList())
  }

  /** The response for an asset URL on the assets host, or null for any other URL. */
  fun shouldInterceptRequest(url: Uri): WebResourceResponse? {
    if (url.scheme != "https" || url.authority != DEFAULT_DOMAIN) return null
    val path = url.path ?: return null
    val (prefix, handler) = handlers.firstOrNull { path.startsWith(it.first) } ?: return null
    return handler.handle(path.removePrefix(prefix))
  }

  companion object {
    const val DEFAULT_DOMAIN = "appassets.androidplatform.net"
  }
}
