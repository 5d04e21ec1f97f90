/*
 * Holds integer keys for attributes shared by components: children, id, style, transforms,
 * extensions, binding and tracing data. Unlike the other constant holders in this package, it has
 * no STYLE_ID.
 */
package com.meta.wearable.dat.display.bloks.generated;

public final class CommonComponentConstants {
  public static final int ALPHA = 141;

  public static final int BIND_VARIABLE_DEPENDENCIES = 149;

  /**
   * CHILDREN is 32 here and in four other holders in this package; ID is 33, and the remaining
   * keys all lie between 132 and 158, so none collide.
   */
  public static final int CHILDREN = 32;

  public static final int CHILD_TEMPLATES = 143;

  public static final int CHILD_TEMPLATE_UNBOUND_CACHE = 151;

  public static final int CUSTOM_TRACING_ID = 158;

  public static final int DESCENDANT_BIND_VARIABLE_DEPENDENCIES = 150;

  public static final int DESCENDANT_EXPANDED_VARIABLES = 154;

  public static final int DESCENDANT_HAS_BIND = 148;

  public static final int DESCENDANT_HAS_CONTROLLER_MUTATIONS = 155;

  public static final int EXPANDED_VARIABLES = 153;

  public static final int EXTENSIONS = 133;

  /**
   * The private constructor keeps INSTANCE the sole object; the static fields need no instance.
   */
  public static final CommonComponentConstants INSTANCE = new CommonComponentConstants();

  public static final int ID = 33;

  public static final int ON_BIND = 135;

  public static final int ON_REFLOW = 134;

  public static final int RESOLVED_TREE = 156;

  public static final int ROTATION = 138;

  public static final int SCALE_X = 136;

  public static final int SCALE_Y = 137;

  public static final int STYLE = 132;

  public static final int TRANSLATION_X = 144;

  public static final int TRANSLATION_Y = 145;

  public static final int TRANSLATION_Z = 146;

  private CommonComponentConstants() {}
}
