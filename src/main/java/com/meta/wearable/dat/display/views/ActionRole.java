/*
 * Lists the roles a display action can take; PRIMARY is the only one, and PrimaryActionTracker
 * grants at most one claim for it.
 */
package com.meta.wearable.dat.display.views;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Declarative metadata for an activatable display action. */
public enum ActionRole {
  PRIMARY,
  ;

  private static final EnumEntries<ActionRole> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<ActionRole> getEntries() {
    return $ENTRIES;
  }
}
