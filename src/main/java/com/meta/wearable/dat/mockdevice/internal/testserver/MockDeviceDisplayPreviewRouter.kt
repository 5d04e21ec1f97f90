/*
 * Serves the browser display preview for a mock device: the index page and assets from readAsset,
 * app configuration, polled display content, and forwarded clicks and video playback events. The
 * content, click and video handlers look up the first paired device's display service. Content
 * polling numbers each distinct rendering in revisionState, so a client sending its last revision
 * gets 204 until the bytes change. The handlers that touch the device or revisionState are
 * synchronized on the router, and reset clears the counter.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.util.Base64
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.display.MockDisplayKit
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayContentProvider
import com.meta.wearable.dat.mockdevice.internal.services.display.MockDisplayVideoPlaybackEventSender
import org.json.JSONException
import org.json.JSONObject
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceDisplayPreviewRouterKt.isJsonContentType
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceDisplayPreviewRouterKt.replaceExactlyOnce
import com.meta.wearable.dat.mockdevice.internal.testserver.MockDeviceDisplayPreviewRouterKt.sameContent

internal class MockDeviceDisplayPreviewRouter(
    private val mockDeviceKit: MockDeviceKitInterface,
    private val readAsset: (String) -> ByteArray?,
    private val appName: String,
) {
  /**
   * Tied to one device id; null before the first content poll, after reset, or after a poll that
   * found no device.
   */
  private var revisionState: DisplayRevisionState? = null

  /**
   * Null when nothing is paired or the first paired device isn't MockGlasses; the display service
   * in the pair may itself be null.
   */
  private fun displayDevice(): Pair<String, MockDisplayKit?>? {
    val device = mockDeviceKit.pairedDevices.firstOrNull() as? MockGlasses ?: return null
    return device.deviceIdentifier.toString() to device.services.display
  }

  /**
   * A non-JSON content type, a missing body and unparsable JSON all give null, so callers answer
   * each with the same bad request.
   */
  private fun parseJsonRequest(request: MockDeviceTestRequest): JSONObject? {
    if (!isJsonContentType(request.contentType)) {
      return null
    }
    return try {
      JSONObject(String(request.body ?: return null, Charsets.UTF_8))
    } catch (_: JSONException) {
      null
    }
  }

  /**
   * Widens connect-src from 'none' to 'self' so the page can fetch from this server, and adds a
   * host.js script after the marker; if either replacement yields null, a server error is returned
   * instead of a partly patched page.
   */
  internal fun handleIndex(): MockDeviceTestResponse {
    val asset = readAsset("index.html")
        ?: return MockDeviceTestResponse.serverError(
            "display preview index is unavailable"
        )
    val content = String(asset, Charsets.UTF_8)
    val connectSource = replaceExactlyOnce(
        content,
        "connect-src 'none'",
        "connect-src 'self'",
    ) ?: return MockDeviceTestResponse.serverError(
        "display preview index is invalid"
    )
    val contentWithHostScript = replaceExactlyOnce(
        connectSource,
        "<!-- dat-preview-host-entry -->",
        "<!-- dat-preview-host-entry -->\n" + "    <script src=\"host.js\"></script>",
    ) ?: return MockDeviceTestResponse.serverError(
        "display preview index is invalid"
    )
    return MockDeviceTestResponse.text(
        code = 200,
        statusText = "OK",
        body = contentWithHostScript,
        contentType = "text/html; charset=utf-8",
    )
  }

  internal fun handleAsset(fileName: String, contentType: String): MockDeviceTestResponse {
    val content = readAsset(fileName)
        ?: return MockDeviceTestResponse.serverError(
            "display preview asset is unavailable"
        )
    return MockDeviceTestResponse(
        statusCode = 200,
        statusText = "OK",
        body = content,
        contentType = contentType,
    )
  }

  internal fun handleConfiguration(): MockDeviceTestResponse =
      MockDeviceTestResponse.json(JSONObject().put("appName", appName))

  @Synchronized
  internal fun handleContent(request: MockDeviceTestRequest): MockDeviceTestResponse {
    val payload = parseJsonRequest(request)
        ?: return MockDeviceTestResponse.badRequest(
            "invalid display content request"
        )
    // Only integer values are accepted, so 1.5 or the string "3" is a bad request; absent or JSON
    // null means no revision.
    val afterRevision = when (val value = payload.opt("afterRevision")) {
      null, JSONObject.NULL -> null
      is Int -> value.toLong()
      is Long -> value
      else ->
          return MockDeviceTestResponse.badRequest(
              "invalid display content request"
          )
    }
    if (afterRevision != null && afterRevision < 0) {
      return MockDeviceTestResponse.badRequest("invalid display content request")
    }
    // Clearing the state here makes numbering restart at 1 once a device is found again.
    val (deviceId, display) = displayDevice() ?: run {
      revisionState = null
      return MockDeviceTestResponse.notFound("display device not found")
    }
    // A null display also fails this cast, giving a server error rather than not-found.
    val provider = display as? MockDisplayContentProvider
        ?: return MockDeviceTestResponse.serverError(
            "display content is unavailable"
        )
    val rendered = provider.renderedContent.value?.copyOf()
    // State kept for another device is ignored, so a new device starts at revision 1.
    val existing = revisionState?.takeIf { it.deviceId == deviceId }
    // Revision advances only when the bytes differ: stored revision 4 with bytes A and now B gives
    // 5; still A keeps 4.
    val state = when {
      existing == null -> DisplayRevisionState(deviceId, 1, rendered)
      !sameContent(existing.content, rendered) ->
          DisplayRevisionState(deviceId, existing.revision + 1, rendered)
      else -> existing
    }
    revisionState = state
    // The first poll for a device always gets a body, even if afterRevision happens to be 1.
    if (existing != null && afterRevision == state.revision) {
      return MockDeviceTestResponse.noContent()
    }
    // Base64 without line breaks, or JSON null when nothing is rendered.
    return MockDeviceTestResponse.json(
        JSONObject()
            .put("revision", state.revision)
            .put("payload", state.content?.let {
              Base64.encodeToString(it, Base64.NO_WRAP)
            } ?: JSONObject.NULL)
    )
  }

  @Synchronized
  internal fun handleClick(request: MockDeviceTestRequest): MockDeviceTestResponse {
    val payload = parseJsonRequest(request)
        ?: return MockDeviceTestResponse.badRequest(
            "invalid display click request"
        )
    // A number or any other non-string identifier is rejected, as is an empty one or one over 256
    // characters.
    val resource = payload.opt("identifier") as? String
        ?: return MockDeviceTestResponse.badRequest(
            "invalid display click request"
        )
    if (resource.isEmpty() || resource.length > 256) {
      return MockDeviceTestResponse.badRequest("invalid display click request")
    }
    val (_, display) = displayDevice()
        ?: return MockDeviceTestResponse.notFound("display device not found")
    // A missing display service is reported as not found; false from sendClick maps to 409.
    val sent = display?.sendClick(resource)
        ?: return MockDeviceTestResponse.notFound("display device not found")
    return if (sent) {
      MockDeviceTestResponse.ok()
    } else {
      MockDeviceTestResponse.conflict("DISPLAY is not active")
    }
  }

  @Synchronized
  internal fun handleVideoPlayback(request: MockDeviceTestRequest): MockDeviceTestResponse {
    val payload = parseJsonRequest(request)
        ?: return MockDeviceTestResponse.badRequest(
            "invalid display video request"
        )
    // Any other value, including a missing event field, is a bad request.
    val eventType = when (payload.opt("event")) {
      "started" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED
      "stopped" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED
      "ended" -> VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ENDED
      else -> return MockDeviceTestResponse.badRequest("invalid display video request")
    }
    val (_, display) = displayDevice()
        ?: return MockDeviceTestResponse.notFound("display device not found")
    if (display == null) {
      return MockDeviceTestResponse.notFound("display device not found")
    }
    // A display that cannot send playback events is a server error, unlike a missing display.
    val sent = (display as? MockDisplayVideoPlaybackEventSender)?.sendVideoPlaybackEvent(eventType)
        ?: return MockDeviceTestResponse.serverError(
            "display video playback is unavailable"
        )
    return if (sent) {
      MockDeviceTestResponse.ok()
    } else {
      MockDeviceTestResponse.conflict("DISPLAY is not active")
    }
  }

  /**
   * The next content poll then starts again at revision 1.
   */
  @Synchronized
  internal fun reset() {
    revisionState = null
  }
}
