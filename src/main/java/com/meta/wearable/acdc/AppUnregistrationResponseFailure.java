/*
 * Carries the error code and message that AppUnregistrationCallback.failureV2 delivers; it is the
 * object form of the arguments of failure.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class AppUnregistrationResponseFailure extends SafeParcelable {
  @SafeParcelField(id = 1)
  public int error;
  @SafeParcelField(id = 2)
  public String message = "";

  public AppUnregistrationResponseFailure() {
  }

  /**
   * Stores the message as given, so a null argument replaces the empty-string default.
   */
  public AppUnregistrationResponseFailure(int error, String message) {
    this.error = error;
    this.message = message;
  }

  public static final Parcelable.Creator<AppUnregistrationResponseFailure> CREATOR
      = new SafeParcelCreator<AppUnregistrationResponseFailure>(AppUnregistrationResponseFailure.class);
}
