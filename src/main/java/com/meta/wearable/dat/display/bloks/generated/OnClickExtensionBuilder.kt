/*
 * Builds the payload for Bloks component 23426, whose only attribute is the clickable flag under
 * key 36. Children are added with addChild, and build ends the component.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

/** Generated builder for OnClickExtension */
class OnClickExtensionBuilder {
  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(23426)

  fun setClickable(value: Boolean): OnClickExtensionBuilder {
    builder.setAttribute(36, value)
    return this
  }

  fun addChild(child: JSONObject): OnClickExtensionBuilder {
    builder.addChild(child)
    return this
  }

  fun build(): JSONObject {
    return builder.endComponent()
  }
}
