package com.meta.wearable.dat.motion;

import com.meta.wearable.dat.motion.types.MotionConfiguration;
import com.meta.wearable.dat.motion.types.MotionError;
import com.meta.wearable.dat.motion.types.MotionSample;
import com.meta.wearable.dat.motion.types.MotionState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/** Motion capability: configuration, state, errors and a sample stream, with start and stop. */
public interface Motion {
  StateFlow<MotionError> getErrors();

  /**
   * Samples come as an untyped Flow, unlike the typed state and error flows.
   */
  Flow<MotionSample> getSamples();

  StateFlow<MotionState> getState();

  MotionConfiguration getConfiguration();

  void start();

  void stop();
}
