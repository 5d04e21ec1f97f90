/*
 * Dispatches a video source to a display session as a suspending call, turning a URL source into a
 * video view request on that session.
 */
package com.meta.wearable.dat.display.internal;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import com.meta.wearable.dat.display.types.VideoCodec;
import com.meta.wearable.dat.display.types.VideoSource;

public final class VideoSourceDispatchKt {
  public static final Object dispatchVideoSource(
      VideoSource videoSource,
      DisplaySessionImpl session,
      VideoCodec videoCodec,
      Continuation continuation) {
    // Only URL sources can be sent to the session.
    if (!(videoSource instanceof VideoSource.Url)) {
      // Any other VideoSource subtype ends here with an exception, so a new source kind fails at
      // runtime for this call.
      throw new NoWhenBranchMatchedException();
    }
    // The continuation is passed through, so the returned object is whatever the session's
    // suspending send returns.
    return session.sendVideoView(((VideoSource.Url) videoSource).getUrl(), continuation);
  }
}
