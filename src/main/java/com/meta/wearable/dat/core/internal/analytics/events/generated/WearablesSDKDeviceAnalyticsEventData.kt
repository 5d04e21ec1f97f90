/*
 * Holds one device analytics event as a record of optional fields: battery, charging, thermal and
 * link readings, device identity, error details and the event type.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Every property is a nullable var that defaults to null, so a record can start empty and be
 * filled in place; equals and hashCode cover all sixteen fields, so changing one after storing the
 * record as a hash key changes its hash.
 */
data class WearablesSDKDeviceAnalyticsEventData(
    var batteryLevel: Int? = null,
    var chargingState: String? = null,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceIdentifier: String? = null,
    var deviceSocBuildVersion: String? = null,
    var donState: String? = null,
    var error: String? = null,
    var eventType: WearablesSDKDeviceAnalyticsEventType? = null,
    var hingeState: String? = null,
    var isDevMode: Boolean? = null,
    var linkLevel: String? = null,
    var thermalLevel: String? = null,
    var thirdPartyAppName: String? = null,
)
