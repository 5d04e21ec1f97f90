/*
 * Request parcelable for forcing a link drop, carrying a single transport type marshalled as
 * SafeParcelable field 1.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.Parcelable;

public class ForceDropLinkRequest extends SafeParcelable {
  public static final Parcelable.Creator<ForceDropLinkRequest> CREATOR = new SafeParcelCreator(ForceDropLinkRequest.class);

  /**
   * Defaults to 0 when it is not set before the request is sent.
   */
  @SafeParcelField(id = 1)
  public int transportType = 0;
}
