/*
 * Lists stream-session analytics events: prepare, start and stop phases with started and completed
 * steps, errors, and session duration. For each constant the Gson name equals the type string,
 * which getType() and toString() return.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKStreamSessionEventType {
  @SerializedName("stream_session_duration")
  STREAM_SESSION_DURATION("stream_session_duration"),

  @SerializedName("stream_session_error")
  STREAM_SESSION_ERROR("stream_session_error"),

  @SerializedName("stream_session_prepare_completed")
  STREAM_SESSION_PREPARE_COMPLETED("stream_session_prepare_completed"),

  @SerializedName("stream_session_prepare_started")
  STREAM_SESSION_PREPARE_STARTED("stream_session_prepare_started"),

  @SerializedName("stream_session_start_completed")
  STREAM_SESSION_START_COMPLETED("stream_session_start_completed"),

  @SerializedName("stream_session_start_started")
  STREAM_SESSION_START_STARTED("stream_session_start_started"),

  @SerializedName("stream_session_stop_completed")
  STREAM_SESSION_STOP_COMPLETED("stream_session_stop_completed"),

  @SerializedName("stream_session_stop_started")
  STREAM_SESSION_STOP_STARTED("stream_session_stop_started");

  /**
   * Filled once from values() during class initialization, so repeated getEntries() calls share
   * one list. The list runs in declaration order, from STREAM_SESSION_DURATION to
   * STREAM_SESSION_STOP_STARTED.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKStreamSessionEventType(String type) {
    this.type = type;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Returns the stored string, for example stream_session_prepare_started for
   * STREAM_SESSION_PREPARE_STARTED.
   */
  public final String getType() {
    return type;
  }

  @Override
  public final String toString() {
    return type;
  }
}
