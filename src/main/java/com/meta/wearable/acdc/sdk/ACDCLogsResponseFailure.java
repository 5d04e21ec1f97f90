/*
 * Failure result of a log request: an int code and a message, written as fields 1 and 2.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

public class ACDCLogsResponseFailure extends SafeParcelable {
  @SafeParcelField(id = 1)
  public int errorCode;
  @SafeParcelField(id = 2)
  public String errorMessage;
  public static final Creator<ACDCLogsResponseFailure> CREATOR =
      new SafeParcelCreator(ACDCLogsResponseFailure.class);

  /**
   * Starts with code 0 and an empty string, so the no-argument form does not leave the message
   * null.
   */
  public ACDCLogsResponseFailure() {
    errorCode = 0;
    errorMessage = "";
  }

  public ACDCLogsResponseFailure(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }
}
