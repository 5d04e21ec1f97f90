/*
 * Lists the capture-session analytics events: photo requests and their outcomes, start and stop
 * phases, errors, and session duration. The annotation, the constructor argument and toString()
 * carry one identical string per constant, so the serialized and printed forms never diverge.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKCaptureSessionEventType {
  /**
   * Gson writes and reads the annotation value, not the Java name. Moving constants changes
   * ordinal() and the order of getEntries(), but the JSON stays the same.
   */
  @SerializedName("capture_photo_completed")
  CAPTURE_PHOTO_COMPLETED("capture_photo_completed"),

  @SerializedName("capture_photo_failed")
  CAPTURE_PHOTO_FAILED("capture_photo_failed"),

  @SerializedName("capture_photo_requested")
  CAPTURE_PHOTO_REQUESTED("capture_photo_requested"),

  @SerializedName("capture_session_duration")
  CAPTURE_SESSION_DURATION("capture_session_duration"),

  @SerializedName("capture_session_error")
  CAPTURE_SESSION_ERROR("capture_session_error"),

  @SerializedName("capture_session_start_completed")
  CAPTURE_SESSION_START_COMPLETED("capture_session_start_completed"),

  @SerializedName("capture_session_start_failed")
  CAPTURE_SESSION_START_FAILED("capture_session_start_failed"),

  @SerializedName("capture_session_start_started")
  CAPTURE_SESSION_START_STARTED("capture_session_start_started"),

  @SerializedName("capture_session_stop_completed")
  CAPTURE_SESSION_STOP_COMPLETED("capture_session_stop_completed"),

  @SerializedName("capture_session_stop_started")
  CAPTURE_SESSION_STOP_STARTED("capture_session_stop_started");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  /**
   * Holds the constructor's string. It is final and set once per constant, so getType() and
   * toString() return the same value for as long as the program runs.
   */
  private final String type;

  WearablesSDKCaptureSessionEventType(String type) {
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
