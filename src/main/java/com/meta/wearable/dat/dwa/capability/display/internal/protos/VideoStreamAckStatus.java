/*
 * Maps video stream acknowledgement numbers 0 to 3 to constants and back. VideoStreamAck.getStatus
 * turns a number forNumber does not know, such as 7, into UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

/** The glasses' answer to streamed video data. */
public enum VideoStreamAckStatus implements Internal.EnumLite {
  VIDEO_STREAM_ACK_STATUS_UNKNOWN(0),
  VIDEO_STREAM_ACK_STATUS_READY(1),
  VIDEO_STREAM_ACK_STATUS_BUFFER_FULL(2),
  VIDEO_STREAM_ACK_STATUS_ERROR(3),
  UNRECOGNIZED(-1),
  ;

  private final int value;

  VideoStreamAckStatus(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    // Builder.setStatus(UNRECOGNIZED) throws here rather than storing -1; setStatusValue is the
    // way to keep an unknown number as read.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** Returns null for a number that has no constant. */
  public static VideoStreamAckStatus forNumber(int value) {
    switch (value) {
      case 0:
        return VIDEO_STREAM_ACK_STATUS_UNKNOWN;
      case 1:
        return VIDEO_STREAM_ACK_STATUS_READY;
      case 2:
        return VIDEO_STREAM_ACK_STATUS_BUFFER_FULL;
      case 3:
        return VIDEO_STREAM_ACK_STATUS_ERROR;
      default:
        return null;
    }
  }
}
