package com.meta.wearable.dat.camera.internal

import com.meta.wearable.dat.camera.internal.events.Error
import com.meta.wearable.dat.camera.types.AudioCodec
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.core.internal.analytics.Analytics
import com.meta.wearable.dat.core.internal.analytics.FlowTelemetry
import com.meta.wearable.dat.core.internal.analytics.PerformanceAnalytics
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKStreamSessionEvent
import com.meta.wearable.dat.core.internal.analytics.events.generated.WearablesSDKStreamSessionEventType
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.meta.wearable.qpl3p.IQPLLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks one STREAM_INIT QPL flow per start attempt and emits wearable_sdk_stream_session events
 * for the same session.
 */
internal class StreamTelemetry(
    private val streamConfiguration: StreamConfiguration,
    qpl: IQPLLogger = PerformanceAnalytics.qpl,
) {
  internal enum class Flow {
    STREAM_INIT
  }

  /**
   * Both fields may be null and are passed to the event unchanged.
   */
  internal data class Context(val sessionId: String?, val firmwareInfo: String?)

  @Volatile private var currentPhase: String = "device_selection"
  private val isFirstVideoFrame = AtomicBoolean(true)

  // Every flow is logged under the same QPL marker id.
  private val telemetry =
      FlowTelemetry<Flow>(
          markerIdFor = { 518063526 },
          qpl = qpl,
      )

  /**
   * Central emitter for all `wearable_sdk_stream_session` events. Session lifecycle and error
   * events are derived exclusively from this function
   */
  private fun logEvent(
      type: WearablesSDKStreamSessionEventType,
      context: Context,
      error: DatErrorAnalytics? = null,
      durationSeconds: Int? = null,
  ) {
    WearablesSDKStreamSessionEvent(Analytics)
        .apply {
          setEventType(type)
          setSessionId(context.sessionId)
          setUsesDam(true)
          setDeviceSocBuildVersion(context.firmwareInfo)
          // A null error or duration leaves its fields unset rather than writing null.
          if (error != null) {
            setDatError(error)
            setErrorType(error.type)
          }
          if (durationSeconds != null) {
            setDurationSeconds(durationSeconds)
          }

          // Sample rate and channel count are set only for a PCM codec. Any other codec leaves
          // both audio fields unset.
          val audioCodec = streamConfiguration.audioCodec as? AudioCodec.PCM
          if (audioCodec != null) {
            setAudioSampleRate(audioCodec.sampleRate.hertz)
            setAudioChannels(audioCodec.numberOfChannels)
          }
        }
        .log()
  }

  /**
   * Attaches the stream configuration as annotations to the init flow and marks the start of the
   * device selection.
   */
  internal fun annotateStreamConfiguration(
      resolution: String,
      frameRate: Long,
      videoCodec: String,
  ) {
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "resolution", resolution)
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "frame_rate", frameRate)
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "video_codec", videoCodec)
    // Always "true", which matches setUsesDam(true) on every session event.
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "uses_dam", "true")
    telemetry.markFlowPoint(Flow.STREAM_INIT, "device_selection_start")
  }

  // MARK: - Connection Phase

  /**
   * Signals that a connection attempt has started. Marks a point within the init flow and
   * annotates the device model when it is known.
   */
  internal fun connectionDidBegin(deviceType: String?) {
    if (deviceType != null) {
      telemetry.markFlowAnnotation(Flow.STREAM_INIT, "device_model", deviceType)
    }
    telemetry.markFlowPoint(Flow.STREAM_INIT, "connection_start")
    currentPhase = "connection"
  }

  // MARK: - Streaming Started

  /** Signals that we are about to stream. */
  internal fun streamingWillStart() {
    telemetry.markFlowPoint(Flow.STREAM_INIT, "streaming_start")
  }

  /** Signals that the streaming has started. */
  internal fun streamingDidStart() {
    telemetry.markFlowPoint(Flow.STREAM_INIT, "streaming_started")
  }

  /**
   * Signals that the first frame of the stream was received. This indicates the full stream
   * initialization was successful, and therefore signals the successful completion of the flow
   * starting at [startAttemptDidBegin].
   */
  internal fun firstVideoFrameDidArrive(): Boolean {
    // Only the first caller after startAttemptDidBegin flips the flag and ends the flow. Later
    // frames, or a thread that loses a concurrent race, return false and touch no QPL state.
    if (!isFirstVideoFrame.compareAndSet(true, false)) {
      return false
    }
    // The end point is marked before flowDidSucceed so it is recorded within the flow.
    telemetry.markFlowPoint(Flow.STREAM_INIT, "stream_start_end")
    telemetry.flowDidSucceed(Flow.STREAM_INIT)
    return true
  }

  /**
   * Signals the successful start of the flow started by [startAttemptDidBegin]. No QPL data is
   * being generated.
   */
  internal fun startAttemptDidComplete(context: Context) {
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_START_COMPLETED, context)
  }

  // MARK: - Initialization Failure

  /**
   * Signals the unsuccessful completion of the flow started by [startAttemptDidBegin]. Logs a
   * `FlowDidFail()` in the QPL by prior calling`markFlowAnnotation()` internally. Does nothing if
   * the flow is not pending.
   */
  internal fun initializationDidFail(failureReason: String, error: Error? = null) {
    // A failure after the flow has already succeeded, failed or been canceled is dropped, so the
    // flow is never ended twice.
    if (!telemetry.isPending(Flow.STREAM_INIT)) {
      return
    }
    if (error != null) {
      telemetry.markFlowAnnotation(Flow.STREAM_INIT, "error_code", error.code.toString())
      telemetry.markFlowAnnotation(Flow.STREAM_INIT, "error_category", error.category.toString())
      telemetry.markFlowAnnotation(Flow.STREAM_INIT, "error_msg", error.msg)
    }
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "phase_at_failure", currentPhase)
    telemetry.flowDidFail(Flow.STREAM_INIT, failureReason)
  }

  // Signals that an underlying error occured, with metadata taken from the error.
  internal fun errorDidOccur(error: DatErrorAnalytics, context: Context) {
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_ERROR, context, error = error)
  }

  // MARK: - Initialization Cancellation

  /**
   * Signals the cancellation of the flow started by [startAttemptDidBegin]. If the flow was
   * already canceled or called from outside the flow, does nothing.
   */
  internal fun initializationWasAbandoned(reason: String) {
    // Same guard as initializationDidFail: canceling a flow that is not pending does nothing.
    if (!telemetry.isPending(Flow.STREAM_INIT)) {
      return
    }
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "cancel_reason", reason)
    telemetry.markFlowAnnotation(Flow.STREAM_INIT, "phase_at_cancel", currentPhase)
    telemetry.flowDidCancel(Flow.STREAM_INIT)
  }

  /**
   * Signals that a start request was rejected in the given state. Annotates the state and fails
   * the flow with `invalid_state`.
   */
  internal fun initializationWasRejected(currentState: StreamState) {
    // This annotation is written first. initializationDidFail then adds phase_at_failure and fails
    // the flow with "invalid_state".
    telemetry.markFlowAnnotation(
        Flow.STREAM_INIT,
        "rejected_in_state",
        currentState.name,
    )
    initializationDidFail("invalid_state")
  }

  /**
   * Signals the start of a new attempt in the stream flow. Resets the first frame tracking, begins
   * the QPL flow and logs a start started event.
   */
  internal fun startAttemptDidBegin(context: Context) {
    // Both resets come before flowDidBegin, so a new attempt can end on its own first frame and a
    // failure is not annotated with the previous attempt's phase.
    isFirstVideoFrame.set(true)
    currentPhase = "device_selection"
    telemetry.flowDidBegin(Flow.STREAM_INIT)
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_START_STARTED, context)
  }

  // MARK: - Stop / Close

  /** Logs a session duration event carrying the measured time in the stream. */
  internal fun sessionDurationWasMeasured(timeInStreamSeconds: Int, context: Context) {
    logEvent(
        WearablesSDKStreamSessionEventType.STREAM_SESSION_DURATION,
        context,
        durationSeconds = timeInStreamSeconds,
    )
  }

  /** Signals the beginning of a stop. Logs a stop started event; no QPL data is generated. */
  internal fun stopDidBegin(context: Context) {
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_STOP_STARTED, context)
  }

  /** Signals the completion of a stop. Logs a stop completed event; no QPL data is generated. */
  internal fun stopDidComplete(context: Context) {
    logEvent(WearablesSDKStreamSessionEventType.STREAM_SESSION_STOP_COMPLETED, context)
  }
}
