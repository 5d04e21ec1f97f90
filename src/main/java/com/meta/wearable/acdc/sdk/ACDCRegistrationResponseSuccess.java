/*
 * Success result of V2 registration, holding only an SDK version string as field 1.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

public class ACDCRegistrationResponseSuccess extends SafeParcelable {
  @SafeParcelField(id = 1)
  public String sdkVersion;
  public static final Creator<ACDCRegistrationResponseSuccess> CREATOR =
      new SafeParcelCreator(ACDCRegistrationResponseSuccess.class);

  /**
   * Starts with an empty version rather than null.
   */
  public ACDCRegistrationResponseSuccess() {
    sdkVersion = "";
  }

  public ACDCRegistrationResponseSuccess(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }
}
