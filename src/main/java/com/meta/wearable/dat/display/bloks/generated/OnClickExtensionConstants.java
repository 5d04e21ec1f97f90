/*
 * Holds keys for a clickable extension (CLICKABLE, ON_CLICK and STYLE_ID), with a private
 * constructor leaving INSTANCE the only object.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class OnClickExtensionConstants {
  public static final int CLICKABLE = 36;

  public static final OnClickExtensionConstants INSTANCE = new OnClickExtensionConstants();

  public static final int ON_CLICK = 35;

  public static final int STYLE_ID = 23426;

  private OnClickExtensionConstants() {}
}
