/*
 * Collects optional device-analytics fields on an event object and hands that object to an
 * Analytics instance when log() is called. Fields can be set directly on the event through chained
 * setters that accept null, or gathered on a Builder whose setters take only non-null values.
 * Builder.log() copies the Builder's non-null values into a fresh event and logs it. The event
 * exposes its values in two forms: getEventData() gives a typed data object that keeps nulls, and
 * toMap() gives snake_case keys with null fields left out. The event and Builder keep separate
 * copies of every field, so changing one never affects the other.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * The constructor is internal, so outside this module an event is only reached through the
 * companion's builder(); the analytics reference given here is the one log() reports to.
 */
class WearablesSDKDeviceAnalyticsEvent
internal constructor(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKDeviceAnalyticsEventData> {

  // Every field starts as null, meaning "not reported"; null fields are dropped by toMap() but
  // still passed as null into getEventData().
  internal var batteryLevel: kotlin.Int? = null
  internal var chargingState: kotlin.String? = null
  internal var datErrorDescription: kotlin.String? = null
  internal var datErrorInternalError: kotlin.String? = null
  internal var datErrorName: kotlin.String? = null
  internal var datErrorType: kotlin.String? = null
  internal var deviceIdentifier: kotlin.String? = null
  internal var deviceSocBuildVersion: kotlin.String? = null
  internal var donState: kotlin.String? = null
  internal var error: kotlin.String? = null
  internal var eventType: WearablesSDKDeviceAnalyticsEventType? = null
  internal var hingeState: kotlin.String? = null
  internal var isDevMode: kotlin.Boolean? = null
  internal var linkLevel: kotlin.String? = null
  internal var thermalLevel: kotlin.String? = null
  internal var thirdPartyAppName: kotlin.String? = null

  // The event name is the same constant for every instance, whatever fields are set.
  override val eventName: kotlin.String get() = "ar_wearables_sdk_device_analytics_event"

  // Builds a new data object from the field values at the moment of the call; later setter calls
  // reassign this event's fields and do not change an object already returned.
  override fun getEventData(): WearablesSDKDeviceAnalyticsEventData =
      WearablesSDKDeviceAnalyticsEventData(batteryLevel = batteryLevel,
          chargingState = chargingState,
          datErrorDescription = datErrorDescription,
          datErrorInternalError = datErrorInternalError,
          datErrorName = datErrorName,
          datErrorType = datErrorType,
          deviceIdentifier = deviceIdentifier,
          deviceSocBuildVersion = deviceSocBuildVersion,
          donState = donState,
          error = error,
          eventType = eventType,
          hingeState = hingeState,
          isDevMode = isDevMode,
          linkLevel = linkLevel,
          thermalLevel = thermalLevel,
          thirdPartyAppName = thirdPartyAppName)

  // Only non-null fields become entries, and a false Boolean or a zero Int is kept because only
  // null is filtered. Example: batteryLevel = 80, isDevMode = false, rest null gives
  // {"battery_level"=80, "is_dev_mode"=false}; an event with nothing set gives an empty map.
  // mutableMapOf keeps insertion order, so keys appear in the order of these lines.
  override fun toMap(): Map<kotlin.String, Any> =
      mutableMapOf<kotlin.String, Any>().apply {
        batteryLevel?.let { put("battery_level", (it as Any)) }
        chargingState?.let { put("charging_state", (it as Any)) }
        datErrorDescription?.let { put("dat_error_description", (it as Any)) }
        datErrorInternalError?.let { put("dat_error_internal_error", (it as Any)) }
        datErrorName?.let { put("dat_error_name", (it as Any)) }
        datErrorType?.let { put("dat_error_type", (it as Any)) }
        deviceIdentifier?.let { put("device_identifier", (it as Any)) }
        deviceSocBuildVersion?.let { put("device_soc_build_version", (it as Any)) }
        donState?.let { put("don_state", (it as Any)) }
        error?.let { put("error", (it as Any)) }
        // The enum value itself is stored under "event_type", not its name string.
        eventType?.let { put("event_type", (it as Any)) }
        hingeState?.let { put("hinge_state", (it as Any)) }
        isDevMode?.let { put("is_dev_mode", (it as Any)) }
        linkLevel?.let { put("link_level", (it as Any)) }
        thermalLevel?.let { put("thermal_level", (it as Any)) }
        thirdPartyAppName?.let { put("third_party_app_name", (it as Any)) }
      }

  // Nothing marks the event as sent, so calling this again passes the same object to logEvent
  // again with whatever values it holds then.
  override fun log() {
    analytics.logEvent(this)
  }

  // Event setters accept null, so passing null clears a field and removes its key from toMap();
  // each returns this event so calls can be chained.
  fun setBatteryLevel(batteryLevel: kotlin.Int?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.batteryLevel = batteryLevel
  }

  fun setChargingState(chargingState: kotlin.String?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.chargingState = chargingState
  }

  // Copies four properties from the error through the single setters in one chain; each returns
  // this same event, so all four land here and overwrite any values set earlier for those fields.
  fun setDatError(error: DatErrorAnalytics): WearablesSDKDeviceAnalyticsEvent =
      setDatErrorName(error.name)
          .setDatErrorType(error.type)
          .setDatErrorDescription(error.description)
          .setDatErrorInternalError(error.internalError)

  fun setDatErrorDescription(datErrorDescription: kotlin.String?): WearablesSDKDeviceAnalyticsEvent =
      apply {
        this.datErrorDescription = datErrorDescription
      }

  fun setDatErrorInternalError(datErrorInternalError: kotlin.String?): WearablesSDKDeviceAnalyticsEvent =
      apply {
        this.datErrorInternalError = datErrorInternalError
      }

  fun setDatErrorName(datErrorName: kotlin.String?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.datErrorName = datErrorName
  }

  fun setDatErrorType(datErrorType: kotlin.String?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.datErrorType = datErrorType
  }

  fun setDeviceIdentifier(deviceIdentifier: kotlin.String?): WearablesSDKDeviceAnalyticsEvent =
      apply {
        this.deviceIdentifier = deviceIdentifier
      }

  fun setDeviceSocBuildVersion(deviceSocBuildVersion: kotlin.String?): WearablesSDKDeviceAnalyticsEvent =
      apply {
        this.deviceSocBuildVersion = deviceSocBuildVersion
      }

  fun setDonState(donState: kotlin.String?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.donState = donState
  }

  fun setError(error: kotlin.String?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.error = error
  }

  fun setEventType(eventType: WearablesSDKDeviceAnalyticsEventType?):
      WearablesSDKDeviceAnalyticsEvent = apply {
    this.eventType = eventType
  }

  fun setHingeState(hingeState: kotlin.String?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.hingeState = hingeState
  }

  fun setIsDevMode(isDevMode: kotlin.Boolean?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.isDevMode = isDevMode
  }

  fun setLinkLevel(linkLevel: kotlin.String?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.linkLevel = linkLevel
  }

  fun setThermalLevel(thermalLevel: kotlin.String?): WearablesSDKDeviceAnalyticsEvent = apply {
    this.thermalLevel = thermalLevel
  }

  fun setThirdPartyAppName(thirdPartyAppName: kotlin.String?): WearablesSDKDeviceAnalyticsEvent =
      apply {
        this.thirdPartyAppName = thirdPartyAppName
      }

  // A separate holder with its own copy of every field; its setters take non-null values only, so
  // once a Builder field is set it can be overwritten but never cleared back to null.
  class Builder internal constructor(internal val analytics: Analytics) {
    internal var batteryLevel: kotlin.Int? = null
    internal var chargingState: kotlin.String? = null
    internal var datErrorDescription: kotlin.String? = null
    internal var datErrorInternalError: kotlin.String? = null
    internal var datErrorName: kotlin.String? = null
    internal var datErrorType: kotlin.String? = null
    internal var deviceIdentifier: kotlin.String? = null
    internal var deviceSocBuildVersion: kotlin.String? = null
    internal var donState: kotlin.String? = null
    internal var error: kotlin.String? = null
    internal var eventType: WearablesSDKDeviceAnalyticsEventType? = null
    internal var hingeState: kotlin.String? = null
    internal var isDevMode: kotlin.Boolean? = null
    internal var linkLevel: kotlin.String? = null
    internal var thermalLevel: kotlin.String? = null
    internal var thirdPartyAppName: kotlin.String? = null

    /**
     * Like every Builder setter, this only records the value on the Builder; no event exists until
     * log() is called.
     */
    fun setBatteryLevel(batteryLevel: kotlin.Int): WearablesSDKDeviceAnalyticsEvent.Builder =
        apply {
          this.batteryLevel = batteryLevel
        }

    fun setChargingState(chargingState: kotlin.String): WearablesSDKDeviceAnalyticsEvent.Builder =
        apply {
          this.chargingState = chargingState
        }

    fun setDatErrorDescription(datErrorDescription: kotlin.String):
        WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.datErrorDescription = datErrorDescription
    }

    fun setDatErrorInternalError(datErrorInternalError: kotlin.String):
        WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.datErrorInternalError = datErrorInternalError
    }

    fun setDatErrorName(datErrorName: kotlin.String):
        WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.datErrorName = datErrorName
    }

    fun setDatErrorType(datErrorType: kotlin.String):
        WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.datErrorType = datErrorType
    }

    fun setDeviceIdentifier(deviceIdentifier: kotlin.String):
        WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.deviceIdentifier = deviceIdentifier
    }

    fun setDeviceSocBuildVersion(deviceSocBuildVersion: kotlin.String):
        WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    fun setDonState(donState: kotlin.String): WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.donState = donState
    }

    fun setError(error: kotlin.String): WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.error = error
    }

    fun setEventType(eventType: WearablesSDKDeviceAnalyticsEventType):
        WearablesSDKDeviceAnalyticsEvent.Builder = apply {
      this.eventType = eventType
    }

    fun setHingeState(hingeState: kotlin.String): WearablesSDKDeviceAnalyticsEvent.Builder =
        apply {
          this.hingeState = hingeState
        }

    fun setIsDevMode(isDevMode: kotlin.Boolean): WearablesSDKDeviceAnalyticsEvent.Builder =
        apply {
          this.isDevMode = isDevMode
        }

    fun setLinkLevel(linkLevel: kotlin.String): WearablesSDKDeviceAnalyticsEvent.Builder =
        apply {
          this.linkLevel = linkLevel
        }

    fun setThermalLevel(thermalLevel: kotlin.String): WearablesSDKDeviceAnalyticsEvent.Builder =
        apply {
          this.thermalLevel = thermalLevel
        }

    fun setThirdPartyAppName(thirdPartyAppName: kotlin.String):
        WearablesSDKDeviceAnalyticsEvent.Builder =
        apply {
          this.thirdPartyAppName = thirdPartyAppName
        }

    /**
     * Each call creates a new event, so calling log() twice logs two separate events with the same
     * values; the Builder is not reset afterwards and can be changed and logged again.
     */
    fun log() {
      // Values are read from the builder, not from the event being filled in.
      WearablesSDKDeviceAnalyticsEvent(this.analytics).apply {
        // Inside apply the event is the innermost receiver, so the unqualified setX calls go to
        // the event's setters, not the Builder's. The let skips null Builder fields, leaving the
        // event's matching field at its default null.
        this@Builder.batteryLevel?.let { setBatteryLevel(it) }
        this@Builder.chargingState?.let { setChargingState(it) }
        this@Builder.datErrorDescription?.let { setDatErrorDescription(it) }
        this@Builder.datErrorInternalError?.let { setDatErrorInternalError(it) }
        this@Builder.datErrorName?.let { setDatErrorName(it) }
        this@Builder.datErrorType?.let { setDatErrorType(it) }
        this@Builder.deviceIdentifier?.let { setDeviceIdentifier(it) }
        this@Builder.deviceSocBuildVersion?.let { setDeviceSocBuildVersion(it) }
        this@Builder.donState?.let { setDonState(it) }
        this@Builder.error?.let { setError(it) }
        // The enum value is passed through unchanged, so toMap() on the built event holds the same
        // enum instance the Builder held.
        this@Builder.eventType?.let { setEventType(it) }
        this@Builder.hingeState?.let { setHingeState(it) }
        this@Builder.isDevMode?.let { setIsDevMode(it) }
        this@Builder.linkLevel?.let { setLinkLevel(it) }
        this@Builder.thermalLevel?.let { setThermalLevel(it) }
        this@Builder.thirdPartyAppName?.let { setThirdPartyAppName(it) }
      }.log()
    }
  }

  companion object {
    /**
     * Each call returns a new, empty Builder bound to the given analytics instance; separate
     * builders share no state.
     */
    fun builder(analytics: Analytics): Builder = Builder(analytics)
  }
}
