/*
 * Holds Android string resource ids for the motion error messages, which MotionError hands to its
 * description delegate.
 */
package com.meta.wearable.dat.motion;

public final class MotionResources {

  /**
   * The private constructors here and in string stop instantiation, leaving only the static ids.
   */
  private MotionResources() {}

  public static final class string {
    public static int dat_error_motion_capability_closed = 2131755413;
    public static int dat_error_motion_device_disconnected = 2131755414;
    public static int dat_error_motion_sensor_unavailable = 2131755415;

    private string() {}
  }
}
