package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import W4.b_2;

import kotlin.enums.EnumEntriesKt;

/**
 * Each value is the constant name in lowercase; for example, POWER_OFF maps to "power_off".
 * toString returns that value.
 */
public enum WearablesSDKMockDeviceEventType {
  @b_2("doff")
  DOFF("doff"),

  @b_2("don")
  DON("don"),

  @b_2("fold")
  FOLD("fold"),

  @b_2("pair")
  PAIR("pair"),

  @b_2("power_off")
  POWER_OFF("power_off"),

  @b_2("power_on")
  POWER_ON("power_on"),

  @b_2("set_camera_feed")
  SET_CAMERA_FEED("set_camera_feed"),

  @b_2("set_captured_image")
  SET_CAPTURED_IMAGE("set_captured_image"),

  @b_2("unfold")
  UNFOLD("unfold"),

  @b_2("unpair")
  UNPAIR("unpair");

  /**
   * Built once from values(), in declaration order.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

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
