/*
 * Maps the integer error codes of video playback messages to constants and back. UNRECOGNIZED
 * stands for a code this enum does not list; its -1 is never a valid wire number.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

/** Why the glasses could not play a video. */
public enum VideoErrorType implements Internal.EnumLite {
  VIDEO_ERROR_TYPE_UNKNOWN(0),
  VIDEO_ERROR_TYPE_URL_INVALID(1),
  VIDEO_ERROR_TYPE_ALREADY_PLAYING(2),
  VIDEO_ERROR_TYPE_PLAYBACK_FAILED(3),
  VIDEO_ERROR_TYPE_INVALID_DIMENSIONS(4),
  UNRECOGNIZED(-1),
  ;

  private final int value;

  VideoErrorType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    // Throwing here means an UNRECOGNIZED value can never be written back as a number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** Returns null for a number that has no constant. */
  public static VideoErrorType forNumber(int value) {
    // Returns null for any code not listed, and -1 is included in that. For example, forNumber(3)
    // gives VIDEO_ERROR_TYPE_PLAYBACK_FAILED, while forNumber(7) and forNumber(-1) both give null.
    switch (value) {
      case 0:
        return VIDEO_ERROR_TYPE_UNKNOWN;
      case 1:
        return VIDEO_ERROR_TYPE_URL_INVALID;
      case 2:
        return VIDEO_ERROR_TYPE_ALREADY_PLAYING;
      case 3:
        return VIDEO_ERROR_TYPE_PLAYBACK_FAILED;
      case 4:
        return VIDEO_ERROR_TYPE_INVALID_DIMENSIONS;
      default:
        return null;
    }
  }
}
