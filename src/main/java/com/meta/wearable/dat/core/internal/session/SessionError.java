/*
 * Plain enum of session failure causes grouped by start, stop, pause and resume, plus one
 * compatibility-range case; it carries no messages and is not a DatError.
 */
package com.meta.wearable.dat.core.internal.session;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SessionError {
  START_ERROR_GENERIC,
  START_ERROR_UNAUTHORIZED,
  START_ERROR_DEVICE_UNAVAILABLE,
  START_ERROR_DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED,
  START_ERROR_DWA_UNAVAILABLE,
  START_ERROR_INSUFFICIENT_SDK_VERSION,
  DWA_COMPATIBILITY_OUT_OF_STU_RANGE,
  STOP_ERROR_GENERIC,
  STOP_ERROR_SESSION_UNAVAILABLE,
  PAUSE_ERROR_GENERIC,
  PAUSE_ERROR_INVALID_STATE,
  PAUSE_ERROR_SESSION_UNAVAILABLE,
  RESUME_ERROR_GENERIC,
  RESUME_ERROR_INVALID_STATE,
  RESUME_ERROR_SESSION_UNAVAILABLE;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  /**
   * Returns the EnumEntries list built once from values() when the class loads.
   */
  public static EnumEntries getEntries() {
    return entries;
  }
}
