/*
 * Holds two lifecycle callback keys, ON_FIRST_RENDER and ON_RENDER, and a STYLE_ID; the private
 * constructor leaves INSTANCE the only object.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class RenderLifecycleExtensionV2Constants {
  public static final RenderLifecycleExtensionV2Constants INSTANCE =
      new RenderLifecycleExtensionV2Constants();

  public static final int ON_FIRST_RENDER = 35;

  public static final int ON_RENDER = 36;

  public static final int STYLE_ID = 16529;

  private RenderLifecycleExtensionV2Constants() {}
}
