/*
 * Lists mock-service analytics events: capture, message handling, service connect and disconnect,
 * and stream start and stop. The Gson name, getType() and toString() share one string per
 * constant.
 */
package com.meta.wearable.dat.core.internal.analytics.events.generated;

import kotlin.enums.EnumEntries;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

public enum WearablesSDKMockServiceEventType {
  @SerializedName("capture")
  CAPTURE("capture"),

  @SerializedName("handle_message")
  HANDLE_MESSAGE("handle_message"),

  @SerializedName("service_connect")
  SERVICE_CONNECT("service_connect"),

  @SerializedName("service_disconnect")
  SERVICE_DISCONNECT("service_disconnect"),

  @SerializedName("stream_start")
  STREAM_START("stream_start"),

  @SerializedName("stream_stop")
  STREAM_STOP("stream_stop");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  WearablesSDKMockServiceEventType(String type) {
    this.type = type;
  }

  /**
   * Returns the list cached at class load, ordered CAPTURE through STREAM_STOP. This avoids the
   * array copy that values() makes.
   */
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
