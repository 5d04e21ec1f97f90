/*
 * Records one speech analytics event and sends it through an Analytics instance under a fixed
 * event name. There are two ways to fill it. The Builder takes only non-null values and, in log,
 * copies each value that was set onto a new event. Callers can also fill an event directly through
 * its nullable setters, which can clear a field as well as set it. Logging passes the whole event
 * to analytics.logEvent, which then has both getEventData and toMap on hand.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Every field starts as null and nothing is checked, so an event with no fields set can still be
 * logged. Each setter returns the same instance, so calls can be chained.
 */
class WearablesSDKSpeechEvent(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKSpeechEventData> {
  companion object {
    /**
     * Each call makes a new, empty Builder. Builders share nothing except the analytics reference
     * passed in here.
     */
    fun builder(analytics: Analytics): Builder {
      return Builder(analytics)
    }
  }

  /**
   * The internal constructor means code outside the module must go through builder(). The setters
   * here accept only non-null values, so a field cannot be cleared once set. Setting a field twice
   * keeps the last value.
   */
  class Builder internal constructor(internal val analytics: Analytics) {
    internal var datErrorDescription: String? = null
    internal var datErrorInternalError: String? = null
    internal var datErrorName: String? = null
    internal var datErrorType: String? = null
    internal var deviceIdentifier: String? = null
    internal var deviceSocBuildVersion: String? = null
    internal var durationMs: Int? = null
    internal var eventType: WearablesSDKSpeechEventType? = null
    internal var finalTranscriptionCount: Int? = null
    internal var isDevMode: Boolean? = null
    internal var locale: String? = null
    internal var partialTranscriptionCount: Int? = null
    internal var sessionId: String? = null
    internal var thirdPartyAppName: String? = null

    fun setDatErrorDescription(datErrorDescription: String) = apply {
      this.datErrorDescription = datErrorDescription
    }

    fun setDatErrorInternalError(datErrorInternalError: String) = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    fun setDatErrorName(datErrorName: String) = apply { this.datErrorName = datErrorName }

    fun setDatErrorType(datErrorType: String) = apply { this.datErrorType = datErrorType }

    fun setDeviceIdentifier(deviceIdentifier: String) = apply {
      this.deviceIdentifier = deviceIdentifier
    }

    fun setDeviceSocBuildVersion(deviceSocBuildVersion: String) = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    fun setDurationMs(durationMs: Int) = apply { this.durationMs = durationMs }

    fun setEventType(eventType: WearablesSDKSpeechEventType) = apply {
      this.eventType = eventType
    }

    fun setFinalTranscriptionCount(finalTranscriptionCount: Int) = apply {
      this.finalTranscriptionCount = finalTranscriptionCount
    }

    fun setIsDevMode(isDevMode: Boolean) = apply { this.isDevMode = isDevMode }

    fun setLocale(locale: String) = apply { this.locale = locale }

    fun setPartialTranscriptionCount(partialTranscriptionCount: Int) = apply {
      this.partialTranscriptionCount = partialTranscriptionCount
    }

    fun setSessionId(sessionId: String) = apply { this.sessionId = sessionId }

    fun setThirdPartyAppName(thirdPartyAppName: String) = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    /**
     * A new event is built on each call, so calling log twice sends two separate events with the
     * same values. The builder stays usable after log. Fields still null are skipped, which leaves
     * the event's own null default in place.
     */
    fun log() {
      val e = WearablesSDKSpeechEvent(analytics)
      datErrorDescription?.let { e.setDatErrorDescription(it) }
      datErrorInternalError?.let { e.setDatErrorInternalError(it) }
      datErrorName?.let { e.setDatErrorName(it) }
      datErrorType?.let { e.setDatErrorType(it) }
      deviceIdentifier?.let { e.setDeviceIdentifier(it) }
      deviceSocBuildVersion?.let { e.setDeviceSocBuildVersion(it) }
      durationMs?.let { e.setDurationMs(it) }
      eventType?.let { e.setEventType(it) }
      finalTranscriptionCount?.let { e.setFinalTranscriptionCount(it) }
      isDevMode?.let { e.setIsDevMode(it) }
      locale?.let { e.setLocale(it) }
      partialTranscriptionCount?.let {
        e.setPartialTranscriptionCount(it)
      }
      sessionId?.let { e.setSessionId(it) }
      thirdPartyAppName?.let { e.setThirdPartyAppName(it) }
      // All copying is done before this call, so analytics gets a fully populated event object
      // rather than a map.
      e.log()
    }
  }

  /**
   * These mirror the Builder fields one for one. Adding a field means updating the Builder, its
   * log copy, getEventData and toMap together.
   */
  internal var datErrorDescription: String? = null
  internal var datErrorInternalError: String? = null
  internal var datErrorName: String? = null
  internal var datErrorType: String? = null
  internal var deviceIdentifier: String? = null
  internal var deviceSocBuildVersion: String? = null
  internal var durationMs: Int? = null
  internal var eventType: WearablesSDKSpeechEventType? = null
  internal var finalTranscriptionCount: Int? = null
  internal var isDevMode: Boolean? = null
  internal var locale: String? = null
  internal var partialTranscriptionCount: Int? = null
  internal var sessionId: String? = null
  internal var thirdPartyAppName: String? = null

  /**
   * The getter returns the same constant for every instance and is independent of any field.
   */
  override val eventName: String get() = "ar_wearables_sdk_speech_event"

  /**
   * Unlike toMap, this passes every field through, nulls included, so unset fields appear here as
   * null instead of being absent.
   */
  override fun getEventData(): WearablesSDKSpeechEventData =
      WearablesSDKSpeechEventData(
          datErrorDescription = datErrorDescription,
          datErrorInternalError = datErrorInternalError,
          datErrorName = datErrorName,
          datErrorType = datErrorType,
          deviceIdentifier = deviceIdentifier,
          deviceSocBuildVersion = deviceSocBuildVersion,
          durationMs = durationMs,
          eventType = eventType,
          finalTranscriptionCount = finalTranscriptionCount,
          isDevMode = isDevMode,
          locale = locale,
          partialTranscriptionCount = partialTranscriptionCount,
          sessionId = sessionId,
          thirdPartyAppName = thirdPartyAppName,
      )

  /**
   * Logging does not reset the fields, so calling log again sends the same values a second time.
   */
  override fun log() {
    analytics.logEvent(this)
  }

  /**
   * This overwrites all four dat error fields from one error value. It replaces any of them set
   * one by one earlier, so call it before the individual setters if they should win.
   */
  fun setDatError(error: DatErrorAnalytics) = apply {
    this.setDatErrorName(error.name)
    this.setDatErrorType(error.type)
    this.setDatErrorDescription(error.description)
    this.setDatErrorInternalError(error.internalError)
  }

  /**
   * These setters take nullable values, so passing null clears a field that the Builder could not
   * clear.
   */
  fun setDatErrorDescription(datErrorDescription: String?) = apply {
    this.datErrorDescription = datErrorDescription
  }

  fun setDatErrorInternalError(datErrorInternalError: String?) = apply {
    this.datErrorInternalError = datErrorInternalError
  }

  fun setDatErrorName(datErrorName: String?) = apply { this.datErrorName = datErrorName }

  fun setDatErrorType(datErrorType: String?) = apply { this.datErrorType = datErrorType }

  fun setDeviceIdentifier(deviceIdentifier: String?) = apply {
    this.deviceIdentifier = deviceIdentifier
  }

  fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?) = apply {
    this.deviceSocBuildVersion = deviceSocBuildVersion
  }

  fun setDurationMs(durationMs: Int?) = apply { this.durationMs = durationMs }

  fun setEventType(eventType: WearablesSDKSpeechEventType?) = apply { this.eventType = eventType }

  fun setFinalTranscriptionCount(finalTranscriptionCount: Int?) = apply {
    this.finalTranscriptionCount = finalTranscriptionCount
  }

  fun setIsDevMode(isDevMode: Boolean?) = apply { this.isDevMode = isDevMode }

  fun setLocale(locale: String?) = apply { this.locale = locale }

  fun setPartialTranscriptionCount(partialTranscriptionCount: Int?) = apply {
    this.partialTranscriptionCount = partialTranscriptionCount
  }

  fun setSessionId(sessionId: String?) = apply { this.sessionId = sessionId }

  fun setThirdPartyAppName(thirdPartyAppName: String?) = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  /**
   * Only non-null fields become entries. For example, with only durationMs = 1200 and locale =
   * "en_US" set, the result is the two entries "duration_ms" to 1200 and "locale" to "en_US". The
   * event_type value is the enum object itself, not its name. A new map is built on every call, so
   * changing it does not affect the event.
   */
  override fun toMap(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()
    datErrorDescription?.let { map.put("dat_error_description", it) }
    datErrorInternalError?.let { map.put("dat_error_internal_error", it) }
    datErrorName?.let { map.put("dat_error_name", it) }
    datErrorType?.let { map.put("dat_error_type", it) }
    deviceIdentifier?.let { map.put("device_identifier", it) }
    deviceSocBuildVersion?.let { map.put("device_soc_build_version", it) }
    durationMs?.let { map.put("duration_ms", it) }
    eventType?.let { map.put("event_type", it) }
    finalTranscriptionCount?.let { map.put("final_transcription_count", it) }
    isDevMode?.let { map.put("is_dev_mode", it) }
    locale?.let { map.put("locale", it) }
    partialTranscriptionCount?.let { map.put("partial_transcription_count", it) }
    sessionId?.let { map.put("session_id", it) }
    thirdPartyAppName?.let { map.put("third_party_app_name", it) }
    return map
  }
}
