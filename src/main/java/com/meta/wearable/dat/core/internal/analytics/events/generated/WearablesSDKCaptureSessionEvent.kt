/*
 * Records one capture-session analytics event as a set of optional fields and hands it to an
 * Analytics sink. Values are filled either directly on the event through chainable setters, or on
 * the nested Builder, whose log() copies every non-null value into a fresh event and logs it. The
 * event exposes its state two ways: getEventData() snapshots all fields, nulls included, into a
 * data object, while toMap() keeps only the fields that were set, under snake_case keys. No setter
 * has to be called before logging; an untouched event produces an empty map.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Instances are mutable with no locking: every setter writes straight into the same fields that
 * getEventData() and toMap() read.
 */
public class WearablesSDKCaptureSessionEvent(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKCaptureSessionEventData> {
  /**
   * Every field starts null, and null means "not reported": toMap() leaves it out, while
   * getEventData() passes it through as null.
   */
  internal var correlationLatencyMs: Int? = null
  internal var datErrorDescription: String? = null
  internal var datErrorInternalError: String? = null
  internal var datErrorName: String? = null
  internal var datErrorType: String? = null
  internal var deviceIdentifier: String? = null
  internal var deviceSocBuildVersion: String? = null
  internal var deviceType: String? = null
  internal var durationSeconds: Int? = null
  internal var dwaErrorCode: Int? = null
  internal var errorType: String? = null
  internal var eventType: WearablesSDKCaptureSessionEventType? = null
  internal var hasMetadata: Boolean? = null
  internal var imageSizeBytes: Int? = null
  internal var isDevMode: Boolean? = null
  internal var orphanedPhotoCount: Int? = null
  internal var photoUuid: String? = null
  internal var quality: String? = null
  internal var requestId: String? = null
  internal var resolution: String? = null
  internal var sessionId: String? = null
  internal var thirdPartyAppName: String? = null

  /**
   * Builds a new data object from the current field values on each call, so later setter calls
   * don't change a snapshot already returned.
   */
  public override fun getEventData(): WearablesSDKCaptureSessionEventData =
      WearablesSDKCaptureSessionEventData(
          correlationLatencyMs = correlationLatencyMs,
          datErrorDescription = datErrorDescription,
          datErrorInternalError = datErrorInternalError,
          datErrorName = datErrorName,
          datErrorType = datErrorType,
          deviceIdentifier = deviceIdentifier,
          deviceSocBuildVersion = deviceSocBuildVersion,
          deviceType = deviceType,
          durationSeconds = durationSeconds,
          dwaErrorCode = dwaErrorCode,
          errorType = errorType,
          eventType = eventType,
          hasMetadata = hasMetadata,
          imageSizeBytes = imageSizeBytes,
          isDevMode = isDevMode,
          orphanedPhotoCount = orphanedPhotoCount,
          photoUuid = photoUuid,
          quality = quality,
          requestId = requestId,
          resolution = resolution,
          sessionId = sessionId,
          thirdPartyAppName = thirdPartyAppName,
      )

  /**
   * The getter returns the same fixed name for every instance, whatever the field values are.
   */
  public override val eventName: String get() = "ar_wearables_sdk_capture_session_event"

  /**
   * Passes this event object itself rather than a map or snapshot, and neither clears nor locks
   * the fields, so the same instance can be changed and logged again.
   */
  public override fun log() {
    analytics.logEvent(this)
  }

  /**
   * Event setters accept null, so unlike the Builder's they can clear a field; each returns this
   * via apply, allowing chains such as setSessionId("s1").setDurationSeconds(3).log().
   */
  public fun setCorrelationLatencyMs(value: Int?) = apply { correlationLatencyMs = value }

  /** Sets all dat error analytics fields from a [DatErrorAnalytics] instance. */
  public fun setDatError(error: DatErrorAnalytics) =
      apply {
        // The four fields are overwritten in turn with whatever the error carries, replacing
        // earlier values, including ones set individually before this call.
        setDatErrorName(error.name)
        setDatErrorType(error.type)
        setDatErrorDescription(error.description)
        setDatErrorInternalError(error.internalError)
      }

  public fun setDatErrorDescription(value: String?) = apply { datErrorDescription = value }

  public fun setDatErrorInternalError(value: String?) = apply { datErrorInternalError = value }

  public fun setDatErrorName(value: String?) = apply { datErrorName = value }

  public fun setDatErrorType(value: String?) = apply { datErrorType = value }

  public fun setDeviceIdentifier(value: String?) = apply { deviceIdentifier = value }

  public fun setDeviceSocBuildVersion(value: String?) = apply { deviceSocBuildVersion = value }

  public fun setDeviceType(value: String?) = apply { deviceType = value }

  public fun setDurationSeconds(value: Int?) = apply { durationSeconds = value }

  public fun setDwaErrorCode(value: Int?) = apply { dwaErrorCode = value }

  public fun setErrorType(value: String?) = apply { errorType = value }

  /**
   * Stores the enum value itself; toMap() later puts that enum object, not a string, under
   * "event_type".
   */
  public fun setEventType(value: WearablesSDKCaptureSessionEventType?) = apply { eventType = value }

  public fun setHasMetadata(value: Boolean?) = apply { hasMetadata = value }

  public fun setImageSizeBytes(value: Int?) = apply { imageSizeBytes = value }

  public fun setIsDevMode(value: Boolean?) = apply { isDevMode = value }

  public fun setOrphanedPhotoCount(value: Int?) = apply { orphanedPhotoCount = value }

  public fun setPhotoUuid(value: String?) = apply { photoUuid = value }

  public fun setQuality(value: String?) = apply { quality = value }

  public fun setRequestId(value: String?) = apply { requestId = value }

  public fun setResolution(value: String?) = apply { resolution = value }

  public fun setSessionId(value: String?) = apply { sessionId = value }

  public fun setThirdPartyAppName(value: String?) = apply { thirdPartyAppName = value }

  /**
   * Walks the fields in declaration order and adds an entry only for non-null ones; mutableMapOf
   * gives a LinkedHashMap, so iteration follows that order. With only durationSeconds = 3 and
   * sessionId = "s1" set, the result is {duration_seconds=3, session_id="s1"}; with nothing set it
   * is empty.
   */
  public override fun toMap(): Map<String, Any> {
    val eventDataMap = mutableMapOf<String, Any>()
    // Values go in with their own types (Int, Boolean, String or enum), not converted to strings.
    correlationLatencyMs?.let { eventDataMap["correlation_latency_ms"] = it }
    datErrorDescription?.let { eventDataMap["dat_error_description"] = it }
    datErrorInternalError?.let { eventDataMap["dat_error_internal_error"] = it }
    datErrorName?.let { eventDataMap["dat_error_name"] = it }
    datErrorType?.let { eventDataMap["dat_error_type"] = it }
    deviceIdentifier?.let { eventDataMap["device_identifier"] = it }
    deviceSocBuildVersion?.let { eventDataMap["device_soc_build_version"] = it }
    deviceType?.let { eventDataMap["device_type"] = it }
    durationSeconds?.let { eventDataMap["duration_seconds"] = it }
    dwaErrorCode?.let { eventDataMap["dwa_error_code"] = it }
    errorType?.let { eventDataMap["error_type"] = it }
    eventType?.let { eventDataMap["event_type"] = it }
    hasMetadata?.let { eventDataMap["has_metadata"] = it }
    imageSizeBytes?.let { eventDataMap["image_size_bytes"] = it }
    isDevMode?.let { eventDataMap["is_dev_mode"] = it }
    orphanedPhotoCount?.let { eventDataMap["orphaned_photo_count"] = it }
    photoUuid?.let { eventDataMap["photo_uuid"] = it }
    quality?.let { eventDataMap["quality"] = it }
    requestId?.let { eventDataMap["request_id"] = it }
    resolution?.let { eventDataMap["resolution"] = it }
    sessionId?.let { eventDataMap["session_id"] = it }
    thirdPartyAppName?.let { eventDataMap["third_party_app_name"] = it }
    // Each call builds a new map, so changes a caller makes to the returned map don't reach the
    // event's fields.
    return eventDataMap
  }

  /**
   * Collects values on its own fields, separate from any event, and creates the event only when
   * log() runs.
   */
  public class Builder(internal val analytics: Analytics) {
    /**
     * Fields mirror the event's one for one; null here means the setter was never called, since
     * the Builder's setters take non-null values and offer no way to clear a field.
     */
    internal var correlationLatencyMs: Int? = null
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var deviceIdentifier: String? = null
    internal var deviceSocBuildVersion: String? = null
    internal var deviceType: String? = null
    internal var durationSeconds: Int? = null
    internal var dwaErrorCode: Int? = null
    internal var errorType: String? = null
    internal var eventType: WearablesSDKCaptureSessionEventType? = null
    internal var hasMetadata: Boolean? = null
    internal var imageSizeBytes: Int? = null
    internal var isDevMode: Boolean? = null
    internal var orphanedPhotoCount: Int? = null
    internal var photoUuid: String? = null
    internal var quality: String? = null
    internal var requestId: String? = null
    internal var resolution: String? = null
    internal var sessionId: String? = null
    internal var thirdPartyAppName: String? = null

    /**
     * Non-null parameter; calling the same setter twice keeps only the last value.
     */
    public fun setCorrelationLatencyMs(value: Int) = apply { correlationLatencyMs = value }

    public fun setDatErrorDescription(value: String) = apply { datErrorDescription = value }

    public fun setDatErrorInternalError(value: String) = apply { datErrorInternalError = value }

    public fun setDatErrorName(value: String) = apply { datErrorName = value }

    public fun setDatErrorType(value: String) = apply { datErrorType = value }

    public fun setDeviceIdentifier(value: String) = apply { deviceIdentifier = value }

    public fun setDeviceSocBuildVersion(value: String) = apply { deviceSocBuildVersion = value }

    public fun setDeviceType(value: String) = apply { deviceType = value }

    public fun setDurationSeconds(value: Int) = apply { durationSeconds = value }

    public fun setDwaErrorCode(value: Int) = apply { dwaErrorCode = value }

    public fun setErrorType(value: String) = apply { errorType = value }

    public fun setEventType(value: WearablesSDKCaptureSessionEventType) = apply { eventType = value }

    public fun setHasMetadata(value: Boolean) = apply { hasMetadata = value }

    public fun setImageSizeBytes(value: Int) = apply { imageSizeBytes = value }

    public fun setIsDevMode(value: Boolean) = apply { isDevMode = value }

    public fun setOrphanedPhotoCount(value: Int) = apply { orphanedPhotoCount = value }

    public fun setPhotoUuid(value: String) = apply { photoUuid = value }

    public fun setQuality(value: String) = apply { quality = value }

    public fun setRequestId(value: String) = apply { requestId = value }

    public fun setResolution(value: String) = apply { resolution = value }

    public fun setSessionId(value: String) = apply { sessionId = value }

    public fun setThirdPartyAppName(value: String) = apply { thirdPartyAppName = value }

    /**
     * Each call creates and logs a new event from the Builder's current values; the Builder keeps
     * its state, so calling log() twice logs two events with the same fields.
     */
    public fun log() {
      val event = WearablesSDKCaptureSessionEvent(analytics)
      // Only non-null values are copied, so an unset Builder field leaves the event's field at its
      // null default and out of toMap().
      correlationLatencyMs?.let { event.setCorrelationLatencyMs(it) }
      datErrorDescription?.let { event.setDatErrorDescription(it) }
      datErrorInternalError?.let { event.setDatErrorInternalError(it) }
      datErrorName?.let { event.setDatErrorName(it) }
      datErrorType?.let { event.setDatErrorType(it) }
      deviceIdentifier?.let { event.setDeviceIdentifier(it) }
      deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
      deviceType?.let { event.setDeviceType(it) }
      durationSeconds?.let { event.setDurationSeconds(it) }
      dwaErrorCode?.let { event.setDwaErrorCode(it) }
      errorType?.let { event.setErrorType(it) }
      eventType?.let { event.setEventType(it) }
      hasMetadata?.let { event.setHasMetadata(it) }
      imageSizeBytes?.let { event.setImageSizeBytes(it) }
      isDevMode?.let { event.setIsDevMode(it) }
      orphanedPhotoCount?.let { event.setOrphanedPhotoCount(it) }
      photoUuid?.let { event.setPhotoUuid(it) }
      quality?.let { event.setQuality(it) }
      requestId?.let { event.setRequestId(it) }
      resolution?.let { event.setResolution(it) }
      sessionId?.let { event.setSessionId(it) }
      thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
      // Delegates to the event's log(), which passes the new event to the same Analytics the
      // Builder was created with.
      event.log()
    }
  }

  public companion object {
    /**
     * Returns a new, empty Builder on each call; builder(analytics).setSessionId("s1").log() logs
     * an event whose map holds only session_id.
     */
    public fun builder(analytics: Analytics) = Builder(analytics)
  }
}
