/*
 * Read-only access to a session's current lifecycle state as an observable StateFlow.
 */
package com.meta.wearable.dat.mockdevice.internal.session;

import kotlinx.coroutines.flow.StateFlow;

public interface SessionStateObserver {
  StateFlow<SessionState> getSessionState();
}
