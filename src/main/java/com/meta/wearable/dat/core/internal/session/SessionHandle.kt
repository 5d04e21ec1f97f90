package com.meta.wearable.dat.core.internal.session

import com.meta.wearable.dat.core.session.DeviceSessionState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** Handle for the lifetime of a session. Used to stop the session. */
internal class SessionHandle(
    val state: StateFlow<DeviceSessionState>,
    val errors: SharedFlow<SessionError>,
    private val stopCallback: (SessionHandle) -> Unit,
) {
  /** Stops this session by passing this handle to the stop callback. */
  fun stop() {
    // Passes itself so the callback can tell which session to stop.
    stopCallback(this)
  }
}
