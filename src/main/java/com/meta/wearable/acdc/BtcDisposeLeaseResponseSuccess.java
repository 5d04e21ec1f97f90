package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

/**
 * This success payload for disposing a Btc lease has no fields. CREATOR lets the callback Stub
 * rebuild it from a parcel.
 */
public class BtcDisposeLeaseResponseSuccess extends SafeParcelable {
  public static final Parcelable.Creator<BtcDisposeLeaseResponseSuccess> CREATOR =
      new SafeParcelCreator(BtcDisposeLeaseResponseSuccess.class);

}
