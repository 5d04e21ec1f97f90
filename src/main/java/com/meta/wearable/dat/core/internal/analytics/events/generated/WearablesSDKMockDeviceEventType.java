/*
 * Lists mock-device analytics events: pairing, power, folding, wearing and removal, and setting
 * the camera feed or captured image. Each constant stores the same string that its annotation
 * gives Gson.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKMockDeviceEventType {
  @SerializedName("doff")
  DOFF("doff"),

  @SerializedName("don")
  DON("don"),

  @SerializedName("fold")
  FOLD("fold"),

  @SerializedName("pair")
  PAIR("pair"),

  @SerializedName("power_off")
  POWER_OFF("power_off"),

  @SerializedName("power_on")
  POWER_ON("power_on"),

  @SerializedName("set_camera_feed")
  SET_CAMERA_FEED("set_camera_feed"),

  @SerializedName("set_captured_image")
  SET_CAPTURED_IMAGE("set_captured_image"),

  @SerializedName("unfold")
  UNFOLD("unfold"),

  @SerializedName("unpair")
  UNPAIR("unpair");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  /**
   * Receives the lowercase string from the constant declaration, for example power_off for
   * POWER_OFF. The value is kept in the final type field.
   */
  WearablesSDKMockDeviceEventType(String type) {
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
