/*
 * Records motion-sensor analytics events (add, start, stop, error) for a wearable device. Each
 * internal helper fixes one event type and passes only the fields that type uses to the private
 * logMotionEvent. That function builds one WearablesSDKMotionEvent, sets all its fields, adds an
 * error only when one is given, and logs it. Any field a helper does not supply stays null.
 */
package com.meta.wearable.dat.motion.internal

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMotionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKMotionEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.types.DeviceIdentifier

/**
 * Logs MOTION_ADD with the required sampling rate; duration and error stay null.
 */
internal fun logMotionAdd(
    deviceIdentifier: DeviceIdentifier,
    samplingRate: String,
    sessionId: String? = null,
    analytics: Analytics = Analytics,
) {
  logMotionEvent(
      type = WearablesSDKMotionEventType.MOTION_ADD,
      identifier = deviceIdentifier,
      samplingRate = samplingRate,
      sessionId = sessionId,
      analytics = analytics,
  )
}

/**
 * Logs MOTION_ERROR; sampling rate and duration stay null, so only the device, session and error
 * are set.
 */
internal fun logMotionError(
    deviceIdentifier: DeviceIdentifier,
    datError: DatErrorAnalytics,
    sessionId: String? = null,
    analytics: Analytics = Analytics,
) {
  logMotionEvent(
      type = WearablesSDKMotionEventType.MOTION_ERROR,
      identifier = deviceIdentifier,
      sessionId = sessionId,
      datError = datError,
      analytics = analytics,
  )
}

private fun logMotionEvent(
    type: WearablesSDKMotionEventType,
    identifier: DeviceIdentifier,
    samplingRate: String? = null,
    durationSeconds: Int? = null,
    sessionId: String? = null,
    datError: DatErrorAnalytics? = null,
    analytics: Analytics = Analytics,
) {
  // Nullable arguments go to the setters unchanged, so an omitted field is set as null rather than
  // skipped.
  val event =
      WearablesSDKMotionEvent(analytics = analytics)
          .setDeviceIdentifier(identifier.identifier)
          .setEventType(type)
          .setSamplingRate(samplingRate)
          .setDurationSeconds(durationSeconds)
          .setSessionId(sessionId)

  // The error is only attached when one was reported.
  datError?.let { event.setDatError(it) }
  // Every helper call reaches this line once, so each call logs exactly one event.
  event.log()
}

/**
 * Sets the same fields as logMotionAdd, differing only in event type.
 */
internal fun logMotionStart(
    deviceIdentifier: DeviceIdentifier,
    samplingRate: String,
    sessionId: String? = null,
    analytics: Analytics = Analytics,
) {
  logMotionEvent(
      type = WearablesSDKMotionEventType.MOTION_START,
      identifier = deviceIdentifier,
      samplingRate = samplingRate,
      sessionId = sessionId,
      analytics = analytics,
  )
}

/**
 * Takes a duration in place of a sampling rate, and the duration may itself be null.
 */
internal fun logMotionStop(
    deviceIdentifier: DeviceIdentifier,
    durationSeconds: Int? = null,
    sessionId: String? = null,
    analytics: Analytics = Analytics,
) {
  logMotionEvent(
      type = WearablesSDKMotionEventType.MOTION_STOP,
      identifier = deviceIdentifier,
      durationSeconds = durationSeconds,
      sessionId = sessionId,
      analytics = analytics,
  )
}
