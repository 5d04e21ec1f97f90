package com.facebook.wearable.common.comms.rtc.hera.proto;

/**
 * The kind of a WARP link message. Both ends send the ordinal as the type byte of the link header,
 * so the order of the constants is the wire value.
 */
public enum LinkMessageType {
  Coordination,
  VideoToSource,
  VideoToSink,
  AudioToSource,
  AudioToSink,
  LinkMonitor,
}
