/*
 * Serves an HTTP test-control API for a mock wearable device kit, mapping each request to a
 * handler that drives paired mock devices or a display preview. handle uppercases the request
 * method, picks the first table entry whose method and exact path match, and runs its handler or
 * answers 404. Most POST handlers decode the UTF-8 body as a JSON object, resolve a deviceId among
 * the kit's paired devices, check further fields through the wire-name mappers and typed JSON
 * getters, then call the device's services and reply with ok or a 400 and a message.
 * Display-preview routes go to one MockDeviceDisplayPreviewRouter built with the same kit, asset
 * reader and app name, whose state lasts across requests until reset. Resource routes first copy
 * an asset into the cache directory and pass its file Uri on.
 */
package com.meta.wearable.dat.mockdevice.internal.testserver

import android.content.Context
import android.net.Uri
import com.meta.wearable.dat.core.internal.configuration.DatConfiguration
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.inputs.types.CapturePressType
import com.meta.wearable.dat.inputs.types.DragAction
import com.meta.wearable.dat.inputs.types.InputSource
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import com.meta.wearable.dat.mockdevice.api.MockDevice
import com.meta.wearable.dat.mockdevice.api.MockDeviceKitInterface
import com.meta.wearable.dat.mockdevice.api.MockGlasses
import com.meta.wearable.dat.mockdevice.api.camera.CameraFacing
import com.meta.wearable.dat.mockdevice.api.input.MockInputKit
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.floor
import org.json.JSONException
import org.json.JSONObject

/**
 * Dispatcher for the HTTP test-control API.
 *
 * To add or change a route, edit the [routes] table below and its handler methods.
 */
internal class MockDeviceTestRouter(
    internal val mockDeviceKit: MockDeviceKitInterface,
    private val context: Context,
    readAsset: (String) -> ByteArray?,
    appName: String,
) {
  /**
   * Convenience constructor for callers that have only a context and a kit: it builds the asset
   * reader as a DisplayPreviewAssetLoader over the context and reads the app name from
   * DatConfiguration, then passes everything to the primary constructor.
   */
  constructor(
      context: Context,
      mockDeviceKit: MockDeviceKitInterface,
  ) : this(
      mockDeviceKit = mockDeviceKit,
      context = context,
      readAsset = DisplayPreviewAssetLoader(context),
      appName = DatConfiguration.getApplicationName(context),
  )

  /**
   * A single table entry. handle compares method against the request method after uppercasing it,
   * so an entry written with any lowercase letter could never match; path is compared exactly, so
   * it must include the leading slash.
   */
  class Route(
      val method: String,
      val path: String,
      val handler: (MockDeviceTestRequest) -> MockDeviceTestResponse,
  )

  /**
   * Built once per router instance, so any state it keeps carries over between requests until
   * reset is called.
   */
  private val displayPreviewRouter =
      MockDeviceDisplayPreviewRouter(
          mockDeviceKit = mockDeviceKit,
          readAsset = readAsset,
          appName = appName,
      )

  /**
   * Route table, in declaration order. [handle] matches entries in this order.
   *
   * Paths are matched exactly; ids travel in the JSON body.
   */
  private val routes: List<Route> =
      listOf(
          // --- Infrastructure -------------------------------------------------
          Route("GET", "/health") {
            // Replies with a fixed {"status":"ok"} that does not depend on paired devices, so it
            // only shows that the server answers.
            MockDeviceTestResponse.text(
                code = 200,
                statusText = "OK",
                body = JSONObject().put("status", "ok").toString(),
                contentType = "application/json; charset=utf-8",
            )
          },
          Route("GET", "/device/state") { handleGetDeviceState() },
          Route("GET", "/capabilities") { handleCapabilities() },
          // --- Pairing & lifecycle (by deviceId) ------------------------------
          Route("POST", "/device/pair") { request -> handlePairDevice(request.bodyString()) },
          Route("POST", "/device/unpair") { request ->
            withDevice(request.bodyString()) { device -> mockDeviceKit.unpairDevice(device) }
          },
          Route("POST", "/device/power-on") { request ->
            withDevice(request.bodyString(), MockDevice::powerOn)
          },
          Route("POST", "/device/power-off") { request ->
            withDevice(request.bodyString(), MockDevice::powerOff)
          },
          Route("POST", "/device/don") { request ->
            withDevice(request.bodyString(), MockDevice::don)
          },
          Route("POST", "/device/doff") { request ->
            withDevice(request.bodyString(), MockDevice::doff)
          },
          Route("POST", "/device/fold") { request ->
            withGlasses(request.bodyString(), MockGlasses::fold)
          },
          Route("POST", "/device/unfold") { request ->
            withGlasses(request.bodyString(), MockGlasses::unfold)
          },
          Route("POST", "/captouch/tap") { request ->
            withGlasses(request.bodyString(), TapCaptouchAction)
          },
          Route("POST", "/captouch/tap-and-hold") { request ->
            withGlasses(request.bodyString(), TapAndHoldCaptouchAction)
          },
          // --- Camera ---------------------------------------------------------
          Route("POST", "/camera/set-feed") { request ->
            handleSetCameraFeed(request.bodyString())
          },
          Route("POST", "/camera/set-captured-image") { request ->
            handleSetCapturedImage(request.bodyString())
          },
          // --- HTTP display preview ------------------------------------------
          Route("GET", "/") { displayPreviewRouter.handleIndex() },
          Route("GET", "/preview.js") {
            // The route path and the asset file name are kept in step by hand here and for the
            // other static assets; renaming one without the other serves a different file or none.
            displayPreviewRouter.handleAsset(
                fileName = "preview.js",
                contentType = "text/javascript; charset=utf-8",
            )
          },
          Route("GET", "/preview.css") {
            displayPreviewRouter.handleAsset(
                fileName = "preview.css",
                contentType = "text/css; charset=utf-8",
            )
          },
          Route("GET", "/host.js") {
            displayPreviewRouter.handleAsset(
                fileName = "host.js",
                contentType = "text/javascript; charset=utf-8",
            )
          },
          Route("GET", "/display/config") { displayPreviewRouter.handleConfiguration() },
          Route("POST", "/display/content") { request ->
            displayPreviewRouter.handleContent(request)
          },
          Route("POST", "/display/click") { request -> displayPreviewRouter.handleClick(request) },
          Route("POST", "/display/video") { request ->
            displayPreviewRouter.handleVideoPlayback(request)
          },
          // --- Input ----------------------------------------------------------
          Route("POST", "/input/nav-up") { request ->
            withInputSource(request.bodyString(), MockInputKit::navUp)
          },
          Route("POST", "/input/nav-down") { request ->
            withInputSource(request.bodyString(), MockInputKit::navDown)
          },
          Route("POST", "/input/nav-left") { request ->
            withInputSource(request.bodyString(), MockInputKit::navLeft)
          },
          Route("POST", "/input/nav-right") { request ->
            withInputSource(request.bodyString(), MockInputKit::navRight)
          },
          Route("POST", "/input/select") { request ->
            withInputSource(request.bodyString(), MockInputKit::select)
          },
          Route("POST", "/input/back") { request ->
            withInputSource(request.bodyString(), MockInputKit::back)
          },
          Route("POST", "/input/capture") { request ->
            handleInputCapture(request.bodyString())
          },
          Route("POST", "/input/action") { request ->
            withGlasses(request.bodyString(), ActionButtonPressAction)
          },
          Route("POST", "/motion/set-feed") { request ->
            handleSetMotionFeed(request.bodyString())
          },
          // --- Speech ---------------------------------------------------------
          Route("POST", "/speech/transcribe") { request ->
            handleSpeechTranscribe(request.bodyString())
          },
          // --- Camera facing (by deviceId) ------------------------------------
          Route("POST", "/camera/set-facing") { request ->
            handleSetCameraFacing(request.bodyString())
          },
          // --- Capture --------------------------------------------------------
          Route("POST", "/capture/set-photo") { request ->
            withResourceGlasses(request.bodyString(), SetCapturedPhotoAction)
          },
          Route("POST", "/capture/simulate-failure") { request ->
            withGlasses(request.bodyString(), SimulateCaptureFailureAction)
          },
          Route("POST", "/input/drag") { request -> handleInputDrag(request.bodyString()) },
          Route("POST", "/speech/error") { request -> handleSpeechError(request.bodyString()) },
          Route("POST", "/speech/complete") { request ->
            withGlasses(request.bodyString(), SimulateSpeechCompletionAction)
          },
          Route("POST", "/speech/set-locale") { request ->
            handleSpeechSetLocale(request.bodyString())
          },
          // --- Permissions (device-agnostic) ----------------------------------
          Route("POST", "/permissions/set") { request ->
            withPermission(request.bodyString(), SetPermissionStatusAction(this))
          },
          Route("POST", "/permissions/set-request-result") { request ->
            withPermission(request.bodyString(), SetPermissionResultAction(this))
          },
          // --- Voice invocation -----------------------------------------------
          Route("POST", "/voice-invocation/launch-app") { request ->
            withGlassesBody(request.bodyString(), block = SimulateLaunchAppAction(this))
          },
          Route("POST", "/voice-invocation/incomplete-action") { request ->
            withGlassesBody(request.bodyString(), block = SimulateIncompleteAction(this))
          },
      )

  internal companion object

  /** Dispatch a parsed request to the matching route handler, or 404 if no route matches. */
  internal fun handle(request: MockDeviceTestRequest): MockDeviceTestResponse {
    // Locale.US keeps uppercasing free of locale-specific case rules, so "post" becomes "POST" on
    // any device locale.
    val method = request.method.uppercase(Locale.US)
    // Searches in declaration order and takes the first hit, so an entry duplicated further down
    // is never reached. Because paths must match exactly, "/health/" gets a 404.
    val route =
        routes.firstOrNull { it.method == method && it.path == request.path }
            ?: return MockDeviceTestResponse.notFound("not found")
    // Exceptions thrown by a handler are not caught here and reach the caller of handle.
    return route.handler(request)
  }

  /** Resets cross-request route state held by the display preview router. */
  internal fun reset() {
    displayPreviewRouter.reset()
  }

  // --- Handlers -------------------------------------------------------------

  private fun handleGetDeviceState(): MockDeviceTestResponse {
    // The paired list is read once, so the count and the id list come from the same value.
    val devices = mockDeviceKit.pairedDevices
    // Each id is its toString wrapped in quotes; two devices with ids a and b give
    // {"pairedDeviceCount":2,"deviceIds":["a","b"]}.
    val ids = devices.joinToString(",") { "\"${it.deviceIdentifier}\"" }
    return json("""{"pairedDeviceCount":${devices.size},"deviceIds":[$ids]}""")
  }

  private fun handleCapabilities(): MockDeviceTestResponse {
    // Each entry is serialized through JSONObject, so paths are escaped properly. The list follows
    // table order and includes /capabilities itself, e.g.
    // {"routes":[{"method":"GET","path":"/health"},...]}.
    val routeEntries =
        routes.joinToString(",") { route ->
          JSONObject().put("method", route.method).put("path", route.path).toString()
        }
    return json("""{"routes":[$routeEntries]}""")
  }

  /**
   * Pairs a new glasses device of the requested model and returns its id, so later device routes
   * can address it.
   */
  private fun handlePairDevice(body: String?): MockDeviceTestResponse {
    // A null body, malformed JSON, or a missing or null deviceType all lead to the same 400.
    val deviceType =
        body?.parseJsonObject()?.stringOrNull("deviceType")
            ?: return MockDeviceTestResponse.badRequest(
                "missing or invalid body: expected JSON with 'deviceType' key"
            )
    // The model name must match one of the mapper's strings exactly, case and spaces included;
    // anything else is reported back as an unknown device type.
    val model =
        glassesModelForWireName(deviceType)
            ?: return MockDeviceTestResponse.badRequest("unknown device type: $deviceType")
    // The pair result is folded: success yields the JSON reply, and any failure is turned into a
    // response by PairDeviceErrorHandler.
    return mockDeviceKit
        .pairGlasses(model)
        .fold(
            { glasses ->
              glasses.powerOn()
              glasses.don()
              // The id is concatenated in without escaping, so the reply is valid JSON only when
              // the id's text contains no quote or backslash.
              json("{\"status\":\"ok\",\"deviceId\":\"" + glasses.deviceIdentifier + "\"}")
            },
            PairDeviceErrorHandler,
        )
  }

  /**
   * Validation happens in two steps: a missing or null facing gives the body-shape message, and a
   * facing that is present but is not "front" or "back" gives "unknown facing".
   */
  private fun handleSetCameraFacing(body: String?): MockDeviceTestResponse =
      withGlassesBody(
          body,
          "missing or invalid body: expected {\"deviceId\":\"...\",\"facing\":\"front\"|\"back\"}",
      ) { glasses, json ->
        val facingName = json.stringOrNull("facing")
        if (facingName == null) {
          MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"facing\":\"front\"|\"back\"}"
          )
        } else {
          val facing =
              cameraFacingForWireName(facingName)
                  ?: return@withGlassesBody MockDeviceTestResponse.badRequest("unknown facing: $facingName")
          // Only the facing is passed; the feed for that facing is chosen by the camera service.
          glasses.services.camera.setCameraFeed(facing)
          MockDeviceTestResponse.ok()
        }
      }

  /**
   * The camera feed, captured image and motion feed routes share withResourceGlasses and differ
   * only in the action that receives the copied asset's Uri.
   */
  private fun handleSetCameraFeed(body: String?): MockDeviceTestResponse =
      withResourceGlasses(body, SetCameraFeedAction)

  private fun handleSetCapturedImage(body: String?): MockDeviceTestResponse =
      withResourceGlasses(body, SetCapturedImageAction)

  private fun handleSetMotionFeed(body: String?): MockDeviceTestResponse =
      withResourceGlasses(body, SetMotionFeedAction)

  /** A missing `pressType` defaults to a short press. */
  private fun handleInputCapture(body: String?): MockDeviceTestResponse =
      withGlassesBody(body) { glasses, json ->
        val pressTypeName = json.stringOrNull("pressType")
        // A missing or null pressType falls back to a short press, while a name the mapper does
        // not know (such as "longPress") ends the request with a 400 instead of using the default.
        val pressType =
            if (pressTypeName == null) {
              CapturePressType.SHORT_PRESS
            } else {
              capturePressTypeForWireName(pressTypeName)
                  ?: return@withGlassesBody MockDeviceTestResponse.badRequest(
                      "unknown pressType: $pressTypeName"
                  )
            }
        glasses.services.input.capture(pressType)
        MockDeviceTestResponse.ok()
      }

  private fun handleInputDrag(body: String?): MockDeviceTestResponse =
      withGlassesBody(
          body,
          "missing or invalid body: expected {\"deviceId\":\"...\",\"action\":\"...\",\"x\":0,\"y\":0,\"dx\":0,\"dy\":0}",
      ) { glasses, json ->
        val actionName = json.stringOrNull("action")
        // The action name is checked before any coordinate, so a request that is bad in both ways
        // reports the action problem first.
        val action =
            when {
              actionName == null ->
                  return@withGlassesBody MockDeviceTestResponse.badRequest(
                      "missing or invalid body: expected {\"deviceId\":\"...\",\"action\":\"...\",\"x\":0,\"y\":0,\"dx\":0,\"dy\":0}"
                  )
              else ->
                  dragActionForWireName(actionName)
                      ?: return@withGlassesBody MockDeviceTestResponse.badRequest(
                          "unknown action: $actionName"
                      )
            }
        // Each coordinate must be a finite JSON number; a quoted value such as "10" is not a
        // Number and is rejected, while 0 is accepted.
        val x = json.floatOrNull("x")
        val y = json.floatOrNull("y")
        val dx = json.floatOrNull("dx")
        val dy = json.floatOrNull("dy")
        // None of the four coordinates has a default; if any one is missing the request is
        // rejected and no drag is sent.
        if (x == null || y == null || dx == null || dy == null) {
          MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"action\":\"...\",\"x\":0,\"y\":0,\"dx\":0,\"dy\":0}"
          )
        } else {
          glasses.services.input.drag(action, x, y, dx, dy)
          MockDeviceTestResponse.ok()
        }
      }

  /**
   * The locale string goes to the speech service as sent, with no format check here.
   */
  private fun handleSpeechSetLocale(body: String?): MockDeviceTestResponse =
      withGlassesBody(
          body,
          "missing or invalid body: expected {\"deviceId\":\"...\",\"locale\":\"...\"}",
      ) { glasses, json ->
        val locale = json.stringOrNull("locale")
        if (locale == null) {
          MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"locale\":\"...\"}"
          )
        } else {
          glasses.services.speech.setLocale(locale)
          MockDeviceTestResponse.ok()
        }
      }

  private fun handleSpeechError(body: String?): MockDeviceTestResponse =
      withGlassesBody(
          body,
          "missing or invalid body: expected {\"deviceId\":\"...\",\"errorCode\":0,\"message\":\"...\"}",
      ) { glasses, json ->
        val message = json.stringOrNull("message")
        // errorCode must be a whole number within Int range, so 3.5 or 3000000000 is rejected even
        // though both are valid JSON numbers.
        val errorCode = json.intOrNull("errorCode")
        if (message == null || errorCode == null) {
          MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"errorCode\":0,\"message\":\"...\"}"
          )
        } else {
          glasses.services.speech.simulateError(errorCode, message)
          MockDeviceTestResponse.ok()
        }
      }

  /** `isFinal` defaults to true and `confidence` to 0.95 when absent. */
  private fun handleSpeechTranscribe(body: String?): MockDeviceTestResponse =
      withGlassesBody(
          body,
          "missing or invalid body: expected {\"deviceId\":\"...\",\"text\":\"...\"}",
      ) { glasses, json ->
        val text = json.stringOrNull("text")
        if (text == null) {
          MockDeviceTestResponse.badRequest(
              "missing or invalid body: expected {\"deviceId\":\"...\",\"text\":\"...\"}"
          )
        } else {
          // has() is true even for a JSON null, so "isFinal":null or "isFinal":"true" becomes null
          // and gets a 400, while leaving the key out gives true.
          val isFinal = if (json.has("isFinal")) json.booleanOrNull("isFinal") else true
          // An absent confidence becomes 0.95f. A present one must be a finite number, but no
          // range is enforced, so 2 is passed on as 2.0f.
          val confidence = if (json.has("confidence")) json.floatOrNull("confidence") else 0.95f
          // If either optional field was present but invalid, the request is refused before any
          // transcription is simulated.
          if (isFinal == null || confidence == null) {
            MockDeviceTestResponse.badRequest(
                "missing or invalid body: expected {\"deviceId\":\"...\",\"text\":\"...\"}"
            )
          } else {
            glasses.services.speech.simulateTranscription(text, isFinal, confidence)
            MockDeviceTestResponse.ok()
          }
        }
      }

  /**
   * A null requestId is written as JSON null, so the key is still present:
   * {"status":"ok","requestId":null}.
   */
  internal fun requestIdResponse(requestId: String?): MockDeviceTestResponse =
      MockDeviceTestResponse.json(
          JSONObject().put("status", "ok").put("requestId", requestId ?: JSONObject.NULL)
      )

  // --- Generic request helpers ----------------------------------------------

  private fun MockDeviceTestRequest.bodyString(): String? = body?.toString(Charsets.UTF_8)

  /**
   * Parses a `deviceId` from the JSON [body], resolves it among [mockDeviceKit]'s paired devices,
   * and applies [action]. Returns 400 if the body is missing/invalid or the device is unknown.
   */
  private fun withDevice(
      body: String?,
      action: (MockDevice) -> Unit,
  ): MockDeviceTestResponse {
    // A null body, malformed JSON, or a missing or null deviceId all give the same 400.
    val deviceId =
        body?.parseJsonObject()?.stringOrNull("deviceId")
            ?: return MockDeviceTestResponse.badRequest(
                "missing or invalid body: expected {\"deviceId\":\"...\"}"
            )
    // The lookup compares the toString of each paired device's identifier with the sent text and
    // takes the first match in list order. Any device type is accepted here, unlike
    // withGlassesBody.
    val device =
        mockDeviceKit.pairedDevices.find { it.deviceIdentifier.toString() == deviceId }
            ?: return MockDeviceTestResponse.badRequest("device not found: $deviceId")
    // Ok is returned only after the action returns; an exception from the action propagates to
    // handle's caller.
    action(device)
    return MockDeviceTestResponse.ok()
  }

  /**
   * Parses a `deviceId` from the JSON [body], resolves it among [mockDeviceKit]'s paired devices,
   * and applies [action]. Returns 400 if the body is missing/invalid, the device is unknown, or the
   * device is not glasses.
   */
  private fun withGlasses(
      body: String?,
      action: (MockGlasses) -> Unit,
  ): MockDeviceTestResponse = withGlassesBody(body) { glasses, _ -> action(glasses).let { MockDeviceTestResponse.ok() } }

  /**
   * Parses and validates a `deviceId` from [body], resolves it to device-specific [MockGlasses],
   * then calls [block] with the parsed JSON body.
   */
  private fun withGlassesBody(
      body: String?,
      missingBodyMessage: String = "missing or invalid body: expected {\"deviceId\":\"...\"}",
      block: (MockGlasses, JSONObject) -> MockDeviceTestResponse,
  ): MockDeviceTestResponse {
    // missingBodyMessage is used only when the body is null or not a JSON object; a missing
    // deviceId always gets the fixed deviceId message, whatever the caller passed.
    val json = body?.parseJsonObject() ?: return MockDeviceTestResponse.badRequest(missingBodyMessage)
    val deviceId =
        json.stringOrNull("deviceId")
            ?: return MockDeviceTestResponse.badRequest(
                "missing or invalid body: expected {\"deviceId\":\"...\"}"
            )
    val device =
        mockDeviceKit.pairedDevices.find { it.deviceIdentifier.toString() == deviceId }
            ?: return MockDeviceTestResponse.badRequest("device not found: $deviceId")
    // A paired device that is not glasses gets its own 400, separate from the device-not-found
    // case.
    val glasses =
        device as? MockGlasses
            ?: return MockDeviceTestResponse.badRequest("device is not glasses: $deviceId")
    // From here the block does the remaining field checks and builds the response, using the same
    // parsed JSON object so the body is decoded only once.
    return block(glasses, json)
  }

  /** Resolves the glasses and an optional `source` (defaults to captouch), then applies [action]. */
  private fun withInputSource(
      body: String?,
      action: (MockInputKit, InputSource) -> Unit,
  ): MockDeviceTestResponse =
      withGlassesBody(body) { glasses, json ->
        val sourceName = json.stringOrNull("source")
        // An absent or null source means captouch; an unknown name gives a 400 instead of falling
        // back.
        val source =
            if (sourceName == null) {
              InputSource.CAPTOUCH
            } else {
              inputSourceForWireName(sourceName)
                  ?: return@withGlassesBody MockDeviceTestResponse.badRequest(
                      "unknown source: $sourceName"
                  )
            }
        // Method references such as MockInputKit::navUp take the input service as receiver and the
        // source as argument, so one helper serves all six navigation routes.
        action(glasses.services.input, source)
        MockDeviceTestResponse.ok()
      }

  /**
   * Needs no deviceId: the permission and status apply to the kit as a whole, and the action
   * decides what setting them means.
   */
  private fun withPermission(
      body: String?,
      action: (Permission, PermissionStatus) -> Unit,
  ): MockDeviceTestResponse {
    val json =
        body?.parseJsonObject()
            ?: return MockDeviceTestResponse.badRequest(
                "missing or invalid body: expected {\"permission\":\"...\",\"status\":\"granted\"|\"denied\"}"
            )
    val permissionName = json.stringOrNull("permission")
    val statusName = json.stringOrNull("status")
    // Both fields are required and checked before either is mapped, so a missing field gives the
    // shape message instead of an unknown-name message.
    if (permissionName == null || statusName == null) {
      return MockDeviceTestResponse.badRequest(
          "missing or invalid body: expected {\"permission\":\"...\",\"status\":\"granted\"|\"denied\"}"
      )
    }
    // Permission is mapped before status, so with both names unknown the reply names the
    // permission.
    val permission =
        permissionForWireName(permissionName)
            ?: return MockDeviceTestResponse.badRequest("unknown permission: $permissionName")
    val status =
        permissionStatusForWireName(statusName)
            ?: return MockDeviceTestResponse.badRequest("unknown status: $statusName")
    action(permission, status)
    return MockDeviceTestResponse.ok()
  }

  /**
   * Resolves the glasses by `deviceId`, copies the asset `resourceName.ext` to the cache directory,
   * and applies [action] with its file URI.
   */
  private fun withResourceGlasses(
      body: String?,
      action: (MockGlasses, Uri) -> Unit,
  ): MockDeviceTestResponse {
    // Does its own device lookup instead of going through withGlassesBody, so it has its own error
    // messages.
    val json =
        body?.parseJsonObject()
            ?: return MockDeviceTestResponse.badRequest(
                "missing or invalid body: expected {\"deviceId\":\"...\",\"resourceName\":\"...\",\"ext\":\"...\"}"
            )
    val deviceId = json.stringOrNull("deviceId")
    val resourceName = json.stringOrNull("resourceName")
    val ext = json.stringOrNull("ext")
    // All three fields are required together; any one missing or null gives the shape message, and
    // nothing has been copied yet.
    if (deviceId == null || resourceName == null || ext == null) {
      return MockDeviceTestResponse.badRequest(
          "missing or invalid body: expected {\"deviceId\":\"...\",\"resourceName\":\"...\",\"ext\":\"...\"}"
      )
    }
    // as? turns both "no device with that id" and "device is not glasses" into null, so the two
    // cases share one message here.
    val glasses =
        mockDeviceKit.pairedDevices.find { it.deviceIdentifier.toString() == deviceId }
            as? MockGlasses
            ?: return MockDeviceTestResponse.badRequest(
                "no paired glasses device with id: $deviceId"
            )
    // The asset is copied only after the device is found, so a request for unknown glasses never
    // writes to the cache.
    val uri =
        copyAssetToCacheUri(resourceName, ext)
            ?: return MockDeviceTestResponse.badRequest("resource not found: $resourceName.$ext")
    action(glasses, uri)
    return MockDeviceTestResponse.ok()
  }

  /** Copies the asset `resourceName.ext` into the cache directory; null if it can't be read. */
  private fun copyAssetToCacheUri(resourceName: String, ext: String): Uri? {
    // The joined name is used both as the asset path and as the cache file name; resourceName
    // "sample" with ext "jpg" reads asset sample.jpg and writes cacheDir/sample.jpg.
    val fileName = "$resourceName.$ext"
    return try {
      val file = File(context.cacheDir, fileName)
      // Checked before anything is opened or written, so a name such as "../other" with any ext,
      // which resolves outside the cache directory, is turned away and reported as resource not
      // found.
      if (!isInsideDirectory(context.cacheDir, file)) {
        return null
      }
      // The asset is opened before the output file is created, so a missing asset throws
      // IOException without truncating an existing cache file. An existing cache file with the
      // same name is overwritten, and both streams are closed by use.
      context.assets.open(fileName).use { input ->
        FileOutputStream(file).use { output -> input.copyTo(output) }
      }
      // Exists only after a full copy; any IOException during the copy, including from
      // canonicalFile in the check above, ends in null.
      Uri.fromFile(file)
    } catch (e: IOException) {
      null
    }
  }

  private fun isInsideDirectory(directory: File, file: File): Boolean {
    // canonicalFile resolves "." and ".." segments and symbolic links, so the check compares real
    // locations and not raw strings.
    val base = directory.canonicalFile
    val target = file.canonicalFile
    // Adding one separator after the trimmed base stops a sibling with the same prefix from
    // passing: with base /data/cache, /data/cache2/x fails and /data/cache/x passes. The directory
    // itself also fails, because its path lacks the trailing separator.
    return target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
  }

  // --- Wire names -----------------------------------------------------------

  private fun cameraFacingForWireName(name: String): CameraFacing? =
      when (name) {
        "front" -> CameraFacing.FRONT
        "back" -> CameraFacing.BACK
        else -> null
      }

  /**
   * Wire names are matched case-sensitively here and in the other mappers below, so "ShortPress"
   * is unknown.
   */
  private fun capturePressTypeForWireName(name: String): CapturePressType? =
      when (name) {
        "shortPress" -> CapturePressType.SHORT_PRESS
        "hold" -> CapturePressType.HOLD
        "doublePress" -> CapturePressType.DOUBLE_PRESS
        else -> null
      }

  private fun dragActionForWireName(name: String): DragAction? =
      when (name) {
        "move" -> DragAction.MOVE
        "down" -> DragAction.DOWN
        "up" -> DragAction.UP
        else -> null
      }

  /**
   * Maps six model names, compared exactly; a name with different case or spacing gives null,
   * which handlePairDevice reports as unknown.
   */
  private fun glassesModelForWireName(name: String): GlassesModel? =
      when (name) {
        "Meta Ray-Ban Display" -> GlassesModel.META_RAYBAN_DISPLAY
        "Oakley Meta HSTN" -> GlassesModel.OAKLEY_META_HSTN
        "Ray-Ban Meta" -> GlassesModel.RAYBAN_META
        "Ray-Ban Meta Optics" -> GlassesModel.RAYBAN_META_OPTICS
        "Meta Glasses" -> GlassesModel.META_GLASSES
        "Oakley Meta Vanguard" -> GlassesModel.OAKLEY_META_VANGUARD
        else -> null
      }

  /**
   * "unknown" is itself a valid wire name that maps to InputSource.UNKNOWN; only names missing
   * from this list return null and lead to a 400.
   */
  private fun inputSourceForWireName(name: String): InputSource? =
      when (name) {
        "neuralBandDrag" -> InputSource.NEURAL_BAND_DRAG
        "unknown" -> InputSource.UNKNOWN
        "captouch" -> InputSource.CAPTOUCH
        "neuralBand" -> InputSource.NEURAL_BAND
        "actionButton" -> InputSource.ACTION_BUTTON
        "captureButton" -> InputSource.CAPTURE_BUTTON
        else -> null
      }

  /**
   * Only two permissions can be set from the wire; any other name becomes an unknown-permission
   * 400.
   */
  private fun permissionForWireName(name: String): Permission? =
      when (name) {
        "camera" -> Permission.CAMERA
        "microphone" -> Permission.MICROPHONE
        else -> null
      }

  /**
   * Status names are lowercase and case-sensitive; "Granted" is rejected.
   */
  private fun permissionStatusForWireName(name: String): PermissionStatus? =
      when (name) {
        "granted" -> PermissionStatus.Granted
        "denied" -> PermissionStatus.Denied
        else -> null
      }

  // --- Body parsing ---------------------------------------------------------

  private fun String.parseJsonObject(): JSONObject? {
    // Any JSONException, including from a body that is a JSON array or plain text, becomes null,
    // which callers treat as a missing or invalid body.
    return try {
      JSONObject(this)
    } catch (e: JSONException) {
      null
    }
  }

  /**
   * An explicit JSON null is treated like an absent key. On Android, getString coerces numbers and
   * booleans to text, so a deviceId sent as the number 5 is read as "5".
   */
  private fun JSONObject.stringOrNull(key: String): String? =
      if (has(key) && !isNull(key)) getString(key) else null

  /**
   * Only a real JSON boolean passes; the string "true" or the number 1 gives null.
   */
  private fun JSONObject.booleanOrNull(key: String): Boolean? =
      if (has(key) && !isNull(key)) opt(key) as? Boolean else null

  /** Returns the finite numeric value for [key], or null if absent, non-numeric, NaN or infinite. */
  private fun JSONObject.numberOrNull(key: String): Double? {
    if (!has(key) || isNull(key)) {
      return null
    }
    // opt returns the boxed number parsed from the JSON (Integer, Long or Double), and the cast
    // rejects strings, booleans, arrays and objects.
    val value = (opt(key) as? Number)?.toDouble() ?: return null
    // Non-finite values are dropped so that floatOrNull and intOrNull only see usable numbers.
    return if (value.isNaN() || value.isInfinite()) null else value
  }

  /**
   * Narrowing to Float can lose precision, so 0.1 arrives as the nearest float value.
   */
  private fun JSONObject.floatOrNull(key: String): Float? = numberOrNull(key)?.toFloat()

  /** Returns the value for [key] only if it is a whole number within the Int range. */
  private fun JSONObject.intOrNull(key: String): Int? {
    // floor(value) equals value only for whole numbers: 7.0 gives 7, 7.5 gives null, and
    // -3000000000 gives null because it is below Int.MIN_VALUE.
    val value = numberOrNull(key) ?: return null
    return if (
        value == floor(value) &&
            value >= Int.MIN_VALUE.toDouble() &&
            value <= Int.MAX_VALUE.toDouble()
    ) {
      value.toInt()
    } else {
      null
    }
  }

  /**
   * Wraps an already-built JSON string in a 200 reply with the JSON content type; the text is sent
   * as is, so the caller must make sure it is valid JSON.
   */
  private fun json(body: String): MockDeviceTestResponse =
      MockDeviceTestResponse.text(
          code = 200,
          statusText = "OK",
          body = body,
          contentType = "application/json; charset=utf-8",
      )
}
