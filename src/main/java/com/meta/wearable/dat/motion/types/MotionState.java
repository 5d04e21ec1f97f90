package com.meta.wearable.dat.motion.types;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/** State of motion streaming for a connected device. */
public enum MotionState {
  /** The session is stopped or not yet started. */
  STOPPED,

  /** The session is starting up and not yet ready to stream. */
  STARTING,

  /** The session is actively streaming motion data. */
  STARTED,

  /** The session is stopping. */
  STOPPING,

  /** The session is paused. */
  PAUSED,
  /**
   * Order follows the lifecycle: stopped, starting, started, stopping, with PAUSED last.
   * getEntries() keeps this order.
   */
  ;

  public static EnumEntries<MotionState> getEntries() {
    return entries;
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
