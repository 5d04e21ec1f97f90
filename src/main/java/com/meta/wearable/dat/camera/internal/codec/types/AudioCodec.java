package com.meta.wearable.dat.camera.internal.codec.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Enumeration of supported audio codec formats. */
public enum AudioCodec {
  /** MPEG-4 Advanced Audio Coding format. */
  AAC("audio/mp4a-latm");

  /**
   * Holds a MIME type string of the kind Android's MediaCodec and MediaFormat use, such as
   * "audio/mp4a-latm" for AAC.
   */
  private static final EnumEntries<AudioCodec> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  AudioCodec(String type) {
    this.type = type;
  }

  public final String getType() {
    return type;
  }
}
