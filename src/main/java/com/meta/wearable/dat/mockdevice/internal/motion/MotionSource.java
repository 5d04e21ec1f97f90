package com.meta.wearable.dat.mockdevice.internal.motion;

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuDataEvent;
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Source of IMU samples for the mock motion demo. {@link #start} forwards each sample to the given
 * callback and returns whether the source started; {@link #stop} stops it.
 */
public interface MotionSource {
  boolean isAvailable();

  /**
   * onEvent receives each sample; a false result means the source did not start.
   */
  boolean start(
      ImuSamplingRate samplingRate,
      Function1<? super ImuDataEvent, Unit> onEvent);

  void stop();
}
