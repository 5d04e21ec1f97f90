/*
 * Describes a material element: surface kind, corner radius, content state, drop shadow direction
 * and an animation flag. Every setter except setAnimated takes an enum whose string is written
 * under its own numeric key on a single payload builder. build() returns the finished JSON object,
 * which has the type the containers' setContainerMaterial methods accept.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

class WearablesdsContainerMaterialBuilder {

  /**
   * These strings are hyphenated, such as "meta-ai-kinetic", unlike the underscored strings in
   * other builders, and they must be written exactly as shown.
   */
  enum class Material(val value: String) {
    DEFAULT("default"),
    META_AI_KINETIC("meta-ai-kinetic"),
    STATUS_INDICATOR_PANEL("status-indicator-panel"),
  }

  /**
   * This holds every Material string plus "outbound-message".
   */
  enum class MaterialV2(val value: String) {
    DEFAULT("default"),
    META_AI_KINETIC("meta-ai-kinetic"),
    OUTBOUND_MESSAGE("outbound-message"),
    STATUS_INDICATOR_PANEL("status-indicator-panel"),
  }

  enum class CornerRadius(val value: String) {
    LARGE("large"),
    MEDIUM("medium"),
    SMALL("small"),
    XLARGE("xlarge"),
    XSMALL("xsmall"),
    XXSMALL("xxsmall"),
  }

  enum class ContentState(val value: String) {
    BUTTON("button"),
    CARD("card"),
    CONTAINER("container"),
    LOADING("loading"),
  }

  enum class DropShadow(val value: String) {
    DOWN("down"),
    END("end"),
    START("start"),
    UP("up"),
  }

  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(23457)

  fun setDropShadow(value: WearablesdsContainerMaterialBuilder.DropShadow):
      WearablesdsContainerMaterialBuilder {
    builder.setAttribute(45, value.value)
    return this
  }

  /**
   * MaterialV2 (key 43) and Material (key 38) are separate keys, so setting both puts both strings
   * into the payload.
   */
  fun setMaterialV2(value: WearablesdsContainerMaterialBuilder.MaterialV2):
      WearablesdsContainerMaterialBuilder {
    builder.setAttribute(43, value.value)
    return this
  }

  fun setContentState(value: WearablesdsContainerMaterialBuilder.ContentState):
      WearablesdsContainerMaterialBuilder {
    builder.setAttribute(36, value.value)
    return this
  }

  fun setMaterial(value: WearablesdsContainerMaterialBuilder.Material):
      WearablesdsContainerMaterialBuilder {
    builder.setAttribute(38, value.value)
    return this
  }

  fun setAnimated(value: Boolean): WearablesdsContainerMaterialBuilder {
    builder.setAttribute(35, value)
    return this
  }

  fun setCornerRadius(value: WearablesdsContainerMaterialBuilder.CornerRadius):
      WearablesdsContainerMaterialBuilder {
    builder.setAttribute(40, value.value)
    return this
  }

  fun addChild(child: JSONObject): WearablesdsContainerMaterialBuilder {
    builder.addChild(child)
    return this
  }

  fun build(): JSONObject = builder.endComponent()
}
