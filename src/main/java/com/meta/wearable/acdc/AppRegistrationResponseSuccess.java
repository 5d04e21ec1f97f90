/*
 * Carries what AppRegistrationCallback.successV2 delivers: the manifest file descriptor and the
 * authority public key.
 */
package com.meta.wearable.acdc;

import parcel.safe.SafeParcelCreator;
import parcel.safe.SafeParcelable;
import parcel.safe.SafeParcelField;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public class AppRegistrationResponseSuccess extends SafeParcelable {
  @SafeParcelField(id = 1)
  public ParcelFileDescriptor manifestPfd;
  @SafeParcelField(id = 2)
  public byte[] authorityPublicKey;

  public AppRegistrationResponseSuccess() {
  }

  public AppRegistrationResponseSuccess(ParcelFileDescriptor manifestPfd, byte[] authorityPublicKey) {
    this.manifestPfd = manifestPfd;
    // The key is cloned, so later changes to the caller's array do not alter this response. A null
    // key throws NullPointerException here, while the descriptor is kept by reference.
    this.authorityPublicKey = authorityPublicKey.clone();
  }

  public static final Parcelable.Creator<AppRegistrationResponseSuccess> CREATOR =
      new SafeParcelCreator<AppRegistrationResponseSuccess>(AppRegistrationResponseSuccess.class);
}
