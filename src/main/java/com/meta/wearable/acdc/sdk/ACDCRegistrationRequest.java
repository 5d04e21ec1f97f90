/*
 * An empty registration request: it declares no fields, so its parcel carries no data of its own.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;

public class ACDCRegistrationRequest extends SafeParcelable {
  public ACDCRegistrationRequest() {}

  public static final Creator<ACDCRegistrationRequest> CREATOR =
      new SafeParcelCreator(ACDCRegistrationRequest.class);
}
