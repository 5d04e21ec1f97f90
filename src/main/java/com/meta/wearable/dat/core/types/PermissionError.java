/*
 * Lists the ways a permission request can fail, as DatError values: a missing device or app,
 * connection problems, a request already in progress, a timeout, and internal failures. Each
 * constant holds only a string resource id, and both description methods forward to a DatErrorImpl
 * delegate created with an empty description and that id.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.DatResources;

import kotlin.enums.EnumEntriesKt;

public enum PermissionError implements DatError {
  NO_DEVICE(DatResources.string.dat_error_permission_no_device),
  NO_DEVICE_WITH_CONNECTION(DatResources.string.dat_error_permission_no_device_with_connection),
  META_AI_NOT_INSTALLED(DatResources.string.dat_error_permission_meta_ai_not_installed),
  CONNECTION_ERROR(DatResources.string.dat_error_permission_connection_error),
  REQUEST_IN_PROGRESS(DatResources.string.dat_error_permission_request_in_progress),
  REQUEST_TIMEOUT(DatResources.string.dat_error_permission_request_timeout),
  INTERNAL_ERROR(DatResources.string.dat_error_permission_internal_error);
  
  private final DatErrorImpl delegate;
  private final int resourceId;

  private PermissionError(int resourceId) {
    this.resourceId = resourceId;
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
