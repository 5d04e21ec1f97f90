/*
 * Lists the failures of a registration request as DatError values whose text lives in Android
 * string resources. Each constant supplies only a resource id, and both getDescription and
 * getLocalizedDescription forward to a DatErrorImpl delegate built with an empty description and
 * that id, so the delegate alone decides what either call returns.
 */
package com.meta.wearable.dat.core.registration;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.DatResources;
import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;

import kotlin.enums.EnumEntriesKt;

public enum RegistrationRequestError implements DatError {
  INVALID_REQUEST(DatResources.string.dat_error_registration_request_invalid),
  ALREADY_HANDLED(DatResources.string.dat_error_registration_request_already_handled),
  CONFIGURATION_INVALID(DatResources.string.dat_error_registration_configuration_invalid),
  REGISTRATION_FAILED(DatResources.string.dat_error_registration_failed_to_register),
  CANCELLATION_FAILED(DatResources.string.dat_error_registration_request_cancellation_failed);
  
  private final DatErrorImpl delegate;
  private final int resourceId;

  private RegistrationRequestError(int resourceId) {
    this.resourceId = resourceId;
    // The id is kept in resourceId as well as in the delegate, and every constant passes a null
    // third argument.
    delegate = new DatErrorImpl("", resourceId, null);
  }

  /**
   * Returns the EnumEntries list built once from values() when the class loads.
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
