/*
 * Three fixed audio sample rates, each holding its rate in hertz. For example, RATE_44100 gives
 * 44100 from getHertz, and getEntries lists all three.
 */
package com.meta.wearable.dat.camera.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AudioSampleRate {
  RATE_16000(16000),
  RATE_44100(44100),
  RATE_48000(48000);

  private static final EnumEntries<AudioSampleRate> $ENTRIES = EnumEntriesKt.enumEntries(values());
  /**
   * Set once per constant and never changed, so getHertz always returns the number written in the
   * declaration.
   */
  private final int hertz;

  AudioSampleRate(int hertz) {
    this.hertz = hertz;
  }

  public static EnumEntries<AudioSampleRate> getEntries() {
    return $ENTRIES;
  }

  public final int getHertz() {
    return this.hertz;
  }
}
