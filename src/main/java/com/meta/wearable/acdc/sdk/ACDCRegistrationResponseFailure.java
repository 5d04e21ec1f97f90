/*
 * Failure result of V2 registration: an SDK version string, an int error and a message, as fields
 * 1 to 3.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

public class ACDCRegistrationResponseFailure extends SafeParcelable {
  @SafeParcelField(id = 1)
  public String sdkVersion;
  @SafeParcelField(id = 2)
  public int error;
  @SafeParcelField(id = 3)
  public String message;
  public static final Creator<ACDCRegistrationResponseFailure> CREATOR =
      new SafeParcelCreator(ACDCRegistrationResponseFailure.class);

  /**
   * error keeps Java's default of 0, and both strings start empty rather than null.
   */
  public ACDCRegistrationResponseFailure() {
    sdkVersion = "";
    message = "";
  }

  public ACDCRegistrationResponseFailure(String sdkVersion, int error, String message) {
    this.sdkVersion = sdkVersion;
    this.error = error;
    this.message = message;
  }
}
