package com.meta.wearable.dat.core.types;

import enums.EnumEntries;

import app.util.FieldElement;

/**
 * Ordinals follow this listing, from UNKNOWN through SHUTDOWN, so reordering changes ordinal() and
 * compareTo results.
 */
public enum ThermalLevel {
  UNKNOWN,
  NONE,
  LIGHT,
  MODERATE,
  SEVERE,
  CRITICAL,
  EMERGENCY,
  SHUTDOWN;
  
  private static final EnumEntries entries = FieldElement.enumEntries(values());

  private ThermalLevel() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
