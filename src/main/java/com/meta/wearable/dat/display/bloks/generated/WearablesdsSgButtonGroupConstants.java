/*
 * Holds keys for a button group's ALIGNMENT and CHILDREN, plus STYLE_ID; the private constructor
 * leaves INSTANCE the only object.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class WearablesdsSgButtonGroupConstants {
  public static final int ALIGNMENT = 35;

  public static final int CHILDREN = 32;

  public static final WearablesdsSgButtonGroupConstants INSTANCE = new WearablesdsSgButtonGroupConstants();

  public static final int STYLE_ID = 24998;

  private WearablesdsSgButtonGroupConstants() {}
}
