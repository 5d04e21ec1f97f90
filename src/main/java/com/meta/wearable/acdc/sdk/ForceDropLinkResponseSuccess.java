/*
 * Parcelable success result for a forced link drop, reporting a transport type as SafeParcelable
 * field 1.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class ForceDropLinkResponseSuccess extends SafeParcelable {
  public static final Parcelable.Creator<ForceDropLinkResponseSuccess> CREATOR = new SafeParcelCreator(ForceDropLinkResponseSuccess.class);

  @SafeParcelField(id = 1)
  public int transportType = 0;

  /**
   * Keeps transportType at 0 until it is set or decoded.
   */
  public ForceDropLinkResponseSuccess() {
  }

  public ForceDropLinkResponseSuccess(int transportType) {
    this.transportType = transportType;
  }
}
