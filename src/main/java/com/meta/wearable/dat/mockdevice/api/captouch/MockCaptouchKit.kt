package com.meta.wearable.dat.mockdevice.api.captouch

/** Gestures on the glasses' touch pad. */
public interface MockCaptouchKit {
  /** A single tap, which also pauses or resumes the session. */
  public fun tap()

  /** A tap and hold, which also stops the session. */
  public fun tapAndHold()
}
