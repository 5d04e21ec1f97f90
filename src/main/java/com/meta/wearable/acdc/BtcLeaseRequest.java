/*
 * This is the request for a Btc lease. It has four SafeParcelField-tagged fields with ids 1 to 4
 * and two constructors.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class BtcLeaseRequest extends SafeParcelable {
  public static final Parcelable.Creator<BtcLeaseRequest> CREATOR =
      new SafeParcelCreator(BtcLeaseRequest.class);

  @SafeParcelField(id = 1)
  public String deviceIdentifier;
  @SafeParcelField(id = 2)
  public int attribution;
  @SafeParcelField(id = 3)
  public String leaseId;
  @SafeParcelField(id = 4)
  public String sdkVersion;

  /**
   * attribution stays 0, and the three strings start empty instead of null.
   */
  public BtcLeaseRequest() {
    this.deviceIdentifier = "";
    this.leaseId = "";
    this.sdkVersion = "";
  }

  /**
   * Each argument is stored as given, nulls included. The parameter order differs from
   * WiFiLeaseRequest's constructor, so callers must not swap the strings.
   */
  public BtcLeaseRequest(String deviceIdentifier, int attribution, String leaseId, String sdkVersion) {
    this.deviceIdentifier = deviceIdentifier;
    this.attribution = attribution;
    this.leaseId = leaseId;
    this.sdkVersion = sdkVersion;
  }
}
