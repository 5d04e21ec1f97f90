/*
 * Describes a button element with a title and subtitle, icons and image URIs, a status indicator,
 * a trailing tag and a material model. Each chained setter writes one keyed entry to a payload
 * builder opened at construction. addChild nests already built JSON, and build() ends the
 * component.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

class WearablesdsSgButtonBuilder {

  /**
   * Choosing NONE writes "none" explicitly, which is different from never calling setTrailingTag
   * and leaving the key absent.
   */
  enum class TrailingTag(val value: String) {
    BETA("beta"),
    NONE("none"),
  }

  enum class PlaceholderStyle(val value: String) {
    AVATAR("avatar"),
    IMAGE("image"),
  }

  enum class StatusIndicator(val value: String) {
    ACTIVE("active"),
    CAUTION("caution"),
    INACTIVE("inactive"),
    NEGATIVE("negative"),
    NOTIFICATION("notification"),
    POSITIVE("positive"),
    UNREAD("unread"),
    WARNING("warning"),
  }

  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(24996)

  /**
   * The subtitle (53) and title (54) sit under adjacent but distinct keys, so swapping the two
   * numbers would swap the texts.
   */
  fun setSubtitle(value: String): WearablesdsSgButtonBuilder {
    builder.setAttribute(53, value)
    return this
  }

  fun setTitle(value: String): WearablesdsSgButtonBuilder {
    builder.setAttribute(54, value)
    return this
  }

  fun setEnabled(value: Boolean): WearablesdsSgButtonBuilder {
    builder.setAttribute(42, value)
    return this
  }

  fun setFocusable(value: Boolean): WearablesdsSgButtonBuilder {
    builder.setAttribute(44, value)
    return this
  }

  fun setApplyIconTinting(value: Boolean): WearablesdsSgButtonBuilder {
    builder.setAttribute(57, value)
    return this
  }

  /**
   * URI strings under keys 58, 63 and 67 are written without validation.
   */
  fun setBadgeImageUri(value: String): WearablesdsSgButtonBuilder {
    builder.setAttribute(58, value)
    return this
  }

  fun setIcon(value: String): WearablesdsSgButtonBuilder {
    builder.setAttribute(45, value)
    return this
  }

  fun setImageUri(value: String): WearablesdsSgButtonBuilder {
    builder.setAttribute(63, value)
    return this
  }

  fun setSecondaryImageUri(value: String): WearablesdsSgButtonBuilder {
    builder.setAttribute(67, value)
    return this
  }

  fun setTrailingTag(value: WearablesdsSgButtonBuilder.TrailingTag): WearablesdsSgButtonBuilder {
    builder.setAttribute(70, value.value)
    return this
  }

  fun setAlwaysShowText(value: Boolean): WearablesdsSgButtonBuilder {
    builder.setAttribute(56, value)
    return this
  }

  /**
   * This takes a JSONObject model, and it accepts the output of
   * WearablesdsContainerMaterialBuilder.build.
   */
  fun setContainerMaterial(value: JSONObject): WearablesdsSgButtonBuilder {
    builder.setModel(59, value)
    return this
  }

  fun setEnforceMaxWidth(value: Boolean): WearablesdsSgButtonBuilder {
    builder.setAttribute(61, value)
    return this
  }

  /**
   * The tint is an Int written as is, while TextBuilder takes its colors as strings.
   */
  fun setIconTintColor(value: Int): WearablesdsSgButtonBuilder {
    builder.setAttribute(62, value)
    return this
  }

  fun setPlaceholderStyle(value: WearablesdsSgButtonBuilder.PlaceholderStyle):
      WearablesdsSgButtonBuilder {
    builder.setAttribute(66, value.value)
    return this
  }

  fun setShowIconActiveIndicator(value: Boolean): WearablesdsSgButtonBuilder {
    builder.setAttribute(68, value)
    return this
  }

  fun setStatusIndicator(value: WearablesdsSgButtonBuilder.StatusIndicator): WearablesdsSgButtonBuilder {
    builder.setAttribute(69, value.value)
    return this
  }

  fun addChild(child: JSONObject): WearablesdsSgButtonBuilder {
    builder.addChild(child)
    return this
  }

  fun build(): JSONObject = builder.endComponent()
}
