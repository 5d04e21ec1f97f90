/*
 * Lists device-level analytics events, such as discovery, forgetting, state snapshots and state
 * errors, and link acquire or release. Each constant's serialized name matches its type string,
 * and getEntries(), getType() and toString() expose these values.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKDeviceAnalyticsEventType {
  @SerializedName("device_discovered")
  DEVICE_DISCOVERED("device_discovered"),

  @SerializedName("device_forgotten")
  DEVICE_FORGOTTEN("device_forgotten"),

  @SerializedName("device_state_error")
  DEVICE_STATE_ERROR("device_state_error"),

  @SerializedName("device_state_invalid_value")
  DEVICE_STATE_INVALID_VALUE("device_state_invalid_value"),

  @SerializedName("device_state_snapshot")
  DEVICE_STATE_SNAPSHOT("device_state_snapshot"),

  @SerializedName("device_state_thermal_changed")
  DEVICE_STATE_THERMAL_CHANGED("device_state_thermal_changed"),

  /**
   * The string "error" is also used by ERROR in the inputs enum. The two are separate types, so
   * Gson chooses the enum from the declared field type, and the shared string does not clash.
   */
  @SerializedName("error")
  ERROR("error"),

  @SerializedName("link_acquired")
  LINK_ACQUIRED("link_acquired"),

  @SerializedName("link_released")
  LINK_RELEASED("link_released");

  /**
   * Holds every constant in declaration order, computed once at class initialization rather than
   * copied from values() on each call.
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
