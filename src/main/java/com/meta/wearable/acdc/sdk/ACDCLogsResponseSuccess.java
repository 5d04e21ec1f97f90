/*
 * Success result of a log request: a file descriptor for the logs, a package name and a long
 * timestamp, as fields 1 to 3.
 */
package com.meta.wearable.acdc.sdk;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelField;
import parcel.safe.SafeParcelable;

import android.os.ParcelFileDescriptor;

public class ACDCLogsResponseSuccess extends SafeParcelable {
  @SafeParcelField(id = 1)
  public ParcelFileDescriptor logsPfd;
  @SafeParcelField(id = 2)
  public String packageName;
  @SafeParcelField(id = 3)
  public long timestamp;
  public static final Creator<ACDCLogsResponseSuccess> CREATOR =
      new SafeParcelCreator(ACDCLogsResponseSuccess.class);

  /**
   * The default leaves logsPfd null, so a reader must check it before use.
   */
  public ACDCLogsResponseSuccess() {
    logsPfd = null;
    packageName = "";
    timestamp = 0;
  }

  public ACDCLogsResponseSuccess(ParcelFileDescriptor logsPfd, String packageName, long timestamp) {
    this.logsPfd = logsPfd;
    this.packageName = packageName;
    this.timestamp = timestamp;
  }
}
