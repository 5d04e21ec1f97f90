/*
 * Records a session-error analytics event and maps the SDK's session states to analytics states.
 * logSessionError builds the event from the current state, sets the session id, previous state,
 * SoC build version and error, adds the DWA version fields only when they carry a value, then logs
 * it.
 */
package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKSessionState
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceIdentifier

internal fun logSessionError(
    deviceIdentifier: DeviceIdentifier,
    sessionId: String,
    sessionState: DeviceSessionState,
    datError: DatErrorAnalytics,
    deviceSocBuildVersion: String? = null,
    previousSessionState: DeviceSessionState? = null,
    dwaVersionName: String? = null,
    dwaVersionCode: Long? = null,
) {
  WearablesSDKSessionEvent(
          deviceIdentifier = deviceIdentifier.identifier,
          sessionState = sessionStateToAnalyticsState(sessionState),
          analytics = Analytics,
      )
      .apply {
        // A null previous state falls back to the current state, so the event always carries both.
        this.setSessionId(sessionId)
            .setPreviousSessionState(
                sessionStateToAnalyticsState(previousSessionState ?: sessionState)
            )
            .setDeviceSocBuildVersion(deviceSocBuildVersion)
            .setDatError(datError)
        dwaVersionName?.takeIf { it.isNotEmpty() }?.let { this.setDwaVersionName(it) }
        // Zero is skipped; larger codes are clamped to Int.MAX_VALUE, so 3_000_000_000 is sent as
        // 2147483647.
        dwaVersionCode?.takeIf { it != 0L }?.let { this.setDwaVersionCode(it.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) }
      }
      .log()
}

/**
 * The when has no else branch, so each new session state needs a mapping here before this
 * compiles.
 */
internal fun sessionStateToAnalyticsState(
    sessionState: DeviceSessionState
): WearablesSDKSessionState =
    when (sessionState) {
      DeviceSessionState.IDLE -> WearablesSDKSessionState.IDLE
      DeviceSessionState.STARTING -> WearablesSDKSessionState.STARTING
      DeviceSessionState.STOPPING -> WearablesSDKSessionState.STOPPING
      DeviceSessionState.STOPPED -> WearablesSDKSessionState.STOPPED
      DeviceSessionState.STARTED -> WearablesSDKSessionState.STARTED
      DeviceSessionState.PAUSED -> WearablesSDKSessionState.PAUSED
    }
