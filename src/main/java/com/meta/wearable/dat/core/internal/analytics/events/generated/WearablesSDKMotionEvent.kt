package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import java.util.LinkedHashMap

/** Analytics event logger for Wearables SDK Motion Event. */
public class WearablesSDKMotionEvent(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKMotionEventData> {
  /**
   * A fixed name shared by every instance. Only the field values differ between logged events.
   */
  override val eventName: String
    get() = "ar_wearables_sdk_motion_event"

  /**
   * A new snapshot is built on every read, so it always reflects the field values at the moment of
   * access, including changes made after an earlier read.
   */
  override fun getEventData(): WearablesSDKMotionEventData =
        WearablesSDKMotionEventData(
            datErrorDescription = datErrorDescription,
            datErrorInternalError = datErrorInternalError,
            datErrorName = datErrorName,
            datErrorType = datErrorType,
            deviceIdentifier = deviceIdentifier,
            deviceSocBuildVersion = deviceSocBuildVersion,
            droppedSampleCount = droppedSampleCount,
            durationSeconds = durationSeconds,
            eventType = eventType,
            isDevMode = isDevMode,
            requestedSources = requestedSources,
            sampleCount = sampleCount,
            samplingRate = samplingRate,
            sessionId = sessionId,
            thirdPartyAppName = thirdPartyAppName,
        )

  /**
   * Every field starts as null, and null means "not reported": toMap omits it.
   */
  internal var datErrorDescription: String? = null

  internal var datErrorInternalError: String? = null

  internal var datErrorName: String? = null

  internal var datErrorType: String? = null

  internal var deviceIdentifier: String? = null

  internal var deviceSocBuildVersion: String? = null

  internal var droppedSampleCount: Int? = null

  internal var durationSeconds: Int? = null

  internal var eventType: WearablesSDKMotionEventType? = null

  internal var isDevMode: Boolean? = null

  internal var requestedSources: String? = null

  internal var sampleCount: Int? = null

  internal var samplingRate: String? = null

  internal var sessionId: String? = null

  internal var thirdPartyAppName: String? = null

  /** A detailed description of the Dat Error */
  public fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKMotionEvent = apply {
    // Passing null clears a value set earlier, so it drops out of toMap.
    this.datErrorDescription = datErrorDescription
  }

  /** The internal error details for a Dat Error */
  public fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKMotionEvent =
      apply {
        this.datErrorInternalError = datErrorInternalError
      }

  /** The name of the Dat Error */
  public fun setDatErrorName(datErrorName: String?): WearablesSDKMotionEvent = apply {
    this.datErrorName = datErrorName
  }

  /** The type of the Dat Error */
  public fun setDatErrorType(datErrorType: String?): WearablesSDKMotionEvent = apply {
    this.datErrorType = datErrorType
  }

  /** Unique identifier of device used */
  public fun setDeviceIdentifier(deviceIdentifier: String?): WearablesSDKMotionEvent = apply {
    this.deviceIdentifier = deviceIdentifier
  }

  /** The SoC build version string reported by the connected Wearable device */
  public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKMotionEvent =
      apply {
        this.deviceSocBuildVersion = deviceSocBuildVersion
      }

  /** Count of dropped motion samples. */
  public fun setDroppedSampleCount(droppedSampleCount: Int?): WearablesSDKMotionEvent = apply {
    this.droppedSampleCount = droppedSampleCount
  }

  /** Duration of the motion stream session in seconds. */
  public fun setDurationSeconds(durationSeconds: Int?): WearablesSDKMotionEvent = apply {
    this.durationSeconds = durationSeconds
  }

  /** Type of the motion event. */
  public fun setEventType(eventType: WearablesSDKMotionEventType?): WearablesSDKMotionEvent =
      apply {
        this.eventType = eventType
      }

  /** Whether dev mode is on. */
  public fun setIsDevMode(isDevMode: Boolean?): WearablesSDKMotionEvent = apply {
    this.isDevMode = isDevMode
  }

  /** Motion sources requested by the third-party app. */
  public fun setRequestedSources(requestedSources: String?): WearablesSDKMotionEvent = apply {
    this.requestedSources = requestedSources
  }

  /** Count of motion samples. */
  public fun setSampleCount(sampleCount: Int?): WearablesSDKMotionEvent = apply {
    this.sampleCount = sampleCount
  }

  /** Sampling rate of the motion data. */
  public fun setSamplingRate(samplingRate: String?): WearablesSDKMotionEvent = apply {
    this.samplingRate = samplingRate
  }

  /** Identifier of the session. */
  public fun setSessionId(sessionId: String?): WearablesSDKMotionEvent = apply {
    this.sessionId = sessionId
  }

  /** Name of the third-party application. */
  public fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKMotionEvent = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  /** Sets all Dat Error fields from the given error. */
  public fun setDatError(error: DatErrorAnalytics): WearablesSDKMotionEvent = apply {
    // Overwrites all four Dat Error fields in one call, even ones already set individually. A
    // later call to an individual setter can still replace any one of them.
    datErrorName = error.name
    datErrorType = error.type
    datErrorDescription = error.description
    datErrorInternalError = error.internalError
  }

  /**
   * Hands this mutable instance to the analytics sink. Setters called on the same instance after
   * this do not log anything by themselves; another log call is needed.
   */
  override fun log() {
    analytics.logEvent(this)
  }

  /**
   * Builds the map sent with the event. Null fields are left out entirely rather than stored as
   * null, which matches the non-null Any value type. LinkedHashMap keeps insertion order, so keys
   * come out in the order listed here. For example, with only sampleCount = 120 and isDevMode =
   * false set, the map is {sample_count=120, is_dev_mode=false}.
   */
  override fun toMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
    datErrorDescription?.let { put("dat_error_description", it) }
    datErrorInternalError?.let { put("dat_error_internal_error", it) }
    datErrorName?.let { put("dat_error_name", it) }
    datErrorType?.let { put("dat_error_type", it) }
    deviceIdentifier?.let { put("device_identifier", it) }
    deviceSocBuildVersion?.let { put("device_soc_build_version", it) }
    droppedSampleCount?.let { put("dropped_sample_count", it) }
    durationSeconds?.let { put("duration_seconds", it) }
    // The enum value itself is stored, not its name, so any string conversion happens wherever the
    // map is consumed.
    eventType?.let { put("event_type", it) }
    isDevMode?.let { put("is_dev_mode", it) }
    requestedSources?.let { put("requested_sources", it) }
    sampleCount?.let { put("sample_count", it) }
    samplingRate?.let { put("sampling_rate", it) }
    sessionId?.let { put("session_id", it) }
    thirdPartyAppName?.let { put("third_party_app_name", it) }
  }

  /**
   * Collects values and creates the event only when log is called. Its setters take non-null
   * arguments, so once a field is set it can be replaced but not cleared back to null.
   */
  public class Builder(internal val analytics: Analytics) {

    internal var datErrorDescription: String? = null

    internal var datErrorInternalError: String? = null

    internal var datErrorName: String? = null

    internal var datErrorType: String? = null

    internal var deviceIdentifier: String? = null

    internal var deviceSocBuildVersion: String? = null

    internal var droppedSampleCount: Int? = null

    internal var durationSeconds: Int? = null

    internal var eventType: WearablesSDKMotionEventType? = null

    internal var isDevMode: Boolean? = null

    internal var requestedSources: String? = null

    internal var sampleCount: Int? = null

    internal var samplingRate: String? = null

    internal var sessionId: String? = null

    internal var thirdPartyAppName: String? = null

    /** A detailed description of the Dat Error */
    public fun setDatErrorDescription(datErrorDescription: String): Builder = apply {
      this.datErrorDescription = datErrorDescription
    }

    /** The internal error details for a Dat Error */
    public fun setDatErrorInternalError(datErrorInternalError: String): Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    /** The name of the Dat Error */
    public fun setDatErrorName(datErrorName: String): Builder = apply {
      this.datErrorName = datErrorName
    }

    /** The type of the Dat Error */
    public fun setDatErrorType(datErrorType: String): Builder = apply {
      this.datErrorType = datErrorType
    }

    /** Unique identifier of device used */
    public fun setDeviceIdentifier(deviceIdentifier: String): Builder = apply {
      this.deviceIdentifier = deviceIdentifier
    }

    /** The SoC build version string reported by the connected Wearable device */
    public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    /** Count of dropped motion samples. */
    public fun setDroppedSampleCount(droppedSampleCount: Int): Builder = apply {
      this.droppedSampleCount = droppedSampleCount
    }

    /** Duration of the motion stream session in seconds. */
    public fun setDurationSeconds(durationSeconds: Int): Builder = apply {
      this.durationSeconds = durationSeconds
    }

    /** Type of the motion event. */
    public fun setEventType(eventType: WearablesSDKMotionEventType): Builder = apply {
      this.eventType = eventType
    }

    /** Whether dev mode is on. */
    public fun setIsDevMode(isDevMode: Boolean): Builder = apply { this.isDevMode = isDevMode }

    /** Motion sources requested by the third-party app. */
    public fun setRequestedSources(requestedSources: String): Builder = apply {
      this.requestedSources = requestedSources
    }

    /** Count of motion samples. */
    public fun setSampleCount(sampleCount: Int): Builder = apply { this.sampleCount = sampleCount }

    /** Sampling rate of the motion data. */
    public fun setSamplingRate(samplingRate: String): Builder = apply {
      this.samplingRate = samplingRate
    }

    /** Identifier of the session. */
    public fun setSessionId(sessionId: String): Builder = apply { this.sessionId = sessionId }

    /** Name of the third-party application. */
    public fun setThirdPartyAppName(thirdPartyAppName: String): Builder = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    /**
     * Each call creates a fresh event from the builder's current values. Calling it twice logs two
     * separate events, and changing the builder afterwards does not affect events already logged.
     */
    public fun log() {
      val event = WearablesSDKMotionEvent(analytics)
      // Unset builder fields are skipped, so the matching event fields stay at their null default
      // and are left out of toMap.
      datErrorDescription?.let { event.setDatErrorDescription(it) }
      datErrorInternalError?.let { event.setDatErrorInternalError(it) }
      datErrorName?.let { event.setDatErrorName(it) }
      datErrorType?.let { event.setDatErrorType(it) }
      deviceIdentifier?.let { event.setDeviceIdentifier(it) }
      deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
      droppedSampleCount?.let { event.setDroppedSampleCount(it) }
      durationSeconds?.let { event.setDurationSeconds(it) }
      eventType?.let { event.setEventType(it) }
      isDevMode?.let { event.setIsDevMode(it) }
      requestedSources?.let { event.setRequestedSources(it) }
      sampleCount?.let { event.setSampleCount(it) }
      samplingRate?.let { event.setSamplingRate(it) }
      sessionId?.let { event.setSessionId(it) }
      thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
      event.log()
    }
  }

  public companion object {

    /**
     * Equivalent to calling the Builder constructor directly with the same analytics instance.
     */
    public fun builder(analytics: Analytics): Builder = Builder(analytics)
  }
}
