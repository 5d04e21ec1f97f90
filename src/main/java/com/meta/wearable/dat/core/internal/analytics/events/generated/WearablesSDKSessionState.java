package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import W4.b_2;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKSessionState {
  @b_2("idle")
  IDLE("idle"),

  @b_2("paused")
  PAUSED("paused"),

  @b_2("running")
  RUNNING("running"),

  @b_2("started")
  STARTED("started"),

  @b_2("starting")
  STARTING("starting"),

  @b_2("stopped")
  STOPPED("stopped"),

  @b_2("stopping")
  STOPPING("stopping"),

  @b_2("unknown")
  UNKNOWN("unknown"),

  /**
   * The value is camelCase "waitingForDevice", unlike every other lowercase underscore value here,
   * so the constant name does not predict it.
   */
  @b_2("waitingForDevice")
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
