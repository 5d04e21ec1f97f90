/*
 * Holds keys for container material attributes, including animation, content state, corner radius,
 * drop shadow and two material keys. MATERIAL (38) and MATERIAL_V2 (43) are separate keys.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class WearablesdsContainerMaterialConstants {
  public static final int ANIMATED = 35;

  public static final int CONTENT_STATE = 36;

  public static final int CORNER_RADIUS = 40;

  public static final int DROP_SHADOW = 45;

  public static final WearablesdsContainerMaterialConstants INSTANCE =
      new WearablesdsContainerMaterialConstants();

  public static final int MATERIAL = 38;

  public static final int MATERIAL_V2 = 43;

  public static final int STYLE_ID = 23457;

  private WearablesdsContainerMaterialConstants() {}
}
