/*
 * Holds Android string resource ids for mock device error messages, covering app management, peer
 * building info, permissions, photo capture, remote session, streaming and voice invocation
 * failures.
 */
package com.meta.wearable.dat.mockdevice;

public final class MockDeviceResources
{
  private MockDeviceResources() {}

  /**
   * Fields are public, static and non-final, in the layout of an Android R class, so they are not
   * compile-time constants and their values are read at run time instead of being inlined.
   */
  public static final class string
  {
    public static int dat_error_mock_app_management_unsupported_app_id = 2131755396;

    public static int dat_error_mock_app_management_unsupported_message_type = 2131755397;

    public static int dat_error_mock_failed_sending_video_frames = 2131755398;

    public static int dat_error_mock_peer_building_info_unsupported_message_type = 2131755399;

    public static int dat_error_mock_permissions_unsupported_message_type = 2131755400;

    public static int dat_error_mock_photo_capture = 2131755401;

    public static int dat_error_mock_remote_session_device_not_ready = 2131755402;

    public static int dat_error_mock_remote_session_id_mismatch = 2131755403;

    public static int dat_error_mock_remote_session_unsupported_message_type = 2131755404;

    public static int dat_error_mock_stream_internal_error = 2131755405;

    public static int dat_error_mock_stream_no_camera_feed = 2131755406;

    public static int dat_error_mock_stream_start_failure = 2131755407;

    public static int dat_error_mock_streaming_error = 2131755408;

    public static int dat_error_mock_streaming_unhandled_user_action = 2131755409;

    public static int dat_error_mock_voice_invocation_failed_to_parse_action_response = 2131755410;

    public static int dat_error_mock_voice_invocation_failed_to_parse_init_request = 2131755411;

    public static int dat_error_mock_voice_invocation_unknown_message_type = 2131755412;

    /**
     * The private constructor keeps this holder from being instantiated, so callers use only its
     * static fields.
     */
    private string() {}
  }
}
