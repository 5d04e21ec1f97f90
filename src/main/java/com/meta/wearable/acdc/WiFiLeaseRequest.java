/*
 * This is the request for a WiFi lease, with SafeParcelField ids 1 to 4 and two constructors.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class WiFiLeaseRequest extends SafeParcelable {
  public static final Parcelable.Creator<WiFiLeaseRequest> CREATOR =
      new SafeParcelCreator(WiFiLeaseRequest.class);

  @SafeParcelField(id = 1)
  public String deviceIdentifier;
  @SafeParcelField(id = 2)
  public int attribution;
  @SafeParcelField(id = 3)
  public String leaseId;
  @SafeParcelField(id = 4)
  public String sdkVersion;

  /**
   * Only sdkVersion is set to empty here. deviceIdentifier and leaseId stay null, and attribution
   * stays 0.
   */
  public WiFiLeaseRequest() {
    this.sdkVersion = "";
  }

  /**
   * sdkVersion comes first in the parameters, unlike BtcLeaseRequest, and each value is stored as
   * given.
   */
  public WiFiLeaseRequest(String sdkVersion, String deviceIdentifier, int attribution, String leaseId) {
    this.sdkVersion = sdkVersion;
    this.deviceIdentifier = deviceIdentifier;
    this.attribution = attribution;
    this.leaseId = leaseId;
  }
}
