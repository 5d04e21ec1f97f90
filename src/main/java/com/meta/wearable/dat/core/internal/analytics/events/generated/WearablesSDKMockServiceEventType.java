package com.meta.wearable.dat.core.internal.analytics.events.generated;

import L6.a_2;

import W4.b_2;

import app.util.K0_2;

/**
 * Each constant's annotation and constructor hold the same string, so change them together.
 */
public enum WearablesSDKMockServiceEventType {
  @b_2("capture")
  CAPTURE("capture"),

  @b_2("handle_message")
  HANDLE_MESSAGE("handle_message"),

  @b_2("service_connect")
  SERVICE_CONNECT("service_connect"),

  @b_2("service_disconnect")
  SERVICE_DISCONNECT("service_disconnect"),

  @b_2("stream_start")
  STREAM_START("stream_start"),

  @b_2("stream_stop")
  STREAM_STOP("stream_stop");

  /**
   * Created once at class load from values(), in declaration order.
   */
  private static final a_2 $ENTRIES = K0_2.t(values());
  private final String type;

  WearablesSDKMockServiceEventType(String type) {
    this.type = type;
  }

  public static a_2 getEntries() {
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
