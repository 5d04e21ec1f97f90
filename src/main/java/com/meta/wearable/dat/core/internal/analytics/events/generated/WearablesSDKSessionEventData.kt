/*
 * Holds one session event record as a mutable data class, in which only the device identifier and
 * the current session state must be given.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Every other property defaults to null, so a caller passes only the values it has. Because the
 * properties are var, they can change after construction, which also changes the generated equals
 * and hashCode results.
 */
data class WearablesSDKSessionEventData(
    var deviceIdentifier: String,
    var sessionState: WearablesSDKSessionState,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceSocBuildVersion: String? = null,
    var dwaLaunchStatus: String? = null,
    var dwaVersionCode: Int? = null,
    var dwaVersionName: String? = null,
    var error: String? = null,
    var isDevMode: Boolean? = null,
    var previousSessionState: WearablesSDKSessionState? = null,
    var sessionId: String? = null,
    var thirdPartyAppName: String? = null,
)
