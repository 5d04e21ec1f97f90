package com.meta.wearable.dat.mockdevice.internal.session;

import enums.EnumEntries;

import app.util.FieldElement;

/**
 * Declaration order fixes the order getEntries() reports.
 */
public enum SessionState {
  STOPPED,
  RUNNING,
  PAUSED,
  ;

  public static EnumEntries<SessionState> getEntries() {
    return entries;
  }

  private static final EnumEntries entries =
      FieldElement.enumEntries(values());
}
