package com.meta.wearable.dat.camera.internal.events

/** A request to a camera event coordinator. */
internal sealed interface Event

/** Connection requests. */
internal sealed interface StateFlowEvent : Event {
  data object StartConnection : StateFlowEvent

  data object StartDisconnect : StateFlowEvent
}

/** Requests of a running stream. */
internal sealed interface StreamingStateFlowEvent : Event {
  data object StartStreaming : StreamingStateFlowEvent

  data object StopStreaming : StreamingStateFlowEvent

  data object CapturePhoto : StreamingStateFlowEvent
}
