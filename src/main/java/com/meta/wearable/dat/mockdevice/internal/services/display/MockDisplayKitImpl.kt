/*
 * Exposes the capability module's rendered content and builds a WebView preview that shows it.
 * createPreviewView configures a WebView to load a bundled page from the asset loader's origin,
 * blocks other navigation and non-HTTPS requests, and registers a JavaScript bridge. After the
 * page sends its first trusted message, the latest rendered bytes are pushed to it Base64-encoded.
 * Later page messages become video playback events or click identifiers for the module. While the
 * view is attached, a coroutine collects content and either replies to the page or stores it as
 * pending, and detaching tears everything down and destroys the WebView.
 */
package com.meta.wearable.dat.mockdevice.internal.services.display

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

import com.facebook.wearable.common.concurrency.coroutines.WearableCoroutineScopes
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.mockdevice.api.display.MockDisplayKit
import com.meta.wearable.dat.mockdevice.internal.capability.display.DisplayCapabilityModule

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import android.util.Base64
import java.io.ByteArrayInputStream

/** Delegates [MockDisplayKit] behavior to a [DisplayCapabilityModule]. */
internal class MockDisplayKitImpl(
    val module: DisplayCapabilityModule,
    private val webMessageBridge:
        DisplayPreviewWebMessageBridge = AndroidDisplayPreviewWebMessageBridge,
    private val webViewFactory: (Context) -> WebView = { context -> WebView(context) },
) : MockDisplayKit, MockDisplayContentProvider, MockDisplayVideoPlaybackEventSender {
  // The preview and getRenderedContent read this one flow.
  private val renderedContent: StateFlow<ByteArray?> = module.renderedContent

  override fun getRenderedContent(): StateFlow<ByteArray?> = renderedContent

  // Returns the same WebView after configuring it. createPreviewView destroys the view if any step
  // here throws.
  @SuppressLint("SetJavaScriptEnabled")
  private fun configurePreviewView(context: Context, view: WebView): View {
    val assetLoader =
        WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .build()

    // Lets the host layout show through transparent areas of the page.
    view.setBackgroundColor(Color.TRANSPARENT)

    view.settings.apply {
      // Required for the page's bridge script.
      javaScriptEnabled = true
      useWideViewPort = true
      loadWithOverviewMode = true
      // Local files are unreachable because assets arrive only over the HTTPS asset origin.
      allowFileAccess = false
      allowContentAccess = false
    }
    view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    view.settings.javaScriptCanOpenWindowsAutomatically = false
    view.settings.setSupportMultipleWindows(false)
    // Lets the page start video without a tap, so playback events can come from the content alone.
    view.settings.mediaPlaybackRequiresUserGesture = false
    view.rejectThirdPartyCookies()

    // True after the page's first trusted bridge message, which means it should be treated as
    // subscribed.
    var bridgeReady = false
    // replyToPage is the reply channel from the latest trusted message. pendingMessage holds the
    // newest encoded content not yet delivered. The client, the bridge listener and the collector
    // below all share these two values.
    var replyToPage: ((String) -> Unit)? = null
    var pendingMessage: String? = null

    view.webViewClient =
        object : WebViewClient() {
          override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Each document needs a fresh JS bridge handshake before receiving messages.
            bridgeReady = false
            replyToPage = null
            // Seeds the new document with the current frame, sent on its handshake, and null
            // content encodes as "".
            pendingMessage = encodePreviewMessage(renderedContent.value)
          }

          override fun shouldInterceptRequest(
              view: WebView,
              request: WebResourceRequest,
          ): WebResourceResponse? =
              if (!isPreviewAsset(request.url)) {
                if (isExternalHttpsResource(request.url)) {
                  // Returning null lets the HTTPS response pass through normally.
                  null
                } else {
                  forbiddenWebResourceResponse()
                }
              } else {
                // Serve preview assets from the bundled app assets.
                assetLoader.shouldInterceptRequest(request.url)
              }

          // Cancels every navigation except the exact preview page URL.
          override fun shouldOverrideUrlLoading(
              view: WebView,
              request: WebResourceRequest,
          ): Boolean = !isPreviewNavigation(request.url)
        }

    webMessageBridge.register(
        view,
        "MockDisplayBridge",
        "https://appassets.androidplatform.net",
        object : DisplayPreviewMessageListener {
              override fun onMessage(
                  message: String?,
                  sourceOrigin: Uri,
                  isMainFrame: Boolean,
                  reply: (String) -> Unit,
              ) {
                // Drops null messages, subframe messages and messages from any other origin.
                if (!isTrustedPreviewMessage(message, sourceOrigin, isMainFrame)) {
                  return
                }
                replyToPage = reply
                // The first trusted message after a page start is the handshake, and its text is
                // ignored. It only releases the content queued in pendingMessage.
                if (!bridgeReady) {
                  bridgeReady = true
                  val initialMessage = pendingMessage
                  if (initialMessage != null) {
                    pendingMessage = null
                    reply(initialMessage)
                  }
                } else if (message != null) {
                  // "__dat_preview_video:ended" becomes ENDED. Unknown "__dat_preview_video:"
                  // strings are dropped, and any other string of 256 characters or fewer is sent
                  // as a click.
                  val playbackEventType = message.toVideoPlaybackEventType()
                  if (playbackEventType != null) {
                    module.sendVideoPlaybackEvent(playbackEventType)
                  } else if (!message.startsWith("__dat_preview_video:") &&
                      message.length <= 256) {
                    // Treat any other short message as a click identifier.
                    sendClick(message)
                  }
                }
              }
            },
    )

    // Bind preview lifetime to the WebView window.
    view.addOnAttachStateChangeListener(
        object : View.OnAttachStateChangeListener {
          // Set again on each attach and cleared on detach.
          private var collectionJob: Job? = null

          override fun onViewAttachedToWindow(v: View) {
            // The collector runs in an application-wide scope, so only the detach callback stops
            // it. As a StateFlow, it first emits the current value. Before the handshake, each
            // emission overwrites pendingMessage, so after three early frames only the third is
            // sent.
            collectionJob =
                WearableCoroutineScopes.applicationScopeOf(
                        WearableDispatchers.main(),
                        name = CoroutineName("MockDisplayPreview"),
                    )
                    .launch {
                      renderedContent.collect { content ->
                        val message = encodePreviewMessage(content)
                        val currentReply = replyToPage
                        if (bridgeReady && currentReply != null) {
                          currentReply(message)
                        } else {
                          pendingMessage = message
                        }
                      }
                    }
          }

          // Collection is cancelled first so no reply races the teardown. The page then receives
          // "", which also encodes "no content". The bridge is unregistered before destroy, and
          // the destroyed view cannot be reused.
          override fun onViewDetachedFromWindow(v: View) {
            collectionJob?.cancel()
            collectionJob = null
            // Send an empty message to the current page before tearing it down.
            replyToPage?.invoke("")
            replyToPage = null
            bridgeReady = false
            pendingMessage = null
            webMessageBridge.unregister(
                view,
                "MockDisplayBridge",
            )
            view.stopLoading()
            view.destroy()
          }
        },
    )

    view.loadUrl("https://appassets.androidplatform.net/assets/display-preview/index.html")
    return view
  }

  // CookieManager is process-wide, but this setting applies only to the given WebView.
  @SuppressLint("BadMethodUse-android.webkit.CookieManager.getInstance")
  private fun WebView.rejectThirdPartyCookies() {
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, false)
  }

  // WebView creation goes through the factory, and a view whose configuration throws is destroyed
  // before the error is rethrown.
  override fun createPreviewView(context: Context): View {
    val view = webViewFactory(context)
    return try {
      configurePreviewView(context, view)
    } catch (error: Exception) {
      view.destroy()
      throw error
    }
  }

  // Each sender returns whatever the module returns.
  override fun sendClick(identifier: String): Boolean = module.sendClick(identifier)

  override fun sendVideoPlaybackEvent(type: VideoPlaybackEventType): Boolean =
      module.sendVideoPlaybackEvent(type)
}

/**
 * isTrustedPreviewMessage compares this with Uri equality, so the sender origin must match this
 * exact string form, with no trailing slash.
 */
private val PREVIEW_ORIGIN_URI: Uri = Uri.parse("https://appassets.androidplatform.net")

/**
 * Exact string match, so the same URL with a query or fragment is refused.
 */
internal fun isPreviewNavigation(uri: Uri): Boolean {
  return uri.toString() == "https://appassets.androidplatform.net/assets/display-preview/index.html"
}

/**
 * Accepts /assets/display-preview/app.js, for example, but not /assets/other.js.
 */
private fun isPreviewAsset(uri: Uri): Boolean {
  return uri.scheme == "https" &&
      uri.authority == PREVIEW_ORIGIN_URI.authority &&
      uri.path?.startsWith("/assets/display-preview/") == true
}

/**
 * Any HTTPS host other than the asset host.
 */
private fun isExternalHttpsResource(uri: Uri): Boolean {
  return uri.scheme == "https" && uri.authority != PREVIEW_ORIGIN_URI.authority
}

internal fun isTrustedPreviewMessage(
    message: String?,
    sourceOrigin: Uri,
    isMainFrame: Boolean,
): Boolean {
  // All three conditions must hold.
  return message != null && isMainFrame && sourceOrigin == PREVIEW_ORIGIN_URI
}

private fun encodePreviewMessage(data: ByteArray?): String {
  // NO_WRAP yields a single line, and null data becomes "".
  return data?.let { Base64.encodeToString(it, Base64.NO_WRAP) }.orEmpty()
}

/**
 * The response is a 403 with an empty body, so blocked requests fail without loading anything.
 */
private fun forbiddenWebResourceResponse(): WebResourceResponse {
  return WebResourceResponse(
      "text/plain",
      "UTF-8",
      403,
      "Forbidden",
      emptyMap(),
      ByteArrayInputStream(ByteArray(0)),
  )
}

/**
 * Only these three exact strings map to an event, and every other string returns null.
 */
private fun String.toVideoPlaybackEventType(): VideoPlaybackEventType? {
  return when (this) {
    "__dat_preview_video:started" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED

    "__dat_preview_video:ended" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ENDED

    "__dat_preview_video:stopped" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED

    else -> null
  }
}
