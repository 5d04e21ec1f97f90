/*
 * This is the failure payload for a Btc lease request. Its SafeParcelField ids are 2 for error and
 * 3 for message, so no field uses id 1.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class BtcLeaseResponseFailure extends SafeParcelable {
  public static final Parcelable.Creator<BtcLeaseResponseFailure> CREATOR =
      new SafeParcelCreator(BtcLeaseResponseFailure.class);

  @SafeParcelField(id = 2)
  public int error;
  @SafeParcelField(id = 3)
  public String message;
}
