package com.meta.wearable.dat.core.internal.analytics.events.generated;

import L6.a_2;

import W4.b_2;

import app.util.K0_2;

public enum WearablesSDKInputsEventType {
  @b_2("add")
  ADD("add"),

  /**
   * This uses the same "error" string as WearablesSDKDeviceAnalyticsEventType.ERROR, so the value
   * is not unique across enums.
   */
  @b_2("error")
  ERROR("error"),

  @b_2("start")
  START("start"),

  @b_2("stop")
  STOP("stop");

  private static final a_2 $ENTRIES = K0_2.t(values());
  private final String type;

  WearablesSDKInputsEventType(String type) {
    this.type = type;
  }

  public static a_2 getEntries() {
    return $ENTRIES;
  }

  public final String getType() {
    return type;
  }

  @Override
  public final String toString() {
    return type;
  }
}
