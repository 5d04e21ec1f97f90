/*
 * Describes a group of buttons with one alignment setting. Children are added as finished JSON
 * objects, and build() ends the component opened at construction.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

class WearablesdsSgButtonGroupBuilder {

  enum class Alignment(val value: String) {
    CENTER("center"),
    END("end"),
    START("start"),
  }

  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(24998)

  fun setAlignment(value: WearablesdsSgButtonGroupBuilder.Alignment):
      WearablesdsSgButtonGroupBuilder {
    // For example, Alignment.END writes "end" under key 35.
    builder.setAttribute(35, value.value)
    return this
  }

  fun addChild(child: JSONObject): WearablesdsSgButtonGroupBuilder {
    builder.addChild(child)
    return this
  }

  fun build(): JSONObject = builder.endComponent()
}
