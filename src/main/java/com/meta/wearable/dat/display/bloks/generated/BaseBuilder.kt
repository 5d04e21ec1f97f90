/*
 * Builds one minified Bloks component payload as a JSONObject for the component identified by
 * 24201. A single BloksMinifiedPayloadBuilder is opened when the instance is created. Each setter
 * writes one value under a fixed integer key and returns this, so calls can be chained. addChild
 * appends nested payloads, and build closes the component with endComponent. Enum setters send the
 * enum's string, and JSONObject setters use setModel rather than setAttribute.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

/** Generated builder for Base */
class BaseBuilder {
  /**
   * Opened with beginComponent when the instance is created; every setter and addChild call feeds
   * this one builder until build ends it.
   */
  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(24201)

  /**
   * Writes the enum's string form, not its name or ordinal; for example, AlignSelf.FLEX_END is
   * stored under key 61 as "flex_end".
   */
  fun setAlignSelf(value: AlignSelf): BaseBuilder {
    builder.setAttribute(61, value.value)
    return this
  }

  /**
   * Float attributes are passed through unchanged with no range check, so 1.5f goes out under key
   * 35 exactly as given.
   */
  fun setAspectRatio(value: Float): BaseBuilder {
    builder.setAttribute(35, value)
    return this
  }

  /**
   * Position and size values are strings and are forwarded without parsing or validation, whatever
   * units they contain.
   */
  fun setBottom(value: String): BaseBuilder {
    builder.setAttribute(36, value)
    return this
  }

  /**
   * Structured values are nested with setModel instead of setAttribute, so this JSONObject is sent
   * as a model under key 62.
   */
  fun setCollectionStickyItemConfig(value: JSONObject): BaseBuilder {
    builder.setModel(62, value)
    return this
  }

  fun setEnd(value: String): BaseBuilder {
    builder.setAttribute(40, value)
    return this
  }

  fun setFlexBasis(value: String): BaseBuilder {
    builder.setAttribute(70, value)
    return this
  }

  fun setFlexGrow(value: Float): BaseBuilder {
    builder.setAttribute(63, value)
    return this
  }

  fun setFlexShrink(value: Float): BaseBuilder {
    builder.setAttribute(65, value)
    return this
  }

  fun setFlexTouchExpansion(value: JSONObject): BaseBuilder {
    builder.setModel(66, value)
    return this
  }

  /**
   * Boolean attributes are written directly under their key; leaving a setter uncalled omits that
   * key from the payload.
   */
  fun setGridIsFullSpan(value: Boolean): BaseBuilder {
    builder.setAttribute(67, value)
    return this
  }

  /**
   * The Int is sent as given, with no check for zero or negative counts.
   */
  fun setGridSpanCount(value: Int): BaseBuilder {
    builder.setAttribute(68, value)
    return this
  }

  fun setHeight(value: String): BaseBuilder {
    builder.setAttribute(41, value)
    return this
  }

  fun setLeft(value: String): BaseBuilder {
    builder.setAttribute(42, value)
    return this
  }

  fun setMarginBottom(value: String): BaseBuilder {
    builder.setAttribute(43, value)
    return this
  }

  fun setMarginEnd(value: String): BaseBuilder {
    builder.setAttribute(44, value)
    return this
  }

  fun setMarginLeft(value: String): BaseBuilder {
    builder.setAttribute(45, value)
    return this
  }

  fun setMarginRight(value: String): BaseBuilder {
    builder.setAttribute(46, value)
    return this
  }

  fun setMarginStart(value: String): BaseBuilder {
    builder.setAttribute(48, value)
    return this
  }

  fun setMarginTop(value: String): BaseBuilder {
    builder.setAttribute(49, value)
    return this
  }

  fun setMaxHeight(value: String): BaseBuilder {
    builder.setAttribute(50, value)
    return this
  }

  fun setMaxWidth(value: String): BaseBuilder {
    builder.setAttribute(51, value)
    return this
  }

  fun setMinHeight(value: String): BaseBuilder {
    builder.setAttribute(52, value)
    return this
  }

  fun setMinWidth(value: String): BaseBuilder {
    builder.setAttribute(53, value)
    return this
  }

  /**
   * Sends "absolute" or "relative" under key 54, taken from the PositionType constant.
   */
  fun setPositionType(value: PositionType): BaseBuilder {
    builder.setAttribute(54, value.value)
    return this
  }

  fun setRight(value: String): BaseBuilder {
    builder.setAttribute(55, value)
    return this
  }

  fun setStaggeredGridCellAspectRatio(value: Float): BaseBuilder {
    builder.setAttribute(69, value)
    return this
  }

  fun setStart(value: String): BaseBuilder {
    builder.setAttribute(56, value)
    return this
  }

  fun setTop(value: String): BaseBuilder {
    builder.setAttribute(57, value)
    return this
  }

  fun setWidth(value: String): BaseBuilder {
    builder.setAttribute(58, value)
    return this
  }

  fun setZIndex(value: Int): BaseBuilder {
    builder.setAttribute(59, value)
    return this
  }

  /**
   * Takes a finished JSONObject, such as another generated builder's build result, so components
   * can nest inside this one.
   */
  fun addChild(child: JSONObject): BaseBuilder {
    builder.addChild(child)
    return this
  }

  /**
   * Ends the component begun in the field initializer and returns the resulting payload.
   */
  fun build(): JSONObject {
    return builder.endComponent()
  }

  /**
   * Each constant carries the lowercase string that setAlignSelf sends; for example, FLEX_START
   * maps to "flex_start".
   */
  enum class AlignSelf(val value: String) {
    AUTO("auto"),
    BASELINE("baseline"),
    CENTER("center"),
    END("end"),
    FLEX_END("flex_end"),
    FLEX_START("flex_start"),
    START("start"),
    STRETCH("stretch")
  }

  /**
   * These are the only two values setPositionType can write under key 54.
   */
  enum class PositionType(val value: String) {
    ABSOLUTE("absolute"),
    RELATIVE("relative")
  }
}
