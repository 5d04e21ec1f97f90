/*
 * Lists the voice-invocation analytics events: start and stop phases, action start, successful
 * response, errors and duration. Each constant's Gson serialized name is the same
 * voice_invocation_-prefixed string returned by getType() and toString().
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

/**
 * Each constant's annotation controls how Gson maps it to and from JSON. The Java name plays no
 * part in serialization.
 */
public enum WearablesSDKVoiceInvocationsEventType {
  @SerializedName("voice_invocation_action_started")
  VOICE_INVOCATION_ACTION_STARTED("voice_invocation_action_started"),

  @SerializedName("voice_invocation_duration")
  VOICE_INVOCATION_DURATION("voice_invocation_duration"),

  @SerializedName("voice_invocation_error")
  VOICE_INVOCATION_ERROR("voice_invocation_error"),

  @SerializedName("voice_invocation_response_success")
  VOICE_INVOCATION_RESPONSE_SUCCESS("voice_invocation_response_success"),

  @SerializedName("voice_invocation_start_completed")
  VOICE_INVOCATION_START_COMPLETED("voice_invocation_start_completed"),

  @SerializedName("voice_invocation_start_started")
  VOICE_INVOCATION_START_STARTED("voice_invocation_start_started"),

  @SerializedName("voice_invocation_stop_completed")
  VOICE_INVOCATION_STOP_COMPLETED("voice_invocation_stop_completed"),

  @SerializedName("voice_invocation_stop_started")
  VOICE_INVOCATION_STOP_STARTED("voice_invocation_stop_started");

  /**
   * Cached list of all eight constants in declaration order, created once when the enum
   * initializes.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKVoiceInvocationsEventType(String type) {
    this.type = type;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  /**
   * Returns the string passed to the constructor, which matches the annotation value.
   */
  public final String getType() {
    return type;
  }

  @Override
  public final String toString() {
    return type;
  }
}
