/*
 * Describes an error by numeric code, message text and a category taken from the nested
 * ErrorCategory enum.
 */
package com.meta.wearable.dat.camera.internal.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface Error {
  int getCode();

  String getMsg();

  ErrorCategory getCategory();

  /**
   * Values that getCategory returns to place an error in one broad area, with UNKNOWN declared
   * first.
   */
  enum ErrorCategory {
    UNKNOWN,
    CONNECTIVITY_BTC,
    CONNECTIVITY_WIFI,
    STREAM_STOP,
    STREAM_START,
    USER_INPUT,
    DEVICE_SYSTEM,
    SDK_SERVICE,
    AI_ACTIONS,
    MICROPHONE_PERMISSION_DENIED;

    private static final EnumEntries<ErrorCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());
  }
}
