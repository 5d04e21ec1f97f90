/*
 * This is the failure payload for disposing a Btc lease, with error tagged as SafeParcelField id 1
 * and message as id 2. CREATOR rebuilds it in the callback Stub.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class BtcDisposeLeaseResponseFailure extends SafeParcelable {
  public static final Parcelable.Creator<BtcDisposeLeaseResponseFailure> CREATOR =
      new SafeParcelCreator(BtcDisposeLeaseResponseFailure.class);

  @SafeParcelField(id = 1)
  public int error;
  @SafeParcelField(id = 2)
  public String message;
}
