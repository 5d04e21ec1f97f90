/*
 * Lists display analytics events: start and stop phases, view start and end, display duration and
 * errors. The same type also holds video playback, upload and error events. For each constant the
 * Gson serialized name is the same string stored in the type field, so JSON output and toString()
 * agree.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKDisplayEventType {
  @SerializedName("display_duration")
  DISPLAY_DURATION("display_duration"),

  @SerializedName("display_error")
  DISPLAY_ERROR("display_error"),

  @SerializedName("display_start_completed")
  DISPLAY_START_COMPLETED("display_start_completed"),

  @SerializedName("display_start_started")
  DISPLAY_START_STARTED("display_start_started"),

  @SerializedName("display_stop_completed")
  DISPLAY_STOP_COMPLETED("display_stop_completed"),

  @SerializedName("display_stop_started")
  DISPLAY_STOP_STARTED("display_stop_started"),

  @SerializedName("display_view_end")
  DISPLAY_VIEW_END("display_view_end"),

  @SerializedName("display_view_start")
  DISPLAY_VIEW_START("display_view_start"),

  @SerializedName("video_error")
  VIDEO_ERROR("video_error"),

  @SerializedName("video_playback_ended")
  VIDEO_PLAYBACK_ENDED("video_playback_ended"),

  @SerializedName("video_playback_started")
  VIDEO_PLAYBACK_STARTED("video_playback_started"),

  @SerializedName("video_playback_stopped")
  VIDEO_PLAYBACK_STOPPED("video_playback_stopped"),

  @SerializedName("video_upload_end")
  VIDEO_UPLOAD_END("video_upload_end"),

  @SerializedName("video_upload_start")
  VIDEO_UPLOAD_START("video_upload_start");

  /**
   * Caches the constants in declaration order, DISPLAY_DURATION first and VIDEO_UPLOAD_START last.
   * Adding a constant extends this list and shifts the ordinals of any constants that follow it.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKDisplayEventType(String type) {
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
