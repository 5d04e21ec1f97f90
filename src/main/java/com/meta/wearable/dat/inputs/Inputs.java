/*
 * Describes an inputs session to callers: a fixed configuration, the current state and the latest
 * error held as state flows, and a stream of input events.
 */
package com.meta.wearable.dat.inputs;

import com.meta.wearable.dat.inputs.types.InputsConfiguration;

import com.meta.wearable.dat.inputs.types.InputEvent;
import com.meta.wearable.dat.inputs.types.InputsError;
import com.meta.wearable.dat.inputs.types.InputsState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public abstract interface Inputs
{
  public abstract InputsConfiguration getConfiguration();

  public abstract StateFlow<InputsState> getState();

  public abstract Flow<InputEvent> getEvents();

  public abstract StateFlow<InputsError> getErrors();
}
