/*
 * Re-exports the app's Android string resource IDs for camera streaming, capture and photo error
 * messages, grouped under a nested string class that mirrors R.string so each name matches its R
 * entry.
 */
package com.meta.wearable.dat.camera;

import ca.weltatec.belvito.R;

public final class CameraResources {
  /**
   * Private constructor, because this class only holds constants and is never instantiated.
   */
  private CameraResources() {}

  /**
   * The lowercase nested name mirrors R.string, so callers write CameraResources.string followed
   * by the same resource name.
   */
  public static final class string {
    private string() {}

    /**
     * These fields are not final, so each value is copied from R when the class initializes and
     * could be reassigned later; they are not compile-time constants and cannot serve as switch
     * case labels.
     */
    public static int dat_error_stream_battery_low = R.string.dat_error_stream_battery_low;

    public static int dat_error_stream_critical_error = R.string.dat_error_stream_critical_error;

    public static int dat_error_stream_device_not_connected =
        R.string.dat_error_stream_device_not_connected;

    public static int dat_error_stream_device_not_found =
        R.string.dat_error_stream_device_not_found;

    public static int dat_error_stream_hinge_closed = R.string.dat_error_stream_hinge_closed;

    public static int dat_error_stream_error = R.string.dat_error_stream_error;

    public static int dat_error_stream_permissions_denied =
        R.string.dat_error_stream_permissions_denied;

    public static int dat_error_stream_peak_power_limit =
        R.string.dat_error_stream_peak_power_limit;

    public static int dat_error_stream_thermal_hot = R.string.dat_error_stream_thermal_hot;

    public static int dat_error_stream_timeout = R.string.dat_error_stream_timeout;

    /**
     * Entries prefixed dat_error_capture_ start here; the dat_error_stream_ entries are above.
     */
    public static int dat_error_capture_device_disconnected =
        R.string.dat_error_capture_device_disconnected;

    public static int dat_error_capture_device_health_critical =
        R.string.dat_error_capture_device_health_critical;

    public static int dat_error_capture_permission_denied =
        R.string.dat_error_capture_permission_denied;

    public static int dat_error_capture_not_ready = R.string.dat_error_capture_not_ready;

    public static int dat_error_capture_busy = R.string.dat_error_capture_busy;

    public static int dat_error_capture_timed_out = R.string.dat_error_capture_timed_out;

    public static int dat_error_capture_failure = R.string.dat_error_capture_failure;

    public static int dat_error_capture_unknown = R.string.dat_error_capture_unknown;

    public static int dat_error_capture_setup_failed = R.string.dat_error_capture_setup_failed;

    public static int dat_error_capture_service_unavailable =
        R.string.dat_error_capture_service_unavailable;

    public static int dat_error_photo_capture_failed = R.string.dat_error_photo_capture_failed;
  }
}
