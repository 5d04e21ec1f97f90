/*
 * Four camera lifecycle states with STARTING first, so ordinals differ from PhotoState even though
 * the names match.
 */
package com.meta.wearable.dat.camera.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraState {
  STARTING,
  STARTED,
  STOPPING,
  STOPPED;

  private static final EnumEntries<CameraState> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<CameraState> getEntries() {
    return $ENTRIES;
  }
}
