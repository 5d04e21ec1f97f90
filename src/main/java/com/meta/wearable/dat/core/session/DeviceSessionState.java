package com.meta.wearable.dat.core.session;

import enums.EnumEntries;

import app.util.FieldElement;

/**
 * Ordinals follow this listing, so reordering the constants changes ordinal() and compareTo
 * results.
 */
public enum DeviceSessionState {
  IDLE,
  STARTING,
  STARTED,
  PAUSED,
  STOPPING,
  STOPPED;
  
  private static final EnumEntries entries = FieldElement.enumEntries(values());

  private DeviceSessionState() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
