/*
 * Carries the optional fields of one wearables SDK inputs analytics event in a single mutable
 * record.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated

/**
 * Every property is a nullable var defaulting to null, so an instance can start empty and be
 * filled field by field; the data class's equality, hashCode and copy use all fifteen properties.
 */
public data class WearablesSDKInputsEventData(
    var consumeBack: Boolean? = null,
    var datErrorDescription: String? = null,
    var datErrorInternalError: String? = null,
    var datErrorName: String? = null,
    var datErrorType: String? = null,
    var deviceSocBuildVersion: String? = null,
    var droppedEventCount: kotlin.Int? = null,
    var durationMs: kotlin.Int? = null,
    var errorType: String? = null,
    var eventCount: kotlin.Int? = null,
    var eventType: WearablesSDKInputsEventType? = null,
    var isDevMode: Boolean? = null,
    var requestedSources: String? = null,
    var sessionId: String? = null,
    var thirdPartyAppName: String? = null,
)
