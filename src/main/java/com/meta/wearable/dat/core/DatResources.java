/*
 * Holds integer ids for the dat_error_* entries, grouped by area inside the nested string class:
 * session, permission, navigation, wearables setup, registration, unregistration and voice.
 * Neither class can be created, so callers read the static fields directly, the same way
 * PhotoError reads CameraResources.string. The groups are not sorted by value or by name across
 * the whole list, and some areas are split into separate runs.
 */
package com.meta.wearable.dat.core;

public final class DatResources {
  /**
   * The private constructor leaves the outer class as a namespace only, with no instances.
   */
  private DatResources() {}

  /**
   * Fields are static but not final, so they are not compile-time constants. Callers read the
   * current value at run time rather than a copy inlined when the caller was compiled.
   */
  public static final class string {
    private string() {}

    /**
     * Main session block, running alphabetically through battery, capability, app update,
     * connection, idle, SDK version, device eligibility, power and thermal entries. Two more
     * session entries appear further down.
     */
    public static int dat_error_session_battery_critical = 2131755438;
    public static int dat_error_session_capability_already_active = 2131755439;
    public static int dat_error_session_capability_denied = 2131755440;
    public static int dat_error_session_capability_not_found = 2131755441;
    public static int dat_error_session_dat_app_on_the_glasses_update_required = 2131755442;
    public static int dat_error_session_dat_app_update_required = 2131755443;
    public static int dat_error_session_device_disconnected = 2131755444;
    public static int dat_error_session_dwa_out_of_stu_range = 2131755445;
    public static int dat_error_session_dwa_unavailable = 2131755446;
    public static int dat_error_session_ended_by_device = 2131755447;
    public static int dat_error_session_idle = 2131755448;
    public static int dat_error_session_insufficient_sdk_version = 2131755449;
    public static int dat_error_session_no_eligible_device = 2131755450;
    public static int dat_error_session_peak_power_shutdown = 2131755451;
    public static int dat_error_session_thermal_critical = 2131755452;
    public static int dat_error_session_thermal_emergency = 2131755453;
    public static int dat_error_session_unexpected_error = 2131755454;
    /**
     * Permission-request entries are not in name order, so when editing, keep each name paired
     * with its own value rather than re-sorting.
     */
    public static int dat_error_permission_request_in_progress = 2131755423;
    public static int dat_error_permission_request_timeout = 2131755424;
    public static int dat_error_permission_connection_error = 2131755418;
    public static int dat_error_permission_meta_ai_not_installed = 2131755420;
    public static int dat_error_permission_no_device = 2131755421;
    public static int dat_error_permission_no_device_with_connection = 2131755422;
    public static int dat_error_permission_internal_error = 2131755419;
    /**
     * Navigation has just two entries, covering a missing app and a missing registration.
     */
    public static int dat_error_navigation_meta_ai_not_installed = 2131755416;
    public static int dat_error_navigation_not_registered = 2131755417;
    /**
     * These two session entries sit apart from the main session block above, so a search by the
     * session prefix must cover both places.
     */
    public static int dat_error_session_already_exists = 2131755436;
    public static int dat_error_session_already_stopped = 2131755437;
    /**
     * Wearables setup entries cover configuration, initialization state, internal failure and URL
     * registration or unregistration.
     */
    public static int dat_error_wearables_configuration_error = 2131755499;
    public static int dat_error_wearables_internal_error = 2131755500;
    public static int dat_error_wearables_already_configured = 2131755497;
    public static int dat_error_wearables_not_initialized = 2131755501;
    public static int dat_error_wearables_already_initialized = 2131755498;
    public static int dat_error_wearables_url_registration_error = 2131755502;
    public static int dat_error_wearables_url_unregistration_error = 2131755503;
    /**
     * Registration and unregistration are interleaved: the two failed_to entries come before the
     * unregistration run, and the other registration entries follow it.
     */
    public static int dat_error_registration_failed_to_register = 2131755428;
    public static int dat_error_registration_failed_to_unregister = 2131755429;
    public static int dat_error_unregistration_already_unregistered = 2131755471;
    public static int dat_error_unregistration_configuration_invalid = 2131755472;
    public static int dat_error_unregistration_meta_ai_not_installed = 2131755473;
    public static int dat_error_unregistration_unknown = 2131755474;
    public static int dat_error_registration_already_registered = 2131755426;
    public static int dat_error_registration_configuration_invalid = 2131755427;
    public static int dat_error_registration_meta_ai_not_installed = 2131755430;
    public static int dat_error_registration_unknown = 2131755435;
    public static int dat_error_registration_network_unavailable = 2131755431;
    public static int dat_error_registration_request_already_handled = 2131755432;
    public static int dat_error_registration_request_cancellation_failed = 2131755433;
    public static int dat_error_registration_request_invalid = 2131755434;
    /**
     * The voice block covers actions, channel state, init requests, message parsing and session
     * state, and runs to the end of the class.
     */
    public static int dat_error_voice_action_failed = 2131755482;
    public static int dat_error_voice_channel_error = 2131755483;
    public static int dat_error_voice_channel_not_connected = 2131755484;
    public static int dat_error_voice_channel_setup_failed = 2131755485;
    public static int dat_error_voice_connection_not_available = 2131755486;
    public static int dat_error_voice_device_not_found = 2131755487;
    public static int dat_error_voice_fail_to_send_init_request = 2131755488;
    public static int dat_error_voice_init_request_error = 2131755489;
    public static int dat_error_voice_init_request_returned_error = 2131755490;
    public static int dat_error_voice_invalid_action_message_proto = 2131755491;
    public static int dat_error_voice_invalid_message_proto = 2131755492;
    public static int dat_error_voice_invalid_session_state = 2131755493;
    public static int dat_error_voice_invalid_wearables_interface = 2131755494;
    public static int dat_error_voice_send_message_error = 2131755495;
    public static int dat_error_voice_unknown_message_type = 2131755496;
  }
}
