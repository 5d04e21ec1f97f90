/*
 * Pairs each supported video codec with the MIME type string that getType returns.
 */
package com.meta.wearable.dat.camera.internal.codec.types;

import android.annotation.TargetApi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * TargetApi only silences lint API-level warnings, and nothing checks the API level at run time.
 */
@TargetApi(29)
public enum VideoCodec {
  H264("video/avc"),
  H265("video/hevc");

  private static final EnumEntries<VideoCodec> $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String type;

  VideoCodec(String type) {
    this.type = type;
  }

  public final String getType() {
    return type;
  }
}
