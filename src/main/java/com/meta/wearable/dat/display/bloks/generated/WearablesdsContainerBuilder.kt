/*
 * Describes a container element with width and height modes, focus, clipping and a material model,
 * and it can hold children. The setters and addChild each write into one payload builder whose
 * component opens at construction, and build() ends that component and returns its JSON.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

class WearablesdsContainerBuilder {

  enum class WidthLayoutMode(val value: String) {
    FILL_PARENT("fill_parent"),
    WRAP_CONTENT("wrap_content"),
  }

  enum class HeightLayoutMode(val value: String) {
    FILL_PARENT("fill_parent"),
    WRAP_CONTENT("wrap_content"),
  }

  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(22655)

  fun setWidthLayoutMode(value: WearablesdsContainerBuilder.WidthLayoutMode):
      WearablesdsContainerBuilder {
    // Key 36 is width here, while in WearablesdsContainerMaterialBuilder the same number is
    // content state.
    builder.setAttribute(36, value.value)
    return this
  }

  fun setHeightLayoutMode(value: WearablesdsContainerBuilder.HeightLayoutMode):
      WearablesdsContainerBuilder {
    builder.setAttribute(35, value.value)
    return this
  }

  fun setForceFocusedBackground(value: Boolean): WearablesdsContainerBuilder {
    builder.setAttribute(42, value)
    return this
  }

  fun setFocusable(value: Boolean): WearablesdsContainerBuilder {
    builder.setAttribute(43, value)
    return this
  }

  fun setClipContent(value: Boolean): WearablesdsContainerBuilder {
    builder.setAttribute(44, value)
    return this
  }

  /**
   * This accepts any JSONObject, including the one that WearablesdsContainerMaterialBuilder.build
   * returns, and passes it through setModel.
   */
  fun setContainerMaterial(value: JSONObject): WearablesdsContainerBuilder {
    builder.setModel(41, value)
    return this
  }

  fun addChild(child: JSONObject): WearablesdsContainerBuilder {
    builder.addChild(child)
    return this
  }

  fun build(): JSONObject = builder.endComponent()
}
