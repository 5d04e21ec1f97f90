/*
 * Lists the motion analytics events add, error, start and stop as motion_-prefixed strings. Gson
 * serializes each constant by this string, and toString() returns the same value.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKMotionEventType {
  @SerializedName("motion_add")
  MOTION_ADD("motion_add"),

  @SerializedName("motion_error")
  MOTION_ERROR("motion_error"),

  @SerializedName("motion_start")
  MOTION_START("motion_start"),

  @SerializedName("motion_stop")
  MOTION_STOP("motion_stop");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKMotionEventType(String type) {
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
