/*
 * Signals a successful unregistration to AppUnregistrationCallback.successV2. It declares no
 * fields, so the object's presence is the whole message.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;

import android.os.Parcelable;

public class AppUnregistrationResponseSuccess extends SafeParcelable {

  public static final Parcelable.Creator<AppUnregistrationResponseSuccess> CREATOR
      = new SafeParcelCreator<AppUnregistrationResponseSuccess>(AppUnregistrationResponseSuccess.class);
}
