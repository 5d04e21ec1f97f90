/*
 * Names two AAC profile variants as plain constants that carry no extra data.
 */
package com.meta.wearable.dat.camera.internal.codec.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioCodecProfile {
  AAC_LC,
  AAC_HE;

  private static final EnumEntries<AudioCodecProfile> $ENTRIES =
      EnumEntriesKt.enumEntries(values());
}
