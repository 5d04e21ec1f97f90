/*
 * Holds only a STYLE_ID and a singleton INSTANCE; the private constructor prevents any other
 * instance.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class BloksRequestFocusConstants {
  public static final BloksRequestFocusConstants INSTANCE = new BloksRequestFocusConstants();

  public static final int STYLE_ID = 17776;

  private BloksRequestFocusConstants() {}
}
