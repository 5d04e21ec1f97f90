/*
 * Two DatError values for navigation failures, each backed by an Android string resource id
 * instead of inline text. The description and the localized description both come from a
 * DatErrorImpl delegate built with an empty description.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.DatResources;

import kotlin.enums.EnumEntriesKt;

public enum NavigationError implements DatError {
  META_AI_NOT_INSTALLED(DatResources.string.dat_error_navigation_meta_ai_not_installed),
  NOT_REGISTERED(DatResources.string.dat_error_navigation_not_registered);
  
  private final DatErrorImpl delegate;
  private final int resourceId;

  /**
   * The same id is stored in resourceId and given to the delegate, along with a null third
   * argument.
   */
  private NavigationError(int resourceId) {
    this.resourceId = resourceId;
    delegate = new DatErrorImpl("", resourceId, null);
  }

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
