package com.meta.wearable.dat.mockdevice.api.motion

import android.net.Uri
import com.meta.wearable.dat.motion.types.MotionSample

/**
 * Test control over motion data; isStreaming reports whether a feed is currently supplying
 * samples.
 */
public interface MockMotionKit {
  /** Whether a motion sensor source has been set and is providing data. */
  public val isStreaming: Boolean

  /**
   * Set a motion source that provides motion data samples.
   *
   * @param samples List of MotionSample objects to emit in sequence
   * @param loop Whether to loop the samples indefinitely.
   */
  public fun setMotionFeed(samples: List<MotionSample>, loop: Boolean = false)
  /**
   * Reads samples from a URI instead of a list; unlike the list overload, it takes no loop flag.
   */
  public fun setMotionFeed(uri: Uri)
}
