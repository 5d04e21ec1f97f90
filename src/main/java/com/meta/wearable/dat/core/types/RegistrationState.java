package com.meta.wearable.dat.core.types;

import enums.EnumEntries;

import app.util.FieldElement;

/**
 * The listing puts REGISTERING after REGISTERED, so ordinal order does not follow the registration
 * steps.
 */
public enum RegistrationState {
  UNAVAILABLE,
  AVAILABLE,
  UNREGISTERING,
  REGISTERED,
  REGISTERING;
  
  private static final EnumEntries entries = FieldElement.enumEntries(values());

  private RegistrationState() {
  }

  public static EnumEntries getEntries() {
    return entries;
  }
}
