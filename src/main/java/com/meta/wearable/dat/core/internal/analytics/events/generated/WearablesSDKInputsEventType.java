/*
 * Names four input-stream analytics events: add, error, start and stop. Each constant's Gson name
 * equals the string that getType() and toString() return.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKInputsEventType {
  @SerializedName("add")
  ADD("add"),

  @SerializedName("error")
  ERROR("error"),

  @SerializedName("start")
  START("start"),

  @SerializedName("stop")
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
