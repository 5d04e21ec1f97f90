/*
 * Defines two error constants, NOT_INITIALIZED and ALREADY_INITIALIZED, each bound to a
 * DatResources string id that the constructor wraps in a DatErrorImpl; both description methods
 * only forward to that delegate.
 */
package com.meta.wearable.dat.core.types;

import android.content.Context;

import com.meta.wearable.dat.core.DatResources;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WearablesError implements DatError {
  NOT_INITIALIZED(DatResources.string.dat_error_wearables_not_initialized),
  ALREADY_INITIALIZED(DatResources.string.dat_error_wearables_already_initialized);

  /**
   * Built once from values() when the enum loads, so getEntries returns the same list on every
   * call, in declaration order.
   */
  private static final EnumEntries<WearablesError> ENTRIES = EnumEntriesKt.enumEntries(values());
  private final DatErrorImpl delegate;
  private final int resourceId;

  WearablesError(int resourceId) {
    // Mask 5 leaves the first and third constructor parameters at their defaults.
    this.delegate = new DatErrorImpl("", resourceId, null);
    this.resourceId = resourceId;
  }

  public static EnumEntries<WearablesError> getEntries() {
    return ENTRIES;
  }

  @Override
  public final String getDescription() {
    return delegate.getDescription();
  }

  /**
   * The caller's Context is passed to the delegate unchanged; getDescription needs none.
   */
  @Override
  public final String getLocalizedDescription(Context context) {
    return delegate.getLocalizedDescription(context);
  }
}
