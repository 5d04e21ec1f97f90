/*
 * Turns photo-capture milestones into capture-session analytics events. Each method picks one
 * WearablesSDKCaptureSessionEventType and fills only the fields that belong to that milestone. It
 * passes every other field as null to the private logEvent, which builds one
 * WearablesSDKCaptureSessionEvent against the injected analytics, copies the four Context values
 * and all payload fields into it, and logs it. The class keeps no state between calls, so tying
 * events together is left to callers through Context.sessionId and requestId. Nothing here
 * enforces a call order, such as start before stop or request before completion.
 */
package com.meta.wearable.dat.camera.photo.internal

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCaptureSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKCaptureSessionEventType

/**
 * Telemetry for photo capture operations.
 *
 * The supported photo-capture event set records:
 * - Photo capture session lifecycle (start / stop / completion / duration)
 * - Photo capture requests and completed/failed captures
 * - Photo capture session errors
 *
 * Event payload fields:
 * - Common fields: event_type plus session/device context
 * - Timing fields: duration_seconds, correlation_latency_ms
 * - Capture identity fields: photo_uuid
 * - Failure fields: error_type, dwa_error_code
 */
internal class PhotoTelemetry(private val analytics: Analytics = Analytics) {

  /**
   * Every field is nullable and defaults to null, so Context() is valid when no session or device
   * is known yet. logEvent hands each value unchanged to its matching setter.
   */
  data class Context(
      val sessionId: String? = null,
      val deviceIdentifier: String? = null,
      val deviceType: String? = null,
      val deviceSocBuildVersion: String? = null,
  )

  // Capture session lifecycle
  internal fun startDidBegin(context: Context) {
    /**
     * Every argument after context is written out even though logEvent defaults each one to null.
     * Leaving them out would produce the same event.
     */
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_START_STARTED,
        context,
        errorType = null,
        durationSeconds = null,
        dwaErrorCode = null,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = null,
        photoUuid = null,
        quality = null,
        requestId = null,
        resolution = null,
    )
  }

  internal fun startDidComplete(context: Context) {
    // This carries the same fields as startDidBegin; only the event type differs.
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_START_COMPLETED,
        context,
        errorType = null,
        durationSeconds = null,
        dwaErrorCode = null,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = null,
        photoUuid = null,
        quality = null,
        requestId = null,
        resolution = null,
    )
  }

  /**
   * errorType is required here. Unlike photoDidFail and errorDidOccur, dwaErrorCode has no
   * default, so every caller must pass it, even if the value is null.
   */
  internal fun startDidFail(errorType: String, dwaErrorCode: Int?, context: Context) {
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_START_FAILED,
        context,
        errorType = errorType,
        durationSeconds = null,
        dwaErrorCode = dwaErrorCode,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = null,
        photoUuid = null,
        quality = null,
        requestId = null,
        resolution = null,
    )
  }

  internal fun sessionDurationWasMeasured(durationSeconds: Int, context: Context) {
    // durationSeconds is a whole-second Int that the caller supplies; this class does not time
    // anything itself.
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_DURATION,
        context,
        errorType = null,
        durationSeconds = durationSeconds,
        dwaErrorCode = null,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = null,
        photoUuid = null,
        quality = null,
        requestId = null,
        resolution = null,
    )
  }

  internal fun stopDidBegin(context: Context) {
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_STOP_STARTED,
        context,
        errorType = null,
        durationSeconds = null,
        dwaErrorCode = null,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = null,
        photoUuid = null,
        quality = null,
        requestId = null,
        resolution = null,
    )
  }

  internal fun stopDidComplete(orphanedPhotoCount: Int, context: Context) {
    // orphanedPhotoCount is the only payload field on the stop-completed event. The caller counts
    // the orphaned photos and passes the number in.
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_STOP_COMPLETED,
        context,
        errorType = null,
        durationSeconds = null,
        dwaErrorCode = null,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = orphanedPhotoCount,
        photoUuid = null,
        quality = null,
        requestId = null,
        resolution = null,
    )
  }

  /**
   * resolution and quality are required strings, while requestId may be null. photoDidComplete and
   * photoDidFail also set requestId, so passing the same value ties a request to its outcome.
   */
  internal fun photoDidRequest(
      resolution: String,
      quality: String,
      requestId: String?,
      context: Context,
  ) {
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_PHOTO_REQUESTED,
        context,
        errorType = null,
        durationSeconds = null,
        dwaErrorCode = null,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = null,
        photoUuid = null,
        quality = quality,
        requestId = requestId,
        resolution = resolution,
    )
  }

  /**
   * This is the only method that sets imageSizeBytes, hasMetadata, photoUuid and
   * correlationLatencyMs. Latency and photoUuid may be null and are then forwarded as null.
   */
  internal fun photoDidComplete(
      imageSizeBytes: Int,
      hasMetadata: Boolean,
      correlationLatencyMs: Int?,
      photoUuid: String?,
      requestId: String?,
      context: Context,
  ) {
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_PHOTO_COMPLETED,
        context,
        errorType = null,
        durationSeconds = null,
        dwaErrorCode = null,
        correlationLatencyMs = correlationLatencyMs,
        hasMetadata = hasMetadata,
        imageSizeBytes = imageSizeBytes,
        orphanedPhotoCount = null,
        photoUuid = photoUuid,
        quality = null,
        requestId = requestId,
        resolution = null,
    )
  }

  /**
   * dwaErrorCode and requestId have defaults, but context after them does not. A caller that skips
   * them must name context, as in photoDidFail("timeout", context = ctx).
   */
  internal fun photoDidFail(
      errorType: String,
      dwaErrorCode: Int? = null,
      requestId: String? = null,
      context: Context,
  ) {
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_PHOTO_FAILED,
        context,
        errorType = errorType,
        durationSeconds = null,
        dwaErrorCode = dwaErrorCode,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = null,
        photoUuid = null,
        quality = null,
        requestId = requestId,
        resolution = null,
    )
  }

  /**
   * This logs a session-level error with no requestId field. As in photoDidFail, skipping
   * dwaErrorCode means context has to be passed by name.
   */
  internal fun errorDidOccur(errorType: String, dwaErrorCode: Int? = null, context: Context) {
    logEvent(
        WearablesSDKCaptureSessionEventType.CAPTURE_SESSION_ERROR,
        context,
        errorType = errorType,
        durationSeconds = null,
        dwaErrorCode = dwaErrorCode,
        correlationLatencyMs = null,
        hasMetadata = null,
        imageSizeBytes = null,
        orphanedPhotoCount = null,
        photoUuid = null,
        quality = null,
        requestId = null,
        resolution = null,
    )
  }

  /**
   * Every payload parameter defaults to null, but each caller in this class passes all of them
   * explicitly. A field left unset here reaches the event as null.
   */
  private fun logEvent(
      eventType: WearablesSDKCaptureSessionEventType,
      context: Context,
      errorType: String? = null,
      durationSeconds: Int? = null,
      dwaErrorCode: Int? = null,
      correlationLatencyMs: Int? = null,
      hasMetadata: Boolean? = null,
      imageSizeBytes: Int? = null,
      orphanedPhotoCount: Int? = null,
      photoUuid: String? = null,
      quality: String? = null,
      requestId: String? = null,
      resolution: String? = null,
  ) {
    // A fresh event object is built on every call, so values from an earlier event cannot carry
    // over. Every setter is called, even with null, and then log() runs once.
    WearablesSDKCaptureSessionEvent(analytics = analytics)
        .setEventType(eventType)
        .setSessionId(context.sessionId)
        .setDeviceIdentifier(context.deviceIdentifier)
        .setDeviceType(context.deviceType)
        .setDeviceSocBuildVersion(context.deviceSocBuildVersion)
        .setErrorType(errorType)
        .setDurationSeconds(durationSeconds)
        .setDwaErrorCode(dwaErrorCode)
        .setCorrelationLatencyMs(correlationLatencyMs)
        .setHasMetadata(hasMetadata)
        .setImageSizeBytes(imageSizeBytes)
        .setOrphanedPhotoCount(orphanedPhotoCount)
        .setPhotoUuid(photoUuid)
        .setQuality(quality)
        .setRequestId(requestId)
        .setResolution(resolution)
        .log()
  }
}
