/*
 * Describes a video player element with a URL, a controls flag and width and height layout modes.
 * Chained setters write into one BloksMinifiedPayloadBuilder that opens its component at
 * construction, and build() ends it into JSON.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

class WearablesDatVideoPlayerBuilder {

  enum class WidthLayoutMode(val value: String) {
    FILL_PARENT("fill_parent"),
    WRAP_CONTENT("wrap_content"),
  }

  enum class HeightLayoutMode(val value: String) {
    FILL_PARENT("fill_parent"),
    WRAP_CONTENT("wrap_content"),
  }

  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(25506)

  fun setWidthLayoutMode(value: WearablesDatVideoPlayerBuilder.WidthLayoutMode):
      WearablesDatVideoPlayerBuilder {
    // Width uses key 40 here, but WearablesdsContainerBuilder uses 36, so keys only hold meaning
    // within their own component and must not be copied between builders.
    builder.setAttribute(40, value.value)
    return this
  }

  fun setHeightLayoutMode(value: WearablesDatVideoPlayerBuilder.HeightLayoutMode):
      WearablesDatVideoPlayerBuilder {
    builder.setAttribute(35, value.value)
    return this
  }

  fun setShowControls(value: Boolean): WearablesDatVideoPlayerBuilder {
    builder.setAttribute(36, value)
    return this
  }

  /**
   * The URL string is written as given, with no format check.
   */
  fun setUrl(value: String): WearablesDatVideoPlayerBuilder {
    builder.setAttribute(38, value)
    return this
  }

  fun addChild(child: JSONObject): WearablesDatVideoPlayerBuilder {
    builder.addChild(child)
    return this
  }

  fun build(): JSONObject = builder.endComponent()
}
