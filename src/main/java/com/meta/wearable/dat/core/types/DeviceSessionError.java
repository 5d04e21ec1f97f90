/*
 * Enumerates the reasons a device session can fail or end: capability handling, session lifecycle,
 * device conditions such as heat, power and battery, and version or availability mismatches. Each
 * constant carries only an Android string resource id. All text comes from a DatErrorImpl delegate
 * created with an empty description and that id, so getDescription and getLocalizedDescription
 * both forward to it.
 */
package com.meta.wearable.dat.core.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.DatResources;

import kotlin.enums.EnumEntriesKt;

public enum DeviceSessionError implements DatError {
  CAPABILITY_DENIED(DatResources.string.dat_error_session_capability_denied),
  NO_ELIGIBLE_DEVICE(DatResources.string.dat_error_session_no_eligible_device),
  SESSION_ALREADY_STOPPED(DatResources.string.dat_error_session_already_stopped),
  SESSION_IDLE(DatResources.string.dat_error_session_idle),
  CAPABILITY_ALREADY_ADDED(DatResources.string.dat_error_session_capability_already_active),
  CAPABILITY_NOT_FOUND(DatResources.string.dat_error_session_capability_not_found),
  DEVICE_DISCONNECTED(DatResources.string.dat_error_session_device_disconnected),
  SESSION_ENDED_BY_DEVICE(DatResources.string.dat_error_session_ended_by_device),
  SESSION_ALREADY_EXISTS(DatResources.string.dat_error_session_already_exists),
  THERMAL_CRITICAL(DatResources.string.dat_error_session_thermal_critical),
  THERMAL_EMERGENCY(DatResources.string.dat_error_session_thermal_emergency),
  PEAK_POWER_SHUTDOWN(DatResources.string.dat_error_session_peak_power_shutdown),
  BATTERY_CRITICAL(DatResources.string.dat_error_session_battery_critical),
  DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED(DatResources.string.dat_error_session_dat_app_on_the_glasses_update_required),
  DWA_UNAVAILABLE(DatResources.string.dat_error_session_dwa_unavailable),
  INSUFFICIENT_SDK_VERSION(DatResources.string.dat_error_session_insufficient_sdk_version),
  DWA_OUT_OF_STU_RANGE(DatResources.string.dat_error_session_dwa_out_of_stu_range),
  UNEXPECTED_ERROR(DatResources.string.dat_error_session_unexpected_error);
  
  private final DatErrorImpl delegate;
  private final int resourceId;

  /**
   * The id goes both to resourceId and to the delegate, and the third DatErrorImpl argument is
   * null for every constant.
   */
  private DeviceSessionError(int resourceId) {
    this.resourceId = resourceId;
    delegate = new DatErrorImpl("", resourceId, null);
  }

  /**
   * Returns the EnumEntries list built once from values() when the class loads, so repeated calls
   * share one list.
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
