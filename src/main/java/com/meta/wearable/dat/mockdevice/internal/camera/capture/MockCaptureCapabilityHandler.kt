/*
 * Serves capture requests on the mock device: handle parses the payload and dispatches it, and
 * both get-image and capture-photo requests go through handleGetImage. That method checks, in
 * order, the active flag, camera permission, the one-shot failure flag and the configured photo,
 * then delivers the photo and sends a capture notification under one shared capture id. The active
 * flag is set by activate, cleared by deactivate or resetState, and read under a lock. Every
 * response echoes the request's message id.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.capture

import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureRequestPayload
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.CaptureResponsePayload
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.GetImageResponse
import com.meta.wearable.dat.dwa.capability.capture.internal.protos.SetImagePropertiesResponse
import com.meta.wearable.dat.dwa.core.CapabilityHandler
import com.meta.wearable.dat.dwa.protos.Capability
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.util.UUID
import logging.KotlinLogger

/**
 * mediaManagementService may be null, in which case captures still succeed but no notification is
 * sent.
 */
class MockCaptureCapabilityHandler(
    private val deviceUuid: UUID,
    private val captureConfiguration: CaptureConfigurationProvider,
    private val mediaManagementService: MediaManagementService?,
    private val captureFileDelivery: CaptureFileDelivery,
    private val isPermissionGranted: (String) -> Boolean,
) : CapabilityHandler {

  private companion object {
    const val TAG = "MockCaptureCapabilityHandler"
  }

  override fun getCapability(): Capability = Capability.CAPABILITY_CAPTURE

  override fun getMinVersion(): Int = 1

  override fun getMaxVersion(): Int = 1

  override fun getRequiredPermissions(): Set<String> =
      setOf(Permission.CAMERA.androidPermissionName)

  private val lock = Any()
  /**
   * Guarded by lock; it starts false, so captures fail until activate is called.
   */
  private var active = false

  override fun isAvailable(): Boolean = true

  override fun isActive(): Boolean = synchronized(lock) { active }

  override fun activate() {
    synchronized(lock) { active = true }
  }

  override fun deactivate() {
    resetState()
  }

  override fun handle(request: DwaRequest, payload: ByteArray?): DwaApiResponse {
    val requestMessageId = request.header.messageId
    val parsed =
        try {
          // A null payload is parsed as zero bytes, which gives a message with no request case
          // set, so it ends in the unsupported branch rather than a parse error.
          CaptureRequestPayload.parseFrom(payload ?: ByteArray(0))
        } catch (e: Exception) {
          KotlinLogger.logException(TAG, "Failed to parse CaptureRequestPayload", e)
          return errorResponse(
              requestMessageId,
              ErrorCode.ERROR_CODE_INVALID_REQUEST,
              "Invalid capture request payload",
          )
        }

    return when {
      parsed.hasGetImage() ->
          handleGetImage(requestMessageId, parsed.getImage.properties.nameSpace)
      // A capture-photo request carries no namespace here, so it uses "dat".
      parsed.hasCapturePhoto() -> handleGetImage(requestMessageId, "dat")
      // Set-image-properties is acknowledged with an empty response and changes nothing.
      parsed.hasSetImageProperties() ->
          capabilityResponse(
              requestMessageId,
              CaptureResponsePayload.newBuilder()
                  .setSetImageProperties(SetImagePropertiesResponse.getDefaultInstance())
                  .build(),
          )
      else ->
          unsupportedResponse(requestMessageId, "Unsupported capture request type")
    }
  }

  /**
   * Called both by deactivate and by the module on disconnect.
   */
  fun resetState() {
    synchronized(lock) { active = false }
  }

  private fun handleGetImage(requestMessageId: String, namespace: String): DwaApiResponse {
    if (!isActive) {
      return errorResponse(
          requestMessageId,
          ErrorCode.ERROR_CODE_CAPABILITY_NOT_ACTIVE,
          "Capture capability is not active",
      )
    }

    if (!isPermissionGranted(Permission.CAMERA.androidPermissionName)) {
      return errorResponse(
          requestMessageId,
          ErrorCode.ERROR_CODE_PERMISSION_DENIED,
          "Camera permission denied",
      )
    }

    // This check comes after the active and permission checks, so a rejected request does not use
    // up an armed failure, but it comes before the photo check, so the flag is consumed even when
    // no photo is configured.
    if (captureConfiguration.consumeFailureFlag()) {
      return errorResponse(
          requestMessageId,
          ErrorCode.ERROR_CODE_INTERNAL_ERROR,
          "Simulated capture failure",
      )
    }

    // This URI is read on every request, so changing it between captures takes effect on the next
    // one.
    val capturedUri = captureConfiguration.capturedPhotoUri
    if (capturedUri == null) {
      return errorResponse(
          requestMessageId,
          ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE,
          "No captured photo configured. Call MockCameraCaptureKit.setCapturedPhoto() before capturing.",
      )
    }

    // A fresh capture id per request; the delivered file and the capture notification share it.
    val captureUuid = UUID.randomUUID()

    // An empty namespace falls back to "dat".
    captureFileDelivery.deliverPhoto(
        deviceUuid,
        namespace.ifEmpty { "dat" },
        captureUuid,
        capturedUri,
    )

    // Notify the SDK's media management service that a capture is ready.
    mediaManagementService?.sendNotifyCapture(captureUuid.toString().lowercase())

    // Success is reported once delivery and notification have been started; failures inside
    // deliverPhoto are only logged, so the response stays OK.
    return capabilityResponse(
        requestMessageId,
        CaptureResponsePayload.newBuilder()
            // Metadata-only success: an empty GetImageResponse.
            .setGetImage(GetImageResponse.getDefaultInstance())
            .build(),
    )
  }

  private fun capabilityResponse(
      requestMessageId: String,
      responsePayload: CaptureResponsePayload,
  ): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(requestMessageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_OK)
        .setCapabilityResponsePayload(responsePayload.toByteString())
        .build()
  }

  /**
   * Used only for payloads with no recognised request case.
   */
  private fun unsupportedResponse(
      requestMessageId: String,
      message: String,
  ): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(requestMessageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED)
                .setMessage(message)
                .setRecoverable(false)
                .build(),
        )
        .build()
  }

  /**
   * All errors are marked non-recoverable.
   */
  private fun errorResponse(
      requestMessageId: String,
      errorCode: ErrorCode,
      message: String,
  ): DwaApiResponse {
    return DwaApiResponse.newBuilder()
        .setRequestMessageId(requestMessageId)
        .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
        .setError(
            ErrorInfo.newBuilder()
                .setCode(errorCode)
                .setMessage(message)
                .setRecoverable(false)
                .build(),
        )
        .build()
  }
}
