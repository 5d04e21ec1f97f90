package com.meta.wearable.dat.display.internal;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatResult;

import kotlin.coroutines.Continuation;

import com.meta.wearable.dat.core.types.DeviceType;
import com.meta.wearable.dat.display.internal.view.RendererProfile;

/**
 * Backend that display sessions hand work to. sendVideoView suspends, taking the caller's
 * continuation as its last argument.
 */
public interface DisplayBackend {
  /** Sends a video view with the given URL for the session. */
  Object sendVideoView(
      DisplaySessionImpl session,
      String url,
      Continuation<? super DatResult<Boolean, DatError>> $completion);

  /** Stops the current video view of the session. */
  void stopVideo(DisplaySessionImpl session);

  /** Returns the RendererProfile for the given device type. */
  RendererProfile rendererProfile(DeviceType deviceType);
}
