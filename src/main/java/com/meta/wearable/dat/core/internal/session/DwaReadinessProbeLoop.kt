package com.meta.wearable.dat.core.internal.session

import logging.Logger

import com.facebook.wearable.datax.LocalChannel
import com.meta.wearable.dat.core.session.DeviceSessionState

import kotlinx.coroutines.delay

/**
 * Repeated readiness-probe loop — first attempt after 1 second, subsequent attempts every second for
 * up to 15 seconds while the channel is active and the session is started. On success, calls
 * [onReady] and terminates. If DWA stays unreachable while the session is started, deactivates the
 * channel, reports START_ERROR_DWA_UNAVAILABLE and stops the session.
 */
private class DwaReadinessProbeLoop(
  private val sessionId: String,
  private val sessionChannel: SessionChannel,
  private val onReady: () -> Unit,
  private val sourceChannel: LocalChannel,
) {
  suspend fun run() {
    Logger.info("DAT:CORE:SessionChannel", "Starting DWA readiness probe for session $sessionId")
    // The deadline is set before the first delay, so that 1 s counts toward the 15 s budget.
    val deadline = sessionChannel.elapsedRealtimeMs() + 15000L
    delay(1000L)

    // Either condition failing ends probing early, without waiting for the deadline.
    while (
        sessionChannel.checkActive() &&
            sessionChannel.datSession.state.value == DeviceSessionState.STARTED
    ) {
      val reachable = sessionChannel.attemptDwaReadinessProbe()
      if (reachable) {
        Logger.info("DAT:CORE:SessionChannel", "DWA readiness probe: DWA confirmed reachable")
        try {
          onReady()
        } catch (e: Exception) {
          Logger.error(
              "DAT:CORE:SessionChannel",
              "Failed to restore capabilities after session reconnect",
              e,
          )
          // The error is reported only if this source channel was deactivated here.
          if (sessionChannel.tryDeactivateCurrentChannel(sourceChannel)) {
            sessionChannel.onDeactivated()
            if (sessionChannel.datSession.state.value != DeviceSessionState.STOPPED) {
              sessionChannel.datSession.processError(SessionError.START_ERROR_GENERIC)
            }
          }
        }
        return
      }

      // Checked after a failed attempt, so an attempt still runs near the 15 s mark.
      if (sessionChannel.elapsedRealtimeMs() >= deadline) {
        break
      }
      delay(1000L)
    }

    // Reached on timeout or a failed loop condition; stops only if still STARTED.
    if (
        sessionChannel.datSession.state.value == DeviceSessionState.STARTED &&
            sessionChannel.tryDeactivateCurrentChannel(sourceChannel)
    ) {
      Logger.warn(
          "DAT:CORE:SessionChannel",
          "DWA readiness probe failed — DWA not reachable within " +
              "15000ms for session $sessionId",
      )
      sessionChannel.onDeactivated()
      sessionChannel.datSession.processError(SessionError.START_ERROR_DWA_UNAVAILABLE)
      sessionChannel.datSession.onStateUpdate(sessionId, DeviceSessionState.STOPPED)
    }
  }
}
