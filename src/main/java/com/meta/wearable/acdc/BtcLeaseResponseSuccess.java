/*
 * This is the success payload for a Btc lease. btcMacAddress is tagged id 1 and leaseId id 2, and
 * neither is initialized, so both stay null until set or read.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class BtcLeaseResponseSuccess extends SafeParcelable {
  public static final Parcelable.Creator<BtcLeaseResponseSuccess> CREATOR =
      new SafeParcelCreator(BtcLeaseResponseSuccess.class);

  @SafeParcelField(id = 1)
  public byte[] btcMacAddress;
  @SafeParcelField(id = 2)
  public String leaseId;
}
