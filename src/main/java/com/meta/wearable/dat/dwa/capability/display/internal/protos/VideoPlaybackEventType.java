/*
 * Maps video playback change numbers 0 to 4 to constants and back. forNumber gives null for any
 * other number, and VideoPlaybackEvent.getType turns that null into UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

/** What happened to the video playing on the glasses. */
public enum VideoPlaybackEventType implements Internal.EnumLite {
  VIDEO_PLAYBACK_EVENT_TYPE_UNKNOWN(0),
  VIDEO_PLAYBACK_EVENT_TYPE_STARTED(1),
  VIDEO_PLAYBACK_EVENT_TYPE_ENDED(2),
  VIDEO_PLAYBACK_EVENT_TYPE_STOPPED(3),
  VIDEO_PLAYBACK_EVENT_TYPE_ERROR(4),
  /**
   * UNRECOGNIZED stands for a wire number with no constant here, so its -1 is never a real value.
   */
  UNRECOGNIZED(-1),
  ;

  private final int value;

  VideoPlaybackEventType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    // Builder.setType(UNRECOGNIZED) fails here instead of storing -1; setTypeValue keeps a raw
    // number.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** Returns null for a number that has no constant. */
  public static VideoPlaybackEventType forNumber(int value) {
    switch (value) {
      case 0:
        return VIDEO_PLAYBACK_EVENT_TYPE_UNKNOWN;
      case 1:
        return VIDEO_PLAYBACK_EVENT_TYPE_STARTED;
      case 2:
        return VIDEO_PLAYBACK_EVENT_TYPE_ENDED;
      case 3:
        return VIDEO_PLAYBACK_EVENT_TYPE_STOPPED;
      case 4:
        return VIDEO_PLAYBACK_EVENT_TYPE_ERROR;
      default:
        return null;
    }
  }
}
