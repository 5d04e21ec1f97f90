/*
 * This is the success payload for a WiFi lease request. peerIPAddress bytes are tagged id 1 and
 * peerPort id 3, so no field uses id 2.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class WiFiLeaseResponse extends SafeParcelable {
  public static final Parcelable.Creator<WiFiLeaseResponse> CREATOR =
      new SafeParcelCreator(WiFiLeaseResponse.class);

  @SafeParcelField(id = 1)
  public byte[] peerIPAddress;
  @SafeParcelField(id = 3)
  public int peerPort;
}
