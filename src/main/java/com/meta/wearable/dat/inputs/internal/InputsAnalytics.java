/*
 * Reports the lifecycle of an inputs session, keyed by session id: start, activation, and an end
 * by stop or error with an optional code.
 */
package com.meta.wearable.dat.inputs.internal;

import com.meta.wearable.dat.inputs.types.InputsError;

public abstract interface InputsAnalytics
{
  public abstract void onStart(String sessionId, String deviceId, boolean enabled);

  public abstract void onActive(String sessionId);

  public abstract void onStopped(String sessionId, Integer code, int count);

  public abstract void onError(InputsError error, String sessionId, Integer code, int count);
}
