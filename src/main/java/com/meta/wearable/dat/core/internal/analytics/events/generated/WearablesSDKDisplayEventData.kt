/*
 * Holds one display event as seventeen optional, mutable fields covering error details, device
 * details, session and request identifiers, and video transfer measurements; each defaults to
 * null, so callers set only what applies.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * As a data class, equals, hashCode and copy cover every property; because all are var, changing a
 * field alters the instance's hash.
 */
data class WearablesSDKDisplayEventData(
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceIdentifier: String? = null,
    var deviceSocBuildVersion: String? = null,
    var deviceType: String? = null,
    var displaySessionId: String? = null,
    var durationSeconds: Int? = null,
    var eventType: WearablesSDKDisplayEventType? = null,
    var isDevMode: Boolean? = null,
    var payloadSizeBytes: Int? = null,
    var requestId: String? = null,
    var thirdPartyAppName: String? = null,
    var videoCodec: String? = null,
    var videoSourceType: String? = null,
    var videoTransferDurationMs: Int? = null,
)
