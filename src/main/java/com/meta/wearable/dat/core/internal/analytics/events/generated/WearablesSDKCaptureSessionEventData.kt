package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Contains event-specific attributes with their corresponding types.
 */
data class WearablesSDKCaptureSessionEventData(
    var correlationLatencyMs: Int? = null,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceIdentifier: String? = null,
    var deviceSocBuildVersion: String? = null,
    var deviceType: String? = null,
    var durationSeconds: Int? = null,
    var dwaErrorCode: Int? = null,
    var errorType: String? = null,
    var eventType: WearablesSDKCaptureSessionEventType? = null,
    var hasMetadata: Boolean? = null,
    var imageSizeBytes: Int? = null,
    var isDevMode: Boolean? = null,
    var orphanedPhotoCount: Int? = null,
    var photoUuid: String? = null,
    var quality: String? = null,
    var requestId: String? = null,
    var resolution: String? = null,
    var sessionId: String? = null,
    var thirdPartyAppName: String? = null,
)
