/*
 * Request parcelable for unregistration with no fields of its own; CREATOR rebuilds it through
 * SafeParcelCreator.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class ACDCUnregistrationRequest extends SafeParcelable {
  public static final Parcelable.Creator<ACDCUnregistrationRequest> CREATOR = new SafeParcelCreator(ACDCUnregistrationRequest.class);
}
