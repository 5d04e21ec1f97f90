/*
 * Turns inputs-session lifecycle callbacks into telemetry events: each override picks an event
 * type, fills in session fields and hands the built event to emit, which passes it to the sink.
 * emit wraps both building and sinking in runCatching, so a failing builder or sink is only logged
 * at info level and never throws back to the caller.
 */
package com.meta.wearable.dat.inputs.internal

import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKInputsEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKInputsEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.dat.inputs.types.InputsError
import logging.Logger

/**
 * Builds `WearablesSDKInputsEvent`s from [Analytics] and hands them to [sink], which logs each
 * event by default.
 */
public class WearablesSDKInputsAnalytics(
    private val analytics: Analytics = Analytics,
    private val sink: (WearablesSDKInputsEvent) -> Unit = { it.log() },
) : InputsAnalytics {

  private fun emit(
      eventType: WearablesSDKInputsEventType,
      block: WearablesSDKInputsEvent.() -> WearablesSDKInputsEvent,
  ) {
    // The block runs after setEventType, so each callback's setters chain onto an event that
    // already has its type.
    runCatching { sink(WearablesSDKInputsEvent(analytics).setEventType(eventType).block()) }
        .onFailure { Logger.i(TAG, "Failed to emit inputs telemetry event $eventType", it) }
  }

  override fun onActive(sessionId: String) {
    emit(WearablesSDKInputsEventType.START) { setSessionId(sessionId) }
  }

  override fun onError(error: InputsError, sessionId: String, durationMs: Int?, eventCount: Int) {
    // The error is converted once, so one wrapper supplies both the recorded error type name and
    // the full error record.
    val wrapper = DatErrorAnalytics.fromDatError(error)
    emit(WearablesSDKInputsEventType.ERROR) {
      setSessionId(sessionId)
          .setDurationMs(durationMs)
          .setEventCount(eventCount)
          .setErrorType(wrapper.name)
          .setDatError(wrapper)
    }
  }

  // This callback records an ADD event; START is recorded by onActive instead.
  override fun onStart(sessionId: String, requestedSources: String, consumeBack: Boolean) {
    emit(WearablesSDKInputsEventType.ADD) {
      setSessionId(sessionId)
          .setRequestedSources(requestedSources)
          .setConsumeBack(consumeBack)
    }
  }

  override fun onStopped(sessionId: String, durationMs: Int?, eventCount: Int) {
    emit(WearablesSDKInputsEventType.STOP) {
      setSessionId(sessionId).setDurationMs(durationMs).setEventCount(eventCount)
    }
  }

  private companion object {
    private const val TAG = "DAT:Inputs:Analytics"
  }
}
