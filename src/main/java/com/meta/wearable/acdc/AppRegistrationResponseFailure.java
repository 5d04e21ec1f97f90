/*
 * Carries the error code and message that AppRegistrationCallback.failureV2 delivers. It has only
 * a no-argument constructor, so a sender sets the public fields directly, and unset fields stay 0
 * and the empty string.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class AppRegistrationResponseFailure extends SafeParcelable {
  @SafeParcelField(id = 1)
  public int error = 0;
  @SafeParcelField(id = 2)
  public String message = "";

  public AppRegistrationResponseFailure() {
  }

  public static final Parcelable.Creator<AppRegistrationResponseFailure> CREATOR =
      new SafeParcelCreator<AppRegistrationResponseFailure>(AppRegistrationResponseFailure.class);
}
