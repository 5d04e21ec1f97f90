/*
 * Holds only STYLE_ID 25389 and a singleton INSTANCE behind a private constructor.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class WearablesDatClickConstants {
  public static final WearablesDatClickConstants INSTANCE = new WearablesDatClickConstants();

  public static final int STYLE_ID = 25389;

  private WearablesDatClickConstants() {}
}
