package com.meta.wearable.dat.mockdevice.internal.services.display

import android.net.Uri
import android.util.Base64
import android.webkit.WebResourceResponse
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import java.io.ByteArrayInputStream

private val PREVIEW_ORIGIN_URI: Uri = Uri.parse("https://appassets.androidplatform.net")

internal fun isPreviewNavigation(uri: Uri): Boolean {
  // Exact string match, so the same page with a query string or fragment does not count as the
  // preview navigation.
  return uri.toString() == "https://appassets.androidplatform.net/assets/display-preview/index.html"
}

private fun isPreviewAsset(uri: Uri): Boolean {
  // Only https on the preview authority under the display-preview asset path counts; other paths
  // on that host do not.
  return uri.scheme == "https" &&
      uri.authority == PREVIEW_ORIGIN_URI.authority &&
      uri.path?.startsWith("/assets/display-preview/") == true
}

private fun isExternalHttpsResource(uri: Uri): Boolean {
  // Plain http is never treated as external here, only https on a host other than the preview
  // origin.
  return uri.scheme == "https" && uri.authority != PREVIEW_ORIGIN_URI.authority
}

internal fun isTrustedPreviewMessage(
    message: String?,
    sourceOrigin: Uri,
    isMainFrame: Boolean,
): Boolean {
  // Requires a non-null message from the main frame whose origin equals the preview origin
  // exactly.
  return message != null && isMainFrame && sourceOrigin == PREVIEW_ORIGIN_URI
}

private fun encodePreviewMessage(data: ByteArray?): String {
  // Null data gives an empty string. NO_WRAP keeps the Base64 on one line.
  return data?.let { Base64.encodeToString(it, Base64.NO_WRAP) }.orEmpty()
}

private fun forbiddenWebResourceResponse(): WebResourceResponse {
  // A 403 with an empty body.
  return WebResourceResponse(
      "text/plain",
      "UTF-8",
      403,
      "Forbidden",
      emptyMap(),
      ByteArrayInputStream(ByteArray(0)),
  )
}

private fun String.toVideoPlaybackEventType(): VideoPlaybackEventType? {
  // Any other message text maps to null.
  return when (this) {
    "__dat_preview_video:started" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED

    "__dat_preview_video:ended" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ENDED

    "__dat_preview_video:stopped" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED

    else -> null
  }
}
