/*
 * Holds one motion analytics event record as a mutable value; every field is nullable and defaults
 * to null, so a caller sets only the fields that apply.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * As a data class, its equals, hashCode and copy cover every constructor property.
 */
public data class WearablesSDKMotionEventData(
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceIdentifier: String? = null,
    var deviceSocBuildVersion: String? = null,
    var droppedSampleCount: Int? = null,
    var durationSeconds: Int? = null,
    var eventType: WearablesSDKMotionEventType? = null,
    var isDevMode: Boolean? = null,
    var requestedSources: String? = null,
    var sampleCount: Int? = null,
    var samplingRate: String? = null,
    var sessionId: String? = null,
    var thirdPartyAppName: String? = null,
)
