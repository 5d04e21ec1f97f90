/*
 * Holds only a STYLE_ID and a singleton INSTANCE; the private constructor prevents other
 * instances.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class BloksFindConstants {
  public static final BloksFindConstants INSTANCE = new BloksFindConstants();

  public static final int STYLE_ID = 17679;

  private BloksFindConstants() {}
}
