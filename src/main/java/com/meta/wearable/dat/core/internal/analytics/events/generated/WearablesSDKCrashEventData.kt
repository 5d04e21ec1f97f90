/*
 * Holds one crash analytics event as a mutable record of crash, error, frame and app details,
 * nearly all as strings.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Every one of the thirteen properties is a nullable var defaulting to null, so an empty instance
 * is valid and can be filled field by field; equality and copy cover all of them.
 */
public data class WearablesSDKCrashEventData(
    var binaryUuid: String? = null,
    var breadcrumbs: String? = null,
    var crashGroupHash: String? = null,
    var crashGroupLabel: String? = null,
    var crashType: String? = null,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var isDevMode: Boolean? = null,
    var publicApiFrames: String? = null,
    var thirdPartyAppName: String? = null,
    var topFrameOffsets: String? = null
)
