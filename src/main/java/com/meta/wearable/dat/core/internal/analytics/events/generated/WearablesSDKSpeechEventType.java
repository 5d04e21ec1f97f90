/*
 * Lists speech-session analytics events: start and stop phases, completion, errors and session
 * duration. Each constant pairs a speech_session_-prefixed Gson name with the identical string
 * stored in type.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKSpeechEventType {
  @SerializedName("speech_session_completed")
  SPEECH_SESSION_COMPLETED("speech_session_completed"),

  @SerializedName("speech_session_duration")
  SPEECH_SESSION_DURATION("speech_session_duration"),

  @SerializedName("speech_session_error")
  SPEECH_SESSION_ERROR("speech_session_error"),

  @SerializedName("speech_session_start_completed")
  SPEECH_SESSION_START_COMPLETED("speech_session_start_completed"),

  @SerializedName("speech_session_start_started")
  SPEECH_SESSION_START_STARTED("speech_session_start_started"),

  @SerializedName("speech_session_stop_completed")
  SPEECH_SESSION_STOP_COMPLETED("speech_session_stop_completed"),

  @SerializedName("speech_session_stop_started")
  SPEECH_SESSION_STOP_STARTED("speech_session_stop_started");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKSpeechEventType(String type) {
    this.type = type;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Gives the event string directly, for code that needs the value without relying on toString().
   */
  public final String getType() {
    return type;
  }

  @Override
  public final String toString() {
    return type;
  }
}
