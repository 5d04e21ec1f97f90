package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import W4.b_2;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKDeviceAnalyticsEventType {
  @b_2("device_discovered")
  DEVICE_DISCOVERED("device_discovered"),

  @b_2("device_forgotten")
  DEVICE_FORGOTTEN("device_forgotten"),

  @b_2("device_state_error")
  DEVICE_STATE_ERROR("device_state_error"),

  @b_2("device_state_invalid_value")
  DEVICE_STATE_INVALID_VALUE("device_state_invalid_value"),

  @b_2("device_state_snapshot")
  DEVICE_STATE_SNAPSHOT("device_state_snapshot"),

  @b_2("device_state_thermal_changed")
  DEVICE_STATE_THERMAL_CHANGED("device_state_thermal_changed"),

  /**
   * WearablesSDKInputsEventType.ERROR uses the same "error" string, so the string alone does not
   * say which enum it came from.
   */
  @b_2("error")
  ERROR("error"),

  @b_2("link_acquired")
  LINK_ACQUIRED("link_acquired"),

  @b_2("link_released")
  LINK_RELEASED("link_released");

  /**
   * Built once from values(); its order is the declaration order.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKDeviceAnalyticsEventType(String type) {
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
