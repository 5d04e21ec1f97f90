/*
 * Lists the session states recorded in analytics, from idle through starting, started, running,
 * paused, stopping and stopped, plus unknown and waiting for a device. Each state's serialized
 * name is also its type string.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKSessionState {
  @SerializedName("idle")
  IDLE("idle"),

  @SerializedName("paused")
  PAUSED("paused"),

  @SerializedName("running")
  RUNNING("running"),

  @SerializedName("started")
  STARTED("started"),

  @SerializedName("starting")
  STARTING("starting"),

  @SerializedName("stopped")
  STOPPED("stopped"),

  @SerializedName("stopping")
  STOPPING("stopping"),

  @SerializedName("unknown")
  UNKNOWN("unknown"),

  /**
   * This is the only camelCase value here. JSON must carry "waitingForDevice" exactly, and
   * "waiting_for_device" will not match this constant.
   */
  @SerializedName("waitingForDevice")
  WAITING_FOR_DEVICE("waitingForDevice");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKSessionState(String type) {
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
