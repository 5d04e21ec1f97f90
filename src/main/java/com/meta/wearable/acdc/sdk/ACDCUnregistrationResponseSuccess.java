/*
 * Parcelable result sent through successV2 that carries only the version string, tagged as field
 * id 1 for SafeParcelable marshalling.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class ACDCUnregistrationResponseSuccess extends SafeParcelable {
  public static final Parcelable.Creator<ACDCUnregistrationResponseSuccess> CREATOR = new SafeParcelCreator(ACDCUnregistrationResponseSuccess.class);

  @SafeParcelField(id = 1)
  public String sdkVersion = "";

  /**
   * Keeps sdkVersion as the empty string until it is set or decoded.
   */
  public ACDCUnregistrationResponseSuccess() {
  }

  public ACDCUnregistrationResponseSuccess(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }
}
