package com.meta.wearable.dat.inputs.types;

import L6.a_2;

import app.util.K0_2;

public enum NavDirection
{
  UP,
  DOWN,
  LEFT,
  RIGHT;

  /**
   * Built once from values() when the class loads. getEntries returns this same object on every
   * call.
   */
  private static final a_2 entries = K0_2.t(values());

  public static a_2 getEntries() {
     return entries;
  }
}
