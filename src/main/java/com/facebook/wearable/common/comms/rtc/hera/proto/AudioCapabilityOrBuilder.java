package com.facebook.wearable.common.comms.rtc.hera.proto;

/** What a AudioCapability answers. */
public interface AudioCapabilityOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  String getMime();
  int getMaxSampleRate();
  int getMaxChannels();
}
