/*
 * Gathers the optional fields of one inputs analytics event, exposes them either as a data object
 * or as a map keyed by snake_case names, and hands the event to Analytics when logged. There are
 * two ways to fill it. One is to chain the nullable setters on the event itself and then call
 * log(). The other is the nested Builder, whose setters take only non-null values and whose log()
 * creates a fresh event, copies across the fields that were set, and logs it. Every field starts
 * as null, and toMap leaves null fields out, so an unset field and one cleared to null look the
 * same in the map.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics

/**
 * Because the constructor is internal, code outside the module cannot create an event directly;
 * the public entry is the companion's builder(). Each field is a mutable var that stays null until
 * a setter assigns it.
 */
public class WearablesSDKInputsEvent internal constructor(internal val analytics: Analytics):
    AnalyticsEvent<WearablesSDKInputsEventData> {

    /** consume_back */
    internal var consumeBack: Boolean? = null

    /** dat_error_description */
    internal var datErrorDescription: String? = null

    /** dat_error_internal_error */
    internal var datErrorInternalError: String? = null

    /** dat_error_name */
    internal var datErrorName: String? = null

    /** dat_error_type */
    internal var datErrorType: String? = null

    /** device_soc_build_version */
    internal var deviceSocBuildVersion: String? = null

    /** dropped_event_count */
    internal var droppedEventCount: Int? = null

    /** The duration of the event in milliseconds */
    internal var durationMs: Int? = null

    /** The error type for the event */
    internal var errorType: String? = null

    /** event_count */
    internal var eventCount: Int? = null

    /** A WearablesSDKInputsEventType for the inputs events */
    internal var eventType: WearablesSDKInputsEventType? = null

    /** is_dev_mode */
    internal var isDevMode: Boolean? = null

    /** requested_sources */
    internal var requestedSources: String? = null

    /** session_id */
    internal var sessionId: String? = null

    /** third_party_app_name */
    internal var thirdPartyAppName: String? = null

    /**
     * The name is the same constant for every instance, whatever fields are set.
     */
    override val eventName: String
        get() = "ar_wearables_sdk_inputs_event"

    /**
     * Builds a new data object from the current field values on each call and passes nulls through
     * unchanged, unlike toMap, which drops them.
     */
    override fun getEventData(): WearablesSDKInputsEventData =
        WearablesSDKInputsEventData(
            consumeBack = consumeBack,
            datErrorDescription = datErrorDescription,
            datErrorInternalError = datErrorInternalError,
            datErrorName = datErrorName,
            datErrorType = datErrorType,
            deviceSocBuildVersion = deviceSocBuildVersion,
            droppedEventCount = droppedEventCount,
            durationMs = durationMs,
            errorType = errorType,
            eventCount = eventCount,
            eventType = eventType,
            isDevMode = isDevMode,
            requestedSources = requestedSources,
            sessionId = sessionId,
            thirdPartyAppName = thirdPartyAppName,
        )

    /**
     * Passes the event itself rather than a snapshot, so Analytics sees the field values as they
     * stand at the moment of the call; nothing here stops log() from being called more than once.
     */
    override fun log() {
        analytics.logEvent(this)
    }

    /** @param consume_back consume_back */
    public fun setConsumeBack(consume_back: Boolean?): WearablesSDKInputsEvent = apply {
        // Like every setter on the event, this returns the same instance through apply so calls
        // can be chained; passing null clears the field.
        this.consumeBack = consume_back
    }

    /**
     * Overwrites all four dat_error fields at once, replacing any values set earlier through the
     * individual setters; calling one of those setters afterwards replaces just that field. The
     * Builder has no equivalent, so with it the four values must be set one by one.
     */
    public fun setDatError(error: DatErrorAnalytics): WearablesSDKInputsEvent = apply {
        // The setters each return this, so the chain updates this instance; the chain's result is
        // discarded because apply already returns this.
        setDatErrorName(error.name).setDatErrorType(error.type).setDatErrorDescription(error.description).setDatErrorInternalError(error.internalError)
    }

    /** @param datErrorDescription dat_error_description */
    public fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKInputsEvent =
        apply {
        this.datErrorDescription = datErrorDescription
    }

    /** @param datErrorInternalError dat_error_internal_error */
    public fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKInputsEvent =
        apply {
        this.datErrorInternalError = datErrorInternalError
    }

    /** @param datErrorName dat_error_name */
    public fun setDatErrorName(datErrorName: String?): WearablesSDKInputsEvent = apply {
        this.datErrorName = datErrorName
    }

    /** @param datErrorType dat_error_type */
    public fun setDatErrorType(datErrorType: String?): WearablesSDKInputsEvent = apply {
        this.datErrorType = datErrorType
    }

    /** @param deviceSocBuildVersion device_soc_build_version */
    public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String?): WearablesSDKInputsEvent =
        apply {
        this.deviceSocBuildVersion = deviceSocBuildVersion
    }

    /** @param droppedEventCount dropped_event_count */
    public fun setDroppedEventCount(droppedEventCount: Int?): WearablesSDKInputsEvent = apply {
        this.droppedEventCount = droppedEventCount
    }

    /** @param duration_ms The duration of the event in milliseconds */
    public fun setDurationMs(duration_ms: Int?): WearablesSDKInputsEvent = apply {
        // The parameter keeps its snake_case name but is stored in durationMs; because it is an
        // Int, the largest duration it can carry is 2,147,483,647 ms, about 24.8 days.
        this.durationMs = duration_ms
    }

    /** @param errorType The error type for the event */
    public fun setErrorType(errorType: String?): WearablesSDKInputsEvent = apply {
        this.errorType = errorType
    }

    /** @param eventCount event_count */
    public fun setEventCount(eventCount: Int?): WearablesSDKInputsEvent = apply {
        this.eventCount = eventCount
    }

    /** @param eventType A WearablesSDKInputsEventType for the inputs events */
    public fun setEventType(eventType: WearablesSDKInputsEventType?): WearablesSDKInputsEvent =
        apply {
        this.eventType = eventType
    }

    /** @param isDevMode is_dev_mode */
    public fun setIsDevMode(isDevMode: Boolean?): WearablesSDKInputsEvent = apply {
        this.isDevMode = isDevMode
    }

    /** @param requestedSources requested_sources */
    public fun setRequestedSources(requestedSources: String?): WearablesSDKInputsEvent = apply {
        this.requestedSources = requestedSources
    }

    /** @param sessionId session_id */
    public fun setSessionId(sessionId: String?): WearablesSDKInputsEvent = apply {
        this.sessionId = sessionId
    }

    /** @param thirdPartyAppName third_party_app_name */
    public fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKInputsEvent = apply {
        this.thirdPartyAppName = thirdPartyAppName
    }

    /**
     * Puts each non-null field under its snake_case key and skips nulls. For example, with only
     * sessionId = "s1" and durationMs = 120 set, the result is {"session_id"="s1",
     * "duration_ms"=120}. mutableMapOf keeps insertion order, so keys appear in the order of these
     * blocks.
     */
    override fun toMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        consumeBack?.let {
            put("consume_back", it)
        }
        datErrorDescription?.let {
            put("dat_error_description", it)
        }
        datErrorInternalError?.let {
            put("dat_error_internal_error", it)
        }
        datErrorName?.let {
            put("dat_error_name", it)
        }
        datErrorType?.let {
            put("dat_error_type", it)
        }
        deviceSocBuildVersion?.let {
            put("device_soc_build_version", it)
        }
        droppedEventCount?.let {
            put("dropped_event_count", it)
        }
        durationMs?.let {
            put("duration_ms", it)
        }
        errorType?.let {
            put("error_type", it)
        }
        eventCount?.let {
            put("event_count", it)
        }
        eventType?.let {
            // The value stored here is the WearablesSDKInputsEventType itself, not a string form
            // of it.
            put("event_type", it)
        }
        isDevMode?.let {
            put("is_dev_mode", it)
        }
        requestedSources?.let {
            put("requested_sources", it)
        }
        sessionId?.let {
            put("session_id", it)
        }
        thirdPartyAppName?.let {
            put("third_party_app_name", it)
        }
    }

    /**
     * Mirrors the event's fields but sends nothing until log(). Its setters take non-null values
     * only, so a field, once set, can be overwritten but not cleared back to null.
     */
    public class Builder internal constructor(internal val analytics: Analytics) {

        /** consume_back */
        internal var consumeBack: Boolean? = null

        /** dat_error_description */
        internal var datErrorDescription: String? = null

        /** dat_error_internal_error */
        internal var datErrorInternalError: String? = null

        /** dat_error_name */
        internal var datErrorName: String? = null

        /** dat_error_type */
        internal var datErrorType: String? = null

        /** device_soc_build_version */
        internal var deviceSocBuildVersion: String? = null

        /** dropped_event_count */
        internal var droppedEventCount: Int? = null

        /** The duration of the event in milliseconds */
        internal var durationMs: Int? = null

        /** The error type for the event */
        internal var errorType: String? = null

        /** event_count */
        internal var eventCount: Int? = null

        /** A WearablesSDKInputsEventType for the inputs events */
        internal var eventType: WearablesSDKInputsEventType? = null

        /** is_dev_mode */
        internal var isDevMode: Boolean? = null

        /** requested_sources */
        internal var requestedSources: String? = null

        /** session_id */
        internal var sessionId: String? = null

        /** third_party_app_name */
        internal var thirdPartyAppName: String? = null

        /**
         * Accepts only a non-null value; the same holds for every Builder setter below.
         */
        public fun setConsumeBack(consume_back: Boolean): Builder = apply {
            this.consumeBack = consume_back
        }

        public fun setDatErrorDescription(datErrorDescription: String): Builder = apply {
            this.datErrorDescription = datErrorDescription
        }

        public fun setDatErrorInternalError(datErrorInternalError: String): Builder = apply {
            this.datErrorInternalError = datErrorInternalError
        }

        public fun setDatErrorName(datErrorName: String): Builder = apply {
            this.datErrorName = datErrorName
        }

        public fun setDatErrorType(datErrorType: String): Builder = apply {
            this.datErrorType = datErrorType
        }

        public fun setDeviceSocBuildVersion(deviceSocBuildVersion: String): Builder = apply {
            this.deviceSocBuildVersion = deviceSocBuildVersion
        }

        public fun setDroppedEventCount(droppedEventCount: Int): Builder = apply {
            this.droppedEventCount = droppedEventCount
        }

        public fun setDurationMs(duration_ms: Int): Builder = apply {
            this.durationMs = duration_ms
        }

        public fun setErrorType(errorType: String): Builder = apply {
            this.errorType = errorType
        }

        public fun setEventCount(eventCount: Int): Builder = apply {
            this.eventCount = eventCount
        }

        public fun setEventType(eventType: WearablesSDKInputsEventType): Builder = apply {
            this.eventType = eventType
        }

        public fun setIsDevMode(isDevMode: Boolean): Builder = apply {
            this.isDevMode = isDevMode
        }

        public fun setRequestedSources(requestedSources: String): Builder = apply {
            this.requestedSources = requestedSources
        }

        public fun setSessionId(sessionId: String): Builder = apply {
            this.sessionId = sessionId
        }

        public fun setThirdPartyAppName(thirdPartyAppName: String): Builder = apply {
            this.thirdPartyAppName = thirdPartyAppName
        }

        /**
         * Creates a new event on every call, so calling log() twice sends two separate events with
         * the same values. The Builder keeps its state afterwards and can be changed and logged
         * again.
         */
        public fun log() {
            val event = WearablesSDKInputsEvent(analytics)
            // Only fields that were set are copied; the rest stay null on the new event, which is
            // where they start anyway.
            consumeBack?.let { event.setConsumeBack(it) }
            datErrorDescription?.let { event.setDatErrorDescription(it) }
            datErrorInternalError?.let { event.setDatErrorInternalError(it) }
            datErrorName?.let { event.setDatErrorName(it) }
            datErrorType?.let { event.setDatErrorType(it) }
            deviceSocBuildVersion?.let { event.setDeviceSocBuildVersion(it) }
            droppedEventCount?.let { event.setDroppedEventCount(it) }
            durationMs?.let { event.setDurationMs(it) }
            errorType?.let { event.setErrorType(it) }
            eventCount?.let { event.setEventCount(it) }
            eventType?.let { event.setEventType(it) }
            isDevMode?.let { event.setIsDevMode(it) }
            requestedSources?.let { event.setRequestedSources(it) }
            sessionId?.let { event.setSessionId(it) }
            thirdPartyAppName?.let { event.setThirdPartyAppName(it) }
            // This runs last so that every field is copied before Analytics receives the event.
            event.log()
        }
    }

    public companion object {
        /**
         * Each call returns a new Builder with no fields set, bound to the given Analytics
         * instance.
         */
        public fun builder(analytics: Analytics): WearablesSDKInputsEvent.Builder =
            WearablesSDKInputsEvent.Builder(analytics)

    }
}
