/*
 * Describes one display analytics event as a set of optional fields and hands it to an Analytics
 * sink. Callers either chain the nullable setters on an event directly, or fill a Builder whose
 * log copies every non-null field into a fresh event and logs it. Values are read back through
 * getEventData, which snapshots all fields into a data object, or through toMap, which lists only
 * the fields that are set, under snake_case keys. eventName is fixed, so every instance reports
 * under the same name.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

// Class that represents an analytics event.
//
// Please use the provided Builder to create instances.
class WearablesSDKDisplayEvent
@JvmOverloads
internal constructor(
    internal val analytics: Analytics,
) : AnalyticsEvent<WearablesSDKDisplayEventData> {
  // Every field starts as null, meaning not set. Null fields are left out of toMap but still
  // appear, as null, in getEventData.
  internal var datErrorDescription: String? = null
  internal var datErrorInternalError: String? = null
  internal var datErrorName: String? = null
  internal var datErrorType: String? = null
  internal var deviceIdentifier: String? = null
  internal var deviceSocBuildVersion: String? = null
  internal var deviceType: String? = null
  internal var displaySessionId: String? = null
  // Counts whole seconds, unlike videoTransferDurationMs below. No setter checks the sign or range
  // of these Int fields.
  internal var durationSeconds: Int? = null
  // Holds the enum value itself, so toMap puts the enum object, not a string, under event_type.
  internal var eventType: WearablesSDKDisplayEventType? = null
  internal var isDevMode: Boolean? = null
  internal var payloadSizeBytes: Int? = null
  internal var requestId: String? = null
  internal var thirdPartyAppName: String? = null
  internal var videoCodec: String? = null
  internal var videoSourceType: String? = null
  internal var videoTransferDurationMs: Int? = null

  // This name is the same for every instance and does not depend on the field values.
  override val eventName: String
    get() = "ar_wearables_sdk_display_event"

  // Builds a new data object from the field values at call time. Setters called afterwards do not
  // change an object that was already returned.
  override fun getEventData(): WearablesSDKDisplayEventData =
      WearablesSDKDisplayEventData(
          datErrorDescription = datErrorDescription,
          datErrorInternalError = datErrorInternalError,
          datErrorName = datErrorName,
          datErrorType = datErrorType,
          deviceIdentifier = deviceIdentifier,
          deviceSocBuildVersion = deviceSocBuildVersion,
          deviceType = deviceType,
          displaySessionId = displaySessionId,
          durationSeconds = durationSeconds,
          eventType = eventType,
          isDevMode = isDevMode,
          payloadSizeBytes = payloadSizeBytes,
          requestId = requestId,
          thirdPartyAppName = thirdPartyAppName,
          videoCodec = videoCodec,
          videoSourceType = videoSourceType,
          videoTransferDurationMs = videoTransferDurationMs,
      )

  // Hands the event itself to analytics.logEvent. What gets recorded, and when, is up to that
  // Analytics implementation.
  override fun log() {
    analytics.logEvent(this)
  }

  // Copies the four error fields from one DatErrorAnalytics in a single call and overwrites any
  // earlier error values. It returns this so calls can chain.
  fun setDatError(error: DatErrorAnalytics): WearablesSDKDisplayEvent = apply {
    setDatErrorName(error.name)
    setDatErrorType(error.type)
    setDatErrorDescription(error.description)
    setDatErrorInternalError(error.internalError)
  }

  // Each setter on the event accepts null, so passing null clears a field and removes its key from
  // toMap.
  fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKDisplayEvent = apply {
    this.datErrorDescription = datErrorDescription
  }

  fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKDisplayEvent = apply {
    this.datErrorInternalError = datErrorInternalError
  }

  fun setDatErrorName(datErrorName: String?): WearablesSDKDisplayEvent = apply {
    this.datErrorName = datErrorName
  }

  fun setDatErrorType(datErrorType: String?): WearablesSDKDisplayEvent = apply {
    this.datErrorType = datErrorType
  }

  fun setDeviceIdentifier(deviceIdentifier: String?): WearablesSDKDisplayEvent = apply {
    this.deviceIdentifier = deviceIdentifier
  }

  fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKDisplayEvent = apply {
    this.deviceSocBuildVersion = deviceSocBuildVersion
  }

  fun setDeviceType(deviceType: String?): WearablesSDKDisplayEvent = apply {
    this.deviceType = deviceType
  }

  fun setDisplaySessionId(displaySessionId: String?): WearablesSDKDisplayEvent = apply {
    this.displaySessionId = displaySessionId
  }

  fun setDurationSeconds(durationSeconds: Int?): WearablesSDKDisplayEvent = apply {
    this.durationSeconds = durationSeconds
  }

  fun setEventType(eventType: WearablesSDKDisplayEventType?): WearablesSDKDisplayEvent = apply {
    this.eventType = eventType
  }

  fun setIsDevMode(isDevMode: Boolean?): WearablesSDKDisplayEvent = apply {
    this.isDevMode = isDevMode
  }

  fun setPayloadSizeBytes(payloadSizeBytes: Int?): WearablesSDKDisplayEvent = apply {
    this.payloadSizeBytes = payloadSizeBytes
  }

  fun setRequestId(requestId: String?): WearablesSDKDisplayEvent = apply {
    this.requestId = requestId
  }

  fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKDisplayEvent = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  fun setVideoCodec(videoCodec: String?): WearablesSDKDisplayEvent = apply {
    this.videoCodec = videoCodec
  }

  fun setVideoSourceType(videoSourceType: String?): WearablesSDKDisplayEvent = apply {
    this.videoSourceType = videoSourceType
  }

  fun setVideoTransferDurationMs(videoTransferDurationMs: Int?): WearablesSDKDisplayEvent =
      apply {
        this.videoTransferDurationMs = videoTransferDurationMs
      }

  // Builds a new map on each call that holds only the non-null fields. Example: with only
  // durationSeconds = 5 and isDevMode = false set, the result is {duration_seconds=5,
  // is_dev_mode=false}. The false is kept because only null is skipped.
  override fun toMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    datErrorDescription?.let { put("dat_error_description", it) }
    datErrorInternalError?.let { put("dat_error_internal_error", it) }
    datErrorName?.let { put("dat_error_name", it) }
    datErrorType?.let { put("dat_error_type", it) }
    deviceIdentifier?.let { put("device_identifier", it) }
    deviceSocBuildVersion?.let { put("device_soc_build_version", it) }
    deviceType?.let { put("device_type", it) }
    displaySessionId?.let { put("display_session_id", it) }
    durationSeconds?.let { put("duration_seconds", it) }
    eventType?.let { put("event_type", it) }
    isDevMode?.let { put("is_dev_mode", it) }
    payloadSizeBytes?.let { put("payload_size_bytes", it) }
    requestId?.let { put("request_id", it) }
    thirdPartyAppName?.let { put("third_party_app_name", it) }
    videoCodec?.let { put("video_codec", it) }
    videoSourceType?.let { put("video_source_type", it) }
    videoTransferDurationMs?.let { put("video_transfer_duration_ms", it) }
  }

  // This is the entry point for the Builder path. Each call returns a separate Builder with its
  // own empty fields.
  companion object {
    // Returns a Builder with the corresponding analytics event information.
    fun builder(analytics: Analytics): Builder = Builder(analytics)
  }

  // A Builder has a set of parameters for the event and emits it to the specified
  // {@link Analytics}.
  class Builder(
      internal val analytics: Analytics,
  ) {
    /**
     * Mirrors the event's fields, which stay null until the matching setter runs. The Builder
     * setters take only non-null values, so a field cannot be cleared back to null once it is set.
     */
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var deviceIdentifier: String? = null
    internal var deviceSocBuildVersion: String? = null
    internal var deviceType: String? = null
    internal var displaySessionId: String? = null
    internal var durationSeconds: Int? = null
    internal var eventType: WearablesSDKDisplayEventType? = null
    internal var isDevMode: Boolean? = null
    internal var payloadSizeBytes: Int? = null
    internal var requestId: String? = null
    internal var thirdPartyAppName: String? = null
    internal var videoCodec: String? = null
    internal var videoSourceType: String? = null
    internal var videoTransferDurationMs: Int? = null

    /**
     * Returns this Builder so calls chain, e.g.
     * builder(a).setEventType(t).setDurationSeconds(5).log().
     */
    fun setDatErrorDescription(datErrorDescription: String): Builder = apply {
      this.datErrorDescription = datErrorDescription
    }

    fun setDatErrorInternalError(datErrorInternalError: String): Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    fun setDatErrorName(datErrorName: String): Builder = apply { this.datErrorName = datErrorName }

    fun setDatErrorType(datErrorType: String): Builder = apply { this.datErrorType = datErrorType }

    fun setDeviceIdentifier(deviceIdentifier: String): Builder = apply { this.deviceIdentifier = deviceIdentifier }

    fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    fun setDeviceType(deviceType: String): Builder = apply { this.deviceType = deviceType }

    fun setDisplaySessionId(displaySessionId: String): Builder = apply { this.displaySessionId = displaySessionId }

    fun setDurationSeconds(durationSeconds: Int): Builder = apply { this.durationSeconds = durationSeconds }

    fun setEventType(eventType: WearablesSDKDisplayEventType): Builder = apply { this.eventType = eventType }

    fun setIsDevMode(isDevMode: Boolean): Builder = apply { this.isDevMode = isDevMode }

    fun setPayloadSizeBytes(payloadSizeBytes: Int): Builder = apply { this.payloadSizeBytes = payloadSizeBytes }

    fun setRequestId(requestId: String): Builder = apply { this.requestId = requestId }

    fun setThirdPartyAppName(thirdPartyAppName: String): Builder = apply { this.thirdPartyAppName = thirdPartyAppName }

    fun setVideoCodec(videoCodec: String): Builder = apply { this.videoCodec = videoCodec }

    fun setVideoSourceType(videoSourceType: String): Builder = apply { this.videoSourceType = videoSourceType }

    fun setVideoTransferDurationMs(videoTransferDurationMs: Int): Builder = apply { this.videoTransferDurationMs = videoTransferDurationMs }

    // Emits the event.
    fun log() {
      // A fresh event is created on every log call. Logging the same Builder twice therefore emits
      // two separate events with identical values, and the Builder stays reusable.
      val event =
          WearablesSDKDisplayEvent(analytics).apply {
            // this@Builder is needed because inside apply an unqualified name resolves to the
            // event's own field of the same name. Only non-null Builder values are copied, so
            // unset fields stay null on the event.
            this@Builder.datErrorDescription?.let { setDatErrorDescription(it) }
            this@Builder.datErrorInternalError?.let { setDatErrorInternalError(it) }
            this@Builder.datErrorName?.let { setDatErrorName(it) }
            this@Builder.datErrorType?.let { setDatErrorType(it) }
            this@Builder.deviceIdentifier?.let { setDeviceIdentifier(it) }
            this@Builder.deviceSocBuildVersion?.let { setDeviceSocBuildVersion(it) }
            this@Builder.deviceType?.let { setDeviceType(it) }
            this@Builder.displaySessionId?.let { setDisplaySessionId(it) }
            this@Builder.durationSeconds?.let { setDurationSeconds(it) }
            this@Builder.eventType?.let { setEventType(it) }
            this@Builder.isDevMode?.let { setIsDevMode(it) }
            this@Builder.payloadSizeBytes?.let { setPayloadSizeBytes(it) }
            this@Builder.requestId?.let { setRequestId(it) }
            this@Builder.thirdPartyAppName?.let { setThirdPartyAppName(it) }
            this@Builder.videoCodec?.let { setVideoCodec(it) }
            this@Builder.videoSourceType?.let { setVideoSourceType(it) }
            this@Builder.videoTransferDurationMs?.let { setVideoTransferDurationMs(it) }
          }
      // The event is logged only after all the copies finish, so analytics receives the complete
      // set of values.
      event.log()
    }
  }
}
