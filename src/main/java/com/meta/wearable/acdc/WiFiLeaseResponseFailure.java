/*
 * This is the failureV2 payload for a WiFi lease request, with error as SafeParcelField id 1 and
 * message as id 2. message defaults to empty instead of null.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class WiFiLeaseResponseFailure extends SafeParcelable {
  public static final Parcelable.Creator<WiFiLeaseResponseFailure> CREATOR =
      new SafeParcelCreator(WiFiLeaseResponseFailure.class);

  @SafeParcelField(id = 1)
  public int error;
  @SafeParcelField(id = 2)
  public String message = "";
}
