/*
 * Lists the failures of registering or unregistering, with UNKNOWN as a fallback, as DatError
 * values backed by Android string resource ids. Both description methods forward to a DatErrorImpl
 * delegate built with an empty description, the id and a null third argument.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.DatResources;

import kotlin.enums.EnumEntriesKt;

public enum RegistrationError implements DatError {
  ALREADY_REGISTERED(DatResources.string.dat_error_registration_already_registered),
  ALREADY_UNREGISTERED(DatResources.string.dat_error_unregistration_already_unregistered),
  FAILED_TO_REGISTER(DatResources.string.dat_error_registration_failed_to_register),
  FAILED_TO_UNREGISTER(DatResources.string.dat_error_registration_failed_to_unregister),
  META_AI_NOT_INSTALLED(DatResources.string.dat_error_registration_meta_ai_not_installed),
  UNKNOWN(DatResources.string.dat_error_registration_unknown);
  
  private final DatErrorImpl delegate;
  private final int resourceId;

  /**
   * The id is kept in resourceId and is also passed to the delegate.
   */
  private RegistrationError(int resourceId) {
    this.resourceId = resourceId;
    delegate = new DatErrorImpl("", resourceId, null);
  }

  /**
   * Returns the EnumEntries list created once from values() when the class loads.
   */
  public static EnumEntries getEntries() {
    return entries;
  }

  @Override
  public final String getDescription() {
    return this.delegate.getDescription();
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
