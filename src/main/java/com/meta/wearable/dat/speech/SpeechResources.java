/*
 * Holds Android string resource ids for the six speech error messages, one for each SpeechError
 * constant.
 */
package com.meta.wearable.dat.speech;

public final class SpeechResources {

  /**
   * The private constructors here and in string stop instantiation, leaving only the static ids.
   */
  private SpeechResources() {}

  public static final class string {
    public static int dat_error_speech_already_listening = 2131755455;
    public static int dat_error_speech_device_disconnected = 2131755456;
    public static int dat_error_speech_invalid_state = 2131755457;
    public static int dat_error_speech_start_failed = 2131755458;
    public static int dat_error_speech_unavailable = 2131755459;
    public static int dat_error_speech_unexpected_error = 2131755460;

    private string() {}
  }
}
