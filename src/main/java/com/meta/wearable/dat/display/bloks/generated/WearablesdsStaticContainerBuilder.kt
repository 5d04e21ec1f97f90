/*
 * Describes a static container with a background state, corner radius, layout modes, clipping and
 * a material model. Each chained setter writes one keyed value into a payload builder whose
 * component opens at construction. addChild takes already built JSON, and build() ends the
 * component and returns it.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

class WearablesdsStaticContainerBuilder {

  /**
   * There is only one constant, so setCornerradius can only ever write "default".
   */
  enum class Cornerradius(val value: String) {
    DEFAULT("default"),
  }

  /**
   * These strings are uppercase, unlike every other enum in these builders, so "FOCUSED" must keep
   * its case to match.
   */
  enum class Backgroundstate(val value: String) {
    DEFAULT("DEFAULT"),
    FOCUSED("FOCUSED"),
    NONE("NONE"),
    PRESSED("PRESSED"),
  }

  enum class WidthLayoutMode(val value: String) {
    FILL_PARENT("fill_parent"),
    WRAP_CONTENT("wrap_content"),
  }

  enum class HeightLayoutMode(val value: String) {
    FILL_PARENT("fill_parent"),
    WRAP_CONTENT("wrap_content"),
  }

  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(17256)

  fun setBackgroundstate(value: WearablesdsStaticContainerBuilder.Backgroundstate):
      WearablesdsStaticContainerBuilder {
    builder.setAttribute(35, value.value)
    return this
  }

  fun setCornerradius(value: WearablesdsStaticContainerBuilder.Cornerradius):
      WearablesdsStaticContainerBuilder {
    builder.setAttribute(36, value.value)
    return this
  }

  fun setHeightLayoutMode(value: WearablesdsStaticContainerBuilder.HeightLayoutMode):
      WearablesdsStaticContainerBuilder {
    // Height uses key 38 and width uses key 40 here, which is the reverse arrangement from
    // WearablesdsContainerBuilder's 35 and 36.
    builder.setAttribute(38, value.value)
    return this
  }

  fun setWidthLayoutMode(value: WearablesdsStaticContainerBuilder.WidthLayoutMode):
      WearablesdsStaticContainerBuilder {
    builder.setAttribute(40, value.value)
    return this
  }

  /**
   * This uses the same key, 41, as WearablesdsContainerBuilder.setContainerMaterial, and it takes
   * any JSONObject through setModel.
   */
  fun setContainerMaterial(value: JSONObject): WearablesdsStaticContainerBuilder {
    builder.setModel(41, value)
    return this
  }

  fun setClipContent(value: Boolean): WearablesdsStaticContainerBuilder {
    builder.setAttribute(42, value)
    return this
  }

  fun addChild(child: JSONObject): WearablesdsStaticContainerBuilder {
    builder.addChild(child)
    return this
  }

  fun build(): JSONObject = builder.endComponent()
}
