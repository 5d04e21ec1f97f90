package com.meta.wearable.dat.speech.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/** State of the speech pipeline. */
public enum SpeechState {
  /** Speech recognition is starting. */
  STARTING,

  /** Actively listening for speech. */
  STARTED,

  /** Stopping speech recognition. */
  STOPPING,

  /** Not listening for voice input. */
  STOPPED,
  /**
   * Unlike MotionState, STOPPED is declared last, and there is no paused state.
   */
  ;

  public static EnumEntries<SpeechState> getEntries() {
    return entries;
  }

  private static final EnumEntries entries =
      EnumEntriesKt.enumEntries(values());
}
