/*
 * Holds the arguments that ACDCService.disposeBtcLease sends under code 8: a device identifier, an
 * attribution value, a lease id and an SDK version, tagged with field ids 1 to 4.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class BtcDisposeLeaseRequest extends SafeParcelable {
  @SafeParcelField(id = 1)
  public String deviceIdentifier = "";
  @SafeParcelField(id = 2)
  public int attribution;
  @SafeParcelField(id = 3)
  public String leaseId = "";

  @SafeParcelField(id = 4)
  public String sdkVersion = "";

  public BtcDisposeLeaseRequest() {
  }

  /**
   * Stores all four values as given. The no-argument constructor instead leaves the strings empty
   * and attribution at 0.
   */
  public BtcDisposeLeaseRequest(String deviceIdentifier, int attribution, String leaseId, String sdkVersion) {
    this.deviceIdentifier = deviceIdentifier;
    this.attribution = attribution;
    this.leaseId = leaseId;
    this.sdkVersion = sdkVersion;
  }

  public static final Parcelable.Creator<BtcDisposeLeaseRequest> CREATOR =
      new SafeParcelCreator<BtcDisposeLeaseRequest>(BtcDisposeLeaseRequest.class);
}
