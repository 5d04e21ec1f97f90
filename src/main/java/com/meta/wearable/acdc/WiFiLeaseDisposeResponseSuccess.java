/*
 * This successV2 payload for disposing a WiFi lease has no fields. CREATOR lets the callback Stub
 * rebuild it.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class WiFiLeaseDisposeResponseSuccess extends SafeParcelable {
  public static final Parcelable.Creator<WiFiLeaseDisposeResponseSuccess> CREATOR =
      new SafeParcelCreator(WiFiLeaseDisposeResponseSuccess.class);
}
