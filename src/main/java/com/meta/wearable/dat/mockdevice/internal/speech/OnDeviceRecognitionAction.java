package com.meta.wearable.dat.mockdevice.internal.speech;

import enums.EnumEntries;

import app.util.FieldElement;

/**
 * Possible outcomes for on-device recognition: listen, fetch a model, or report the language
 * unavailable.
 */
public enum OnDeviceRecognitionAction {
  START_LISTENING,
  DOWNLOAD_MODEL,
  REPORT_LANGUAGE_UNAVAILABLE;

  private static final EnumEntries entries =
      FieldElement.enumEntries(values());
}
