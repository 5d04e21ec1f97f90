package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import W4.b_2;

import kotlin.enums.EnumEntriesKt;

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

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKInputsEventType(String type) {
    this.type = type;
  }

  public static EnumEntries getEntries() {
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
