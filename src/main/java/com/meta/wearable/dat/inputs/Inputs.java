package com.meta.wearable.dat.inputs;

import com.meta.wearable.dat.inputs.types.InputsConfiguration;

import g7.h0_2;
import g7.i_2;

/**
 * getState and getErrors share a return type. getEvents uses a different one.
 */
public abstract interface Inputs
{
  public abstract InputsConfiguration getConfiguration();

  public abstract h0_2 getState();

  public abstract i_2 getEvents();

  public abstract h0_2 getErrors();
}
