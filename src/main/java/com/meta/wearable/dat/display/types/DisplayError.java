/*
 * Errors a display session reports. Each constant keeps its string resource id and hands its
 * description calls to a DatErrorImpl built from that id.
 */
package com.meta.wearable.dat.display.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.display.R;

import kotlin.enums.EnumEntriesKt;

public enum DisplayError implements DatError {
  DEVICE_DISCONNECTED(R.string.dat_error_display_device_disconnected),
  INVALID_SESSION_STATE(R.string.dat_error_display_invalid_session_state),
  RENDERING_FAILED(R.string.dat_error_display_rendering_failed),
  UNEXPECTED_ERROR(R.string.dat_error_display_unexpected_error);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final DatErrorImpl delegate;
  private final int resourceId;

  DisplayError(int resourceId) {
    // A separate DatErrorImpl is built for each constant at enum load, keyed by this constant's
    // resource id.
    this.delegate = new DatErrorImpl("", resourceId, null);
    this.resourceId = resourceId;
  }

  public static EnumEntries getEntries() {
    return entries;
  }

  /**
   * Returns the delegate's description.
   */
  @Override
  public final String getDescription() {
    return this.delegate.getDescription();
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }
}
