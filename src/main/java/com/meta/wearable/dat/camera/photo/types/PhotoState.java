/*
 * Four photo capture lifecycle states, with STOPPED declared first so it has ordinal zero, unlike
 * CameraState where STARTING does.
 */
package com.meta.wearable.dat.camera.photo.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhotoState {
  STOPPED,
  STARTING,
  STARTED,
  STOPPING;

  private static final EnumEntries<PhotoState> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<PhotoState> getEntries() {
    return $ENTRIES;
  }
}
