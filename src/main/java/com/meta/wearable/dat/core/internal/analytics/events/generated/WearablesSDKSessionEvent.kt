/*
 * Builds one analytics event for a wearable device session and hands it to an Analytics sink. The
 * event always carries a device identifier and session state, plus thirteen optional fields that
 * stay null until set. A caller either fills a Builder with non-null setters and calls
 * Builder.log(), or sets fields on an event and calls its log(). Builder.log() makes a fresh
 * event, copies each non-null builder field into it through the event's setters, and logs it.
 * getEventData and toMap expose the same values in two shapes: the data object keeps nulls, while
 * the map leaves unset fields out.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Each instance is one event, and the Analytics it holds is where log() delivers it.
 */
class WearablesSDKSessionEvent
internal constructor(
    internal val deviceIdentifier: String,
    internal val sessionState: WearablesSDKSessionState,
    internal val analytics: Analytics
) : AnalyticsEvent<WearablesSDKSessionEventData> {
  // The name is fixed, so every instance reports the same event name whatever its field values.
  override val eventName: String
    get() = "ar_wearables_sdk_session_event"

  // Arguments are passed by position, so their order must match the parameters of
  // WearablesSDKSessionEventData; because most are String?, swapping two of them would still
  // compile and silently swap the values. Unset fields go in as null.
  override fun getEventData(): WearablesSDKSessionEventData =
        WearablesSDKSessionEventData(
            deviceIdentifier,
            sessionState,
            datErrorDescription,
            datErrorInternalError,
            datErrorName,
            datErrorType,
            deviceSocBuildVersion,
            dwaLaunchStatus,
            dwaVersionCode,
            dwaVersionName,
            error,
            isDevMode,
            previousSessionState,
            sessionId,
            thirdPartyAppName,
        )

  // A null in any optional field means unset, and toMap leaves that key out.
  internal var datErrorDescription: String? = null

  internal var datErrorInternalError: String? = null

  internal var datErrorName: String? = null

  internal var datErrorType: String? = null

  internal var deviceSocBuildVersion: String? = null

  internal var dwaLaunchStatus: String? = null

  // Only null counts as unset here, so a version code of 0 still reaches the map.
  internal var dwaVersionCode: Int? = null

  internal var dwaVersionName: String? = null

  internal var error: String? = null

  // Null and false mean different things: false is written to the map as is_dev_mode, while null
  // leaves the key out.
  internal var isDevMode: Boolean? = null

  internal var previousSessionState: WearablesSDKSessionState? = null

  internal var sessionId: String? = null

  internal var thirdPartyAppName: String? = null

  /** Description of the `DATError`. */
  fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKSessionEvent = apply {
    // Event setters accept null, so passing null clears a value set earlier; each setter returns
    // this so calls can be chained.
    this.datErrorDescription = datErrorDescription
  }

  /** Internal details of the `DATError`. */
  fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKSessionEvent = apply {
    this.datErrorInternalError = datErrorInternalError
  }

  /** Name of the `DATError`. */
  fun setDatErrorName(datErrorName: String?): WearablesSDKSessionEvent = apply {
    this.datErrorName = datErrorName
  }

  /** Type of the `DATError`. */
  fun setDatErrorType(datErrorType: String?): WearablesSDKSessionEvent = apply {
    this.datErrorType = datErrorType
  }

  /** Build version of the device SoC. */
  fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKSessionEvent = apply {
    this.deviceSocBuildVersion = deviceSocBuildVersion
  }

  /** Status of the DWA launch. */
  fun setDwaLaunchStatus(dwaLaunchStatus: String?): WearablesSDKSessionEvent = apply {
    this.dwaLaunchStatus = dwaLaunchStatus
  }

  /** Version code of the DWA application. */
  fun setDwaVersionCode(dwaVersionCode: Int?): WearablesSDKSessionEvent = apply {
    this.dwaVersionCode = dwaVersionCode
  }

  /** Version name of the DWA application. */
  fun setDwaVersionName(dwaVersionName: String?): WearablesSDKSessionEvent = apply {
    this.dwaVersionName = dwaVersionName
  }

  /** Error message related to the current process. */
  fun setError(error: String?): WearablesSDKSessionEvent = apply { this.error = error }

  /** Indicates whether dev mode is currently enabled */
  fun setIsDevMode(isDevMode: Boolean?): WearablesSDKSessionEvent = apply {
    this.isDevMode = isDevMode
  }

  /** Previous `WearablesSDKSessionState` of the session. */
  fun setPreviousSessionState(
      previousSessionState: WearablesSDKSessionState?
  ): WearablesSDKSessionEvent = apply { this.previousSessionState = previousSessionState }

  /** `DeviceSession` id corresponding to the event being logged. */
  fun setSessionId(sessionId: String?): WearablesSDKSessionEvent = apply {
    this.sessionId = sessionId
  }

  /** The name of app that created the session. */
  fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKSessionEvent = apply {
    this.thirdPartyAppName = thirdPartyAppName
  }

  // The two required keys are always present; each optional key is added only when its field is
  // non-null. For example, with only sessionId set, the map holds three entries:
  // device_identifier, session_state and session_id.
  override fun toMap(): Map<String, Any> = buildMap {
    put("device_identifier", deviceIdentifier)
    // The state object is stored as it is, not converted to text, which is why the map's value
    // type is Any.
    put("session_state", sessionState)

    datErrorDescription?.let { put("dat_error_description", it) }

    datErrorInternalError?.let { put("dat_error_internal_error", it) }

    datErrorName?.let { put("dat_error_name", it) }

    datErrorType?.let { put("dat_error_type", it) }

    deviceSocBuildVersion?.let { put("device_soc_build_version", it) }

    dwaLaunchStatus?.let { put("dwa_launch_status", it) }

    dwaVersionCode?.let { put("dwa_version_code", it) }

    dwaVersionName?.let { put("dwa_version_name", it) }

    error?.let { put("error", it) }

    isDevMode?.let { put("is_dev_mode", it) }

    previousSessionState?.let { put("previous_session_state", it) }

    sessionId?.let { put("session_id", it) }

    thirdPartyAppName?.let { put("third_party_app_name", it) }
  }
  companion object {
    /**
     * Only forwards its arguments to the Builder constructor, which is also public, so both ways
     * give the same builder.
     */
    fun builder(
        deviceIdentifier: String,
        sessionState: WearablesSDKSessionState,
        analytics: Analytics
    ): Builder =
        Builder(
            deviceIdentifier = deviceIdentifier,
            sessionState = sessionState,
            analytics = analytics,
        )
  }

  // Keeps its own copy of the thirteen optional fields, separate from any event. Its setters take
  // non-null values, so once a field is set it can be overwritten but not cleared back to null.
  class Builder(
      internal val deviceIdentifier: String,
      internal val sessionState: WearablesSDKSessionState,
      internal val analytics: Analytics
  ) {

    internal var datErrorDescription: String? = null

    internal var datErrorInternalError: String? = null

    internal var datErrorName: String? = null

    internal var datErrorType: String? = null

    internal var deviceSocBuildVersion: String? = null

    internal var dwaLaunchStatus: String? = null

    internal var dwaVersionCode: Int? = null

    internal var dwaVersionName: String? = null

    internal var error: String? = null

    internal var isDevMode: Boolean? = null

    internal var previousSessionState: WearablesSDKSessionState? = null

    internal var sessionId: String? = null

    internal var thirdPartyAppName: String? = null

    /** Description of the `DATError`. */
    fun setDatErrorDescription(datErrorDescription: String) = apply {
      this.datErrorDescription = datErrorDescription
    }

    /** Internal details of the `DATError`. */
    fun setDatErrorInternalError(datErrorInternalError: String) = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    /** Name of the `DATError`. */
    fun setDatErrorName(datErrorName: String) = apply { this.datErrorName = datErrorName }

    /** Type of the `DATError`. */
    fun setDatErrorType(datErrorType: String) = apply { this.datErrorType = datErrorType }

    /** Build version of the device SoC. */
    fun setDeviceSocBuildVersion(deviceSocBuildVersion: String) = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    /** Status of the DWA launch. */
    fun setDwaLaunchStatus(dwaLaunchStatus: String) = apply {
      this.dwaLaunchStatus = dwaLaunchStatus
    }

    /** Version code of the DWA application. */
    fun setDwaVersionCode(dwaVersionCode: Int) = apply { this.dwaVersionCode = dwaVersionCode }

    /** Version name of the DWA application. */
    fun setDwaVersionName(dwaVersionName: String) = apply {
      this.dwaVersionName = dwaVersionName
    }

    /** Error message related to the current process. */
    fun setError(error: String) = apply { this.error = error }

    /** Indicates whether dev mode is currently enabled */
    fun setIsDevMode(isDevMode: Boolean) = apply { this.isDevMode = isDevMode }

    /** Previous `WearablesSDKSessionState` of the session. */
    fun setPreviousSessionState(previousSessionState: WearablesSDKSessionState) = apply {
      this.previousSessionState = previousSessionState
    }

    /** `DeviceSession` id corresponding to the event being logged. */
    fun setSessionId(sessionId: String) = apply { this.sessionId = sessionId }

    /** The name of app that created the session. */
    fun setThirdPartyAppName(thirdPartyAppName: String) = apply {
      this.thirdPartyAppName = thirdPartyAppName
    }

    fun log() {
      // Each call makes a new event, so calling log() twice sends two events with the same values,
      // and the builder can keep being changed and reused afterwards.
      WearablesSDKSessionEvent(
              deviceIdentifier = deviceIdentifier,
              sessionState = sessionState,
              analytics = analytics,
          )
          .apply {
            // Values are read from the builder, not from the new event.
            this@Builder.datErrorDescription?.let { setDatErrorDescription(it) }
            // Inside apply the receiver is the new event, whose fields have the same names and are
            // still null. Without the this@Builder qualifier every read would see null and nothing
            // would be copied.
            this@Builder.datErrorInternalError?.let { setDatErrorInternalError(it) }
            this@Builder.datErrorName?.let { setDatErrorName(it) }
            this@Builder.datErrorType?.let { setDatErrorType(it) }
            this@Builder.deviceSocBuildVersion?.let { setDeviceSocBuildVersion(it) }
            this@Builder.dwaLaunchStatus?.let { setDwaLaunchStatus(it) }
            this@Builder.dwaVersionCode?.let { setDwaVersionCode(it) }
            this@Builder.dwaVersionName?.let { setDwaVersionName(it) }
            this@Builder.error?.let { setError(it) }
            this@Builder.isDevMode?.let { setIsDevMode(it) }
            this@Builder.previousSessionState?.let { setPreviousSessionState(it) }
            this@Builder.sessionId?.let { setSessionId(it) }
            // A builder field that was never set stays null on the event, so toMap leaves its key
            // out as well.
            this@Builder.thirdPartyAppName?.let { setThirdPartyAppName(it) }
          }
          .log()
    }
  }

  // Hands the whole event to analytics.logEvent. No field is checked or reset first, so a second
  // call hands over the same values again.
  override fun log() {
    analytics.logEvent(this)
  }

  // Fills the four DATError fields from one DatErrorAnalytics, overwriting anything set on them
  // before, and returns this for chaining. It leaves the separate error field alone, and the
  // Builder has no matching method, so this only works on an event.
  fun setDatError(error: DatErrorAnalytics) = apply {
    setDatErrorName(error.name)
    setDatErrorType(error.type)
    setDatErrorDescription(error.description)
    setDatErrorInternalError(error.internalError)
  }
}
