/*
 * Ties each motion error to a string resource id. Each constant builds one DatErrorImpl from its
 * id in the constructor, and both description methods hand off to that delegate, so the plain and
 * localized texts come from the same source.
 */
package com.meta.wearable.dat.motion.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.motion.MotionResources;

import kotlin.enums.EnumEntriesKt;

/** Motion-specific errors. */
public enum MotionError implements DatError {
  /** The requested motion sensor is not present or unavailable on this device. */
  SENSOR_UNAVAILABLE(MotionResources.string.dat_error_motion_sensor_unavailable),

  /** The motion capability was closed. */
  CAPABILITY_CLOSED(MotionResources.string.dat_error_motion_capability_closed),

  /** The source device disconnected. */
  DEVICE_DISCONNECTED(MotionResources.string.dat_error_motion_device_disconnected),
  ;

  /**
   * Created once per constant and shared by both description methods.
   */
  private final DatErrorImpl delegate;
  private final int resourceId;

  MotionError(int resourceId) {
    this.delegate = new DatErrorImpl("", resourceId, null);
    this.resourceId = resourceId;
  }

  @Override
  public final String getDescription() {
    return delegate.getDescription();
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    // Needs a Context so the delegate can resolve the resource id to display text.
    return delegate.getLocalizedDescription(context);
  }

  public static EnumEntries<MotionError> getEntries() {
    return entries;
  }

  /**
   * Built once at class initialization from values(), so it keeps declaration order:
   * SENSOR_UNAVAILABLE, CAPABILITY_CLOSED, DEVICE_DISCONNECTED.
   */
  private static final EnumEntries entries =
      EnumEntriesKt.enumEntries(values());
}
