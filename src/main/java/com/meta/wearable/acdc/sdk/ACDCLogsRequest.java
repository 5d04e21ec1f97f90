/*
 * A log request carrying one int, maxLines, as field id 1; CREATOR lets the service Stub rebuild
 * it.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

public class ACDCLogsRequest extends SafeParcelable {
  @SafeParcelField(id = 1)
  public int maxLines;
  public static final Creator<ACDCLogsRequest> CREATOR =
      new SafeParcelCreator(ACDCLogsRequest.class);
}
