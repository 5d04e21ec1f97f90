/*
 * Enumerates three on-device recognition actions: start listening, download a model, or report the
 * language unavailable.
 */
package com.meta.wearable.dat.mockdevice.internal.speech;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum OnDeviceRecognitionAction {
  START_LISTENING,
  DOWNLOAD_MODEL,
  REPORT_LANGUAGE_UNAVAILABLE;

  private static final EnumEntries entries =
      EnumEntriesKt.enumEntries(values());
}
