/*
 * Lists the ways photo capture can fail, tying each constant to a CameraResources string id. Each
 * constant builds its own DatErrorImpl in the constructor. Both DatError description methods just
 * forward to that delegate, so any change to the text rules belongs in DatErrorImpl, not here.
 * getEntries exposes the entries list built once when the enum class loads.
 */
package com.meta.wearable.dat.camera.photo.types;

import android.content.Context;

import com.meta.wearable.dat.camera.CameraResources;
import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Enumeration of possible errors that can occur when capturing photos from Meta Wearables DAT. */
public enum PhotoError implements DatError {
  /**
   * Each constant passes its CameraResources string id to the constructor, which hands it to the
   * delegate and also stores it in resourceId.
   */
  NOT_READY(CameraResources.string.dat_error_capture_not_ready),
  CAPTURE_FAILURE(CameraResources.string.dat_error_capture_failure),
  SETUP_FAILED(CameraResources.string.dat_error_capture_setup_failed),
  DEVICE_DISCONNECTED(CameraResources.string.dat_error_capture_device_disconnected),
  BUSY(CameraResources.string.dat_error_capture_busy),
  SERVICE_UNAVAILABLE(CameraResources.string.dat_error_capture_service_unavailable),
  PERMISSION_DENIED(CameraResources.string.dat_error_capture_permission_denied),
  DEVICE_HEALTH_CRITICAL(CameraResources.string.dat_error_capture_device_health_critical);

  private static final EnumEntries<PhotoError> $ENTRIES = EnumEntriesKt.enumEntries(values());
  /**
   * Created once per constant, and every description call on that constant is served by this same
   * instance.
   */
  private final DatErrorImpl delegate;
  private final int resourceId;

  PhotoError(int resourceId) {
    // Only the description resource is given; the fallback text is empty and there is no provider.
    this.delegate = new DatErrorImpl("", resourceId, null);
    this.resourceId = resourceId;
  }

  /**
   * Returns the entries list built once from values() at class init, so callers avoid the fresh
   * array copy that values() makes on each call.
   */
  public static EnumEntries<PhotoError> getEntries() {
    return $ENTRIES;
  }

  @Override
  public final String getDescription() {
    // Needs no Context, unlike getLocalizedDescription, and returns exactly what the delegate
    // reports.
    return this.delegate.getDescription();
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }
}
