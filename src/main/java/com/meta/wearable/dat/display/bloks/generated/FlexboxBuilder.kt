/*
 * Produces the JSONObject payload for the Bloks component identified by 13320, a container whose
 * setters cover alignment, direction, wrapping, gaps, padding and visibility. It follows the same
 * pattern as the other generated builders. One BloksMinifiedPayloadBuilder is begun at
 * construction, and chained setters write under fixed integer keys. addChild adds nested payloads,
 * and build ends the component. Key numbers are local to each builder: 35 here is alignContent,
 * while BaseBuilder uses 35 for aspectRatio, so keys cannot be copied between builders.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

/** Generated builder for Flexbox */
class FlexboxBuilder {
  /**
   * Begun with component id 13320 when the builder is created, and ended only by build.
   */
  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(13320)

  /**
   * Stores the enum's string; for example, AlignContent.SPACE_BETWEEN goes under key 35 as
   * "space_between".
   */
  fun setAlignContent(value: AlignContent): FlexboxBuilder {
    builder.setAttribute(35, value.value)
    return this
  }

  fun setAlignItems(value: AlignItems): FlexboxBuilder {
    builder.setAttribute(36, value.value)
    return this
  }

  /**
   * Gap values are forwarded as strings without parsing; columnGap, gap and rowGap use separate
   * keys 61, 62 and 63, so all three can appear together.
   */
  fun setColumnGap(value: String): FlexboxBuilder {
    builder.setAttribute(61, value)
    return this
  }

  /**
   * Decoration is nested as a model through setModel rather than written as a plain attribute.
   */
  fun setDecoration(value: JSONObject): FlexboxBuilder {
    builder.setModel(38, value)
    return this
  }

  fun setEnabled(value: Boolean): FlexboxBuilder {
    builder.setAttribute(40, value)
    return this
  }

  fun setFlexDirection(value: FlexDirection): FlexboxBuilder {
    builder.setAttribute(41, value.value)
    return this
  }

  fun setFlexWrap(value: FlexWrap): FlexboxBuilder {
    builder.setAttribute(42, value.value)
    return this
  }

  fun setGap(value: String): FlexboxBuilder {
    builder.setAttribute(62, value)
    return this
  }

  fun setJustifyContent(value: JustifyContent): FlexboxBuilder {
    builder.setAttribute(44, value.value)
    return this
  }

  fun setMinSizeAuto(value: Boolean): FlexboxBuilder {
    builder.setAttribute(66, value)
    return this
  }

  /**
   * The click configuration is also a JSONObject model, stored under key 52.
   */
  fun setOnClickConfig(value: JSONObject): FlexboxBuilder {
    builder.setModel(52, value)
    return this
  }

  /**
   * Each padding side has its own key, 54 to 59, and start and end are kept apart from left and
   * right.
   */
  fun setPaddingBottom(value: String): FlexboxBuilder {
    builder.setAttribute(54, value)
    return this
  }

  fun setPaddingEnd(value: String): FlexboxBuilder {
    builder.setAttribute(55, value)
    return this
  }

  fun setPaddingLeft(value: String): FlexboxBuilder {
    builder.setAttribute(56, value)
    return this
  }

  fun setPaddingRight(value: String): FlexboxBuilder {
    builder.setAttribute(57, value)
    return this
  }

  fun setPaddingStart(value: String): FlexboxBuilder {
    builder.setAttribute(58, value)
    return this
  }

  fun setPaddingTop(value: String): FlexboxBuilder {
    builder.setAttribute(59, value)
    return this
  }

  fun setQeIosTouchDownState(value: Boolean): FlexboxBuilder {
    builder.setAttribute(50, value)
    return this
  }

  fun setRowGap(value: String): FlexboxBuilder {
    builder.setAttribute(63, value)
    return this
  }

  /**
   * Sends "gone", "invisible" or "visible" under key 49.
   */
  fun setVisibility(value: Visibility): FlexboxBuilder {
    builder.setAttribute(49, value.value)
    return this
  }

  fun setYogaOverride(value: YogaOverride): FlexboxBuilder {
    builder.setAttribute(51, value.value)
    return this
  }

  /**
   * Nested component payloads, for example the output of BaseBuilder or ImageBuilder build, are
   * appended as children of this flexbox.
   */
  fun addChild(child: JSONObject): FlexboxBuilder {
    builder.addChild(child)
    return this
  }

  /**
   * Ends the component opened at construction and returns its payload.
   */
  fun build(): JSONObject {
    return builder.endComponent()
  }

  /**
   * Unlike AlignItems, this set has SPACE_EVENLY but no AUTO or BASELINE, so the two enums are not
   * interchangeable.
   */
  enum class AlignContent(val value: String) {
    CENTER("center"),
    FLEX_END("flex_end"),
    FLEX_START("flex_start"),
    SPACE_AROUND("space_around"),
    SPACE_BETWEEN("space_between"),
    SPACE_EVENLY("space_evenly"),
    STRETCH("stretch")
  }

  enum class AlignItems(val value: String) {
    AUTO("auto"),
    BASELINE("baseline"),
    CENTER("center"),
    FLEX_END("flex_end"),
    FLEX_START("flex_start"),
    SPACE_AROUND("space_around"),
    SPACE_BETWEEN("space_between"),
    STRETCH("stretch")
  }

  /**
   * The _REVERSE variants send distinct strings, for example "row_reverse", under key 41.
   */
  enum class FlexDirection(val value: String) {
    COLUMN("column"),
    COLUMN_REVERSE("column_reverse"),
    ROW("row"),
    ROW_REVERSE("row_reverse")
  }

  enum class FlexWrap(val value: String) {
    NO_WRAP("no_wrap"),
    WRAP("wrap"),
    WRAP_REVERSE("wrap_reverse")
  }

  /**
   * There is no STRETCH constant here; stretching can be chosen only through AlignContent or
   * AlignItems.
   */
  enum class JustifyContent(val value: String) {
    CENTER("center"),
    FLEX_END("flex_end"),
    FLEX_START("flex_start"),
    SPACE_AROUND("space_around"),
    SPACE_BETWEEN("space_between"),
    SPACE_EVENLY("space_evenly")
  }

  enum class Visibility(val value: String) {
    GONE("gone"),
    INVISIBLE("invisible"),
    VISIBLE("visible")
  }

  /**
   * Selects one of the two strings that setYogaOverride sends under key 51.
   */
  enum class YogaOverride(val value: String) {
    YOGA_V1("yoga_v1"),
    YOGA_V2("yoga_v2")
  }
}
