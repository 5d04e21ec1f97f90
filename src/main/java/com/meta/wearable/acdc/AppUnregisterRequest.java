/*
 * Holds the SDK version string sent with ACDCService.unregisterApp. The no-argument constructor
 * leaves it empty, and the other constructor stores whatever it is given, including null.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class AppUnregisterRequest extends SafeParcelable {
  @SafeParcelField(id = 1)
  public String sdkVersion = "";

  public AppUnregisterRequest() {
  }

  public AppUnregisterRequest(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }

  public static final Parcelable.Creator<AppUnregisterRequest> CREATOR
      = new SafeParcelCreator<AppUnregisterRequest>(AppUnregisterRequest.class);
}
