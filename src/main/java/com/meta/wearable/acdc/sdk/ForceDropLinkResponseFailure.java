/*
 * Parcelable failure result for a forced link drop, carrying an error code and message as
 * SafeParcelable fields 1 and 2.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class ForceDropLinkResponseFailure extends SafeParcelable {
  public static final Parcelable.Creator<ForceDropLinkResponseFailure> CREATOR = new SafeParcelCreator(ForceDropLinkResponseFailure.class);

  @SafeParcelField(id = 1)
  public int errorCode = 0;

  @SafeParcelField(id = 2)
  public String errorMessage = "";

  /**
   * Leaves errorCode at 0 and errorMessage as the empty string.
   */
  public ForceDropLinkResponseFailure() {
  }

  public ForceDropLinkResponseFailure(int errorCode, String errorMessage) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }
}
