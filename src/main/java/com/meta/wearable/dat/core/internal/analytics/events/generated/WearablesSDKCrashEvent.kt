/*
 * Collects the fields of one crash report under a fixed event name and hands the finished event to
 * an Analytics instance. Callers either fill a WearablesSDKCrashEvent directly through its
 * chaining setters and call log, or fill a Builder, whose log copies each non-null field into a
 * new event and logs that. Every field is nullable, and null means absent: toMap leaves the key
 * out, while getEventData passes the null through. Nothing here validates or trims values, so
 * whatever strings are set are exported unchanged.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.AnalyticsEvent

/**
 * Holds the mutable state of one event; all fields start null, so toMap on an untouched instance
 * returns an empty map.
 */
public class WearablesSDKCrashEvent(internal val analytics: Analytics) :
    AnalyticsEvent<WearablesSDKCrashEventData> {
    /**
     * A getter recomputed on every access, but it always returns the same constant, so every
     * instance reports under one name.
     */
    override val eventName: String
        get() = "ar_wearables_sdk_crash_event"

    /**
     * Each of these thirteen fields maps to one snake_case key in toMap and one positional
     * argument in getEventData, so adding a field means changing its setter, toMap, getEventData
     * and the Builder together.
     */
    internal var binaryUuid: String? = null

    internal var breadcrumbs: String? = null

    internal var crashGroupHash: String? = null

    internal var crashGroupLabel: String? = null

    internal var crashType: String? = null

    internal var datErrorDescription: String? = null

    internal var datErrorInternalError: String? = null

    internal var datErrorName: String? = null

    internal var datErrorType: String? = null

    /**
     * The only non-String field; it keeps its Boolean type in both toMap and getEventData.
     */
    internal var isDevMode: Boolean? = null

    internal var publicApiFrames: String? = null

    internal var thirdPartyAppName: String? = null

    internal var topFrameOffsets: String? = null

    /**
     * Passes this same instance, not a snapshot, to logEvent, so the field values at the moment of
     * this call are what logEvent receives.
     */
    override fun log() {
        analytics.logEvent(this)
    }

    /**
     * Unlike the Builder's setters, these accept null, which clears a value set earlier; each
     * returns this so calls can be chained, as in setCrashType("x").setIsDevMode(true).log().
     */
    public fun setBinaryUuid(binaryUuid: String?): WearablesSDKCrashEvent {
        this.binaryUuid = binaryUuid
        return this
    }

    public fun setBreadcrumbs(breadcrumbs: String?): WearablesSDKCrashEvent {
        this.breadcrumbs = breadcrumbs
        return this
    }

    public fun setCrashGroupHash(crashGroupHash: String?): WearablesSDKCrashEvent {
        this.crashGroupHash = crashGroupHash
        return this
    }

    public fun setCrashGroupLabel(crashGroupLabel: String?): WearablesSDKCrashEvent {
        this.crashGroupLabel = crashGroupLabel
        return this
    }

    public fun setCrashType(crashType: String?): WearablesSDKCrashEvent {
        this.crashType = crashType
        return this
    }

    public fun setDatErrorDescription(datErrorDescription: String?): WearablesSDKCrashEvent {
        this.datErrorDescription = datErrorDescription
        return this
    }

    public fun setDatErrorInternalError(datErrorInternalError: String?): WearablesSDKCrashEvent {
        this.datErrorInternalError = datErrorInternalError
        return this
    }

    public fun setDatErrorName(datErrorName: String?): WearablesSDKCrashEvent {
        this.datErrorName = datErrorName
        return this
    }

    public fun setDatErrorType(datErrorType: String?): WearablesSDKCrashEvent {
        this.datErrorType = datErrorType
        return this
    }

    public fun setIsDevMode(isDevMode: Boolean?): WearablesSDKCrashEvent {
        this.isDevMode = isDevMode
        return this
    }

    public fun setPublicApiFrames(publicApiFrames: String?): WearablesSDKCrashEvent {
        this.publicApiFrames = publicApiFrames
        return this
    }

    public fun setThirdPartyAppName(thirdPartyAppName: String?): WearablesSDKCrashEvent {
        this.thirdPartyAppName = thirdPartyAppName
        return this
    }

    public fun setTopFrameOffsets(topFrameOffsets: String?): WearablesSDKCrashEvent {
        this.topFrameOffsets = topFrameOffsets
        return this
    }

    /**
     * Adds only non-null fields, in declaration order, which LinkedHashMap preserves on iteration.
     * For example, with only crashType = "native" and isDevMode = false set, the result is
     * {crash_type=native, is_dev_mode=false}; false is kept because only null is skipped.
     */
    override fun toMap(): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        binaryUuid?.let { map.put("binary_uuid", it) }
        breadcrumbs?.let { map.put("breadcrumbs", it) }
        crashGroupHash?.let { map.put("crash_group_hash", it) }
        crashGroupLabel?.let { map.put("crash_group_label", it) }
        crashType?.let { map.put("crash_type", it) }
        datErrorDescription?.let { map.put("dat_error_description", it) }
        datErrorInternalError?.let { map.put("dat_error_internal_error", it) }
        datErrorName?.let { map.put("dat_error_name", it) }
        datErrorType?.let { map.put("dat_error_type", it) }
        isDevMode?.let { map.put("is_dev_mode", it) }
        publicApiFrames?.let { map.put("public_api_frames", it) }
        thirdPartyAppName?.let { map.put("third_party_app_name", it) }
        topFrameOffsets?.let { map.put("top_frame_offsets", it) }
        return map
    }

    /**
     * Unlike toMap, this keeps null fields as nulls. Arguments are positional, so their order must
     * stay aligned with the WearablesSDKCrashEventData constructor's parameters; swapping two
     * String fields here would still compile.
     */
    public override fun getEventData(): WearablesSDKCrashEventData = WearablesSDKCrashEventData(
            binaryUuid,
            breadcrumbs,
            crashGroupHash,
            crashGroupLabel,
            crashType,
            datErrorDescription,
            datErrorInternalError,
            datErrorName,
            datErrorType,
            isDevMode,
            publicApiFrames,
            thirdPartyAppName,
            topFrameOffsets,
        )

    /**
     * Accumulates values separately from any event, so it can be filled over several steps before
     * an event is created.
     */
    public class Builder(internal val analytics: Analytics) {
        internal var binaryUuid: String? = null

        internal var breadcrumbs: String? = null

        internal var crashGroupHash: String? = null

        internal var crashGroupLabel: String? = null

        internal var crashType: String? = null

        internal var datErrorDescription: String? = null

        internal var datErrorInternalError: String? = null

        internal var datErrorName: String? = null

        internal var datErrorType: String? = null

        internal var isDevMode: Boolean? = null

        internal var publicApiFrames: String? = null

        internal var thirdPartyAppName: String? = null

        internal var topFrameOffsets: String? = null

        // Builder setters take non-null values, so once a field is set it cannot be cleared back
        // to null through the Builder.
        public fun setBinaryUuid(binaryUuid: String): Builder {
            this.binaryUuid = binaryUuid
            return this
        }

        public fun setBreadcrumbs(breadcrumbs: String): Builder {
            this.breadcrumbs = breadcrumbs
            return this
        }

        public fun setCrashGroupHash(crashGroupHash: String): Builder {
            this.crashGroupHash = crashGroupHash
            return this
        }

        public fun setCrashGroupLabel(crashGroupLabel: String): Builder {
            this.crashGroupLabel = crashGroupLabel
            return this
        }

        public fun setCrashType(crashType: String): Builder {
            this.crashType = crashType
            return this
        }

        public fun setDatErrorDescription(datErrorDescription: String): Builder {
            this.datErrorDescription = datErrorDescription
            return this
        }

        public fun setDatErrorInternalError(datErrorInternalError: String): Builder {
            this.datErrorInternalError = datErrorInternalError
            return this
        }

        public fun setDatErrorName(datErrorName: String): Builder {
            this.datErrorName = datErrorName
            return this
        }

        public fun setDatErrorType(datErrorType: String): Builder {
            this.datErrorType = datErrorType
            return this
        }

        public fun setIsDevMode(isDevMode: Boolean): Builder {
            this.isDevMode = isDevMode
            return this
        }

        public fun setPublicApiFrames(publicApiFrames: String): Builder {
            this.publicApiFrames = publicApiFrames
            return this
        }

        public fun setThirdPartyAppName(thirdPartyAppName: String): Builder {
            this.thirdPartyAppName = thirdPartyAppName
            return this
        }

        public fun setTopFrameOffsets(topFrameOffsets: String): Builder {
            this.topFrameOffsets = topFrameOffsets
            return this
        }

        // Creates a new event on every call, so calling log twice logs two separate events with
        // the same values. Null fields are skipped, which leaves the new event's own null defaults
        // in place.
        public fun log() {
            val event = WearablesSDKCrashEvent(analytics)
            binaryUuid?.let {
                event.setBinaryUuid(it)
            }
            breadcrumbs?.let {
                event.setBreadcrumbs(it)
            }
            crashGroupHash?.let {
                event.setCrashGroupHash(it)
            }
            crashGroupLabel?.let {
                event.setCrashGroupLabel(it)
            }
            crashType?.let {
                event.setCrashType(it)
            }
            datErrorDescription?.let {
                event.setDatErrorDescription(it)
            }
            datErrorInternalError?.let {
                event.setDatErrorInternalError(it)
            }
            datErrorName?.let {
                event.setDatErrorName(it)
            }
            datErrorType?.let {
                event.setDatErrorType(it)
            }
            isDevMode?.let {
                event.setIsDevMode(it)
            }
            publicApiFrames?.let {
                event.setPublicApiFrames(it)
            }
            thirdPartyAppName?.let {
                event.setThirdPartyAppName(it)
            }
            topFrameOffsets?.let {
                event.setTopFrameOffsets(it)
            }
            // Runs only after every field has been copied, so the logged event carries the
            // Builder's complete state.
            event.log()
        }
    }

    public companion object {
        /**
         * Shorthand for the Builder constructor; each call returns a fresh Builder with all fields
         * null.
         */
        public fun builder(analytics: Analytics): Builder = Builder(analytics)
    }
}
