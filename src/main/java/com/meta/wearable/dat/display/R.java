package com.meta.wearable.dat.display;

public final class R {
  private R() {}

  public static final class string {
    public static int dat_error_display_device_disconnected = 2131755383;

    public static int dat_error_display_error = 2131755384;

    public static int dat_error_display_invalid_session_state = 2131755385;

    public static int dat_error_display_invalid_video_url = 2131755386;

    public static int dat_error_display_rendering_failed = 2131755387;

    public static int dat_error_display_stream_rejected = 2131755388;

    public static int dat_error_display_unexpected_error = 2131755389;

    public static int dat_error_video_player_already_playing = 2131755475;

    public static int dat_error_video_player_invalid_dimensions = 2131755476;

    public static int dat_error_video_player_invalid_url = 2131755477;

    public static int dat_error_video_player_not_bound = 2131755478;

    public static int dat_error_video_player_playback_failed = 2131755479;

    public static int dat_error_video_player_stream_rejected = 2131755480;

    public static int dat_error_video_player_unexpected_error = 2131755481;

    private string() {}
  }
}
