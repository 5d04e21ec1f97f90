/*
 * Parcelable result sent through failureV2, holding the version string, an error number and a
 * message, each tagged with a field id for SafeParcelable marshalling.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class ACDCUnregistrationResponseFailure extends SafeParcelable {
  public static final Parcelable.Creator<ACDCUnregistrationResponseFailure> CREATOR = new SafeParcelCreator(ACDCUnregistrationResponseFailure.class);

  /**
   * Field ids identify each value in the parcel, so changing them breaks decoding between peers.
   */
  @SafeParcelField(id = 1)
  public String sdkVersion = "";

  @SafeParcelField(id = 2)
  public int error;

  @SafeParcelField(id = 3)
  public String message = "";

  /**
   * Leaves the defaults: empty strings and error 0.
   */
  public ACDCUnregistrationResponseFailure() {
  }

  public ACDCUnregistrationResponseFailure(String sdkVersion, int error, String message) {
    this.sdkVersion = sdkVersion;
    this.error = error;
    this.message = message;
  }
}
