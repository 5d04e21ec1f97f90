/*
 * Holds the arguments of ACDCService.registerLinkableApp, an app public key and an SDK version
 * string; the serving side rebuilds it through CREATOR.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class AppRegisterRequest extends SafeParcelable {
  @SafeParcelField(id = 1)
  public byte[] appPublicKey;
  @SafeParcelField(id = 2)
  public String sdkVersion = "";

  public AppRegisterRequest() {
  }

  /**
   * Stores the caller's array reference itself, so later changes to that array show up in this
   * request.
   */
  public AppRegisterRequest(byte[] appPublicKey, String sdkVersion) {
    this.appPublicKey = appPublicKey;
    this.sdkVersion = sdkVersion;
  }

  public static final Parcelable.Creator<AppRegisterRequest> CREATOR
      = new SafeParcelCreator<AppRegisterRequest>(AppRegisterRequest.class);
}
