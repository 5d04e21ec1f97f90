package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.Internal;

/** Why an audio stream failed (AudioStreamError.error). */
public enum AudioError implements Internal.EnumLite {
  AUDIO_ERROR_UNKNOWN(0),
  UNRECOGNIZED(-1),
  ;

  private final int value;

  AudioError(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** Returns null for a number that has no constant. */
  public static AudioError forNumber(int value) {
    switch (value) {
      case 0:
        return AUDIO_ERROR_UNKNOWN;
      default:
        return null;
    }
  }
}
