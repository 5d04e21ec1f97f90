/*
 * Holds a single DatError constant for link failures, built from an explicit resource id and an
 * English message.
 */
package com.meta.wearable.dat.core.internal.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;

import kotlin.enums.EnumEntriesKt;

public enum LinkError implements DatError {
  REGRETTABLE_ERROR(0, "Regrettable error");
  
  private final DatErrorImpl delegate;
  private final String description;
  private final int resourceId;

  /**
   * The resource id is stored and also passed to the DatErrorImpl delegate, while the message is
   * kept separately so getDescription can return it without going through the delegate.
   */
  private LinkError(int resourceId, String description) {
    this.resourceId = resourceId;
    this.delegate = new DatErrorImpl(description, resourceId, null);
    this.description = description;
  }

  @Override
  public final String getDescription() {
    return this.description;
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
