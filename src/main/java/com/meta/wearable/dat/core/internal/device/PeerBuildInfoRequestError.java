/*
 * Lists the ways a request sent to a device, such as for its firmware version, can fail, as
 * DatError values carrying fixed English messages. getDescription returns the stored message
 * directly, and getLocalizedDescription goes through a DatErrorImpl delegate built from the same
 * message.
 */
package com.meta.wearable.dat.core.internal.device;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;

import kotlin.enums.EnumEntriesKt;

public enum PeerBuildInfoRequestError implements DatError {
  FIRMWARE_REQUEST_FAILED("Failed to request firmware version from device"),
  CONNECTION_NOT_AVAILABLE("Device connection is not available"),
  TIMEOUT("Device request timed out"),
  INVALID_RESPONSE("Device returned an invalid response"),
  PROTOCOL_ERROR("Protocol error occurred during device communication");

  private final DatErrorImpl delegate;
  private final String description;

  private PeerBuildInfoRequestError(String description) {
    // All five constants pass resource id 0 and a null third argument, so their delegates differ
    // only by message.
    this.delegate = new DatErrorImpl(description, 0, null);
    this.description = description;
  }

  @Override
  public final String getDescription() {
    return this.description;
  }

  @Override
  public final String getLocalizedDescription(Context context) {
    return this.delegate.getLocalizedDescription(context);
  }

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
