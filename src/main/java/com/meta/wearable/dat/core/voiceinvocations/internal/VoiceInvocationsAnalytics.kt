/*
 * Records voice invocation analytics events, one event per call and with no state kept between
 * calls. Each internal function fixes one event type and forwards its arguments to the private
 * logVoiceInvocationEvent. That function builds a WearablesSDKVoiceInvocationsEvent on Analytics,
 * fills every field and adds error fields only when error data is supplied. Any parameter a caller
 * leaves out reaches the event as null.
 */
package com.meta.wearable.dat.core.voiceinvocations.internal

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKVoiceInvocationsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKVoiceInvocationsEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DeviceIdentifier

/**
 * Marks the start of an action; no duration or error fields are set.
 */
internal fun logVoiceInvocationActionStarted(
    deviceIdentifier: DeviceIdentifier,
    actionType: String,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      type = WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_ACTION_STARTED,
      identifier = deviceIdentifier,
      actionType = actionType,
      interactionId = interactionId,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * The only wrapper that passes durationSeconds; actionType stays null for this event type.
 */
internal fun logVoiceInvocationDuration(
    deviceIdentifier: DeviceIdentifier,
    durationSeconds: Int,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      type = WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_DURATION,
      identifier = deviceIdentifier,
      durationSeconds = durationSeconds,
      interactionId = interactionId,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * The only wrapper that supplies error data, and here actionType is optional. ResponseHandleImpl
 * passes its request id as the fourth positional argument, so the request id is recorded as
 * interactionId.
 */
internal fun logVoiceInvocationError(
    deviceIdentifier: DeviceIdentifier,
    datError: DatErrorAnalytics,
    actionType: String? = null,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      type = WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_ERROR,
      identifier = deviceIdentifier,
      analytics = datError,
      actionType = actionType,
      interactionId = interactionId,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * ResponseHandleImpl passes its request id as the third positional argument, so it is recorded as
 * interactionId rather than sessionId.
 */
internal fun logVoiceInvocationResponseSuccess(
    deviceIdentifier: DeviceIdentifier,
    actionType: String,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      type = WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_RESPONSE_SUCCESS,
      identifier = deviceIdentifier,
      actionType = actionType,
      interactionId = interactionId,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * This and the three start and stop wrappers below carry only the device, the session id and the
 * SoC build version; actionType and interactionId stay null.
 */
internal fun logVoiceInvocationStartCompleted(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      type = WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_START_COMPLETED,
      identifier = deviceIdentifier,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}


internal fun logVoiceInvocationStartStarted(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      type = WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_START_STARTED,
      identifier = deviceIdentifier,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

internal fun logVoiceInvocationStopCompleted(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      type = WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_STOP_COMPLETED,
      identifier = deviceIdentifier,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

internal fun logVoiceInvocationStopStarted(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  logVoiceInvocationEvent(
      type = WearablesSDKVoiceInvocationsEventType.VOICE_INVOCATION_STOP_STARTED,
      identifier = deviceIdentifier,
      sessionId = sessionId,
      deviceSocBuildVersion = deviceSocBuildVersion,
  )
}

/**
 * Shared builder for every event above. All optional parameters default to null, so each wrapper
 * sets only the fields its event type needs.
 */
private fun logVoiceInvocationEvent(
    type: WearablesSDKVoiceInvocationsEventType,
    identifier: DeviceIdentifier,
    actionType: String? = null,
    analytics: DatErrorAnalytics? = null,
    durationSeconds: Int? = null,
    interactionId: String? = null,
    sessionId: String? = null,
    deviceSocBuildVersion: String? = null,
) {
  // Each setter receives its value as given, null included, and the device is taken from the
  // identifier property of DeviceIdentifier.
  WearablesSDKVoiceInvocationsEvent(Analytics)
      .setDeviceIdentifier(identifier.identifier)
      .setEventType(type)
      .setActionType(actionType)
      .setDurationSeconds(durationSeconds)
      .setInteractionId(interactionId)
      .setSessionId(sessionId)
      .setDeviceSocBuildVersion(deviceSocBuildVersion)
      .apply {
        // Error fields are set only when analytics is non-null. The error type is read from the
        // same DatErrorAnalytics, so the error and its type cannot disagree within one event.
        analytics?.let {
          this.setDatError(it).setErrorType(it.type)
        }
      }
      .log()
}
