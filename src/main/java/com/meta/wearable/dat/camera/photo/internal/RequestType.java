/*
 * Three kinds of photo request: adding a capability, removing a capability, and fetching an image.
 */
package com.meta.wearable.dat.camera.photo.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestType {
  ADD_CAPABILITY,
  REMOVE_CAPABILITY,
  GET_IMAGE;

  private static final EnumEntries<RequestType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
