/*
 * This is the failureV2 payload for disposing a WiFi lease, with error as SafeParcelField id 1 and
 * message as id 2. message starts empty instead of null.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class WiFiLeaseDisposeResponseFailure extends SafeParcelable {
  public static final Parcelable.Creator<WiFiLeaseDisposeResponseFailure> CREATOR =
      new SafeParcelCreator(WiFiLeaseDisposeResponseFailure.class);

  @SafeParcelField(id = 1)
  public int error;
  @SafeParcelField(id = 2)
  public String message = "";
}
