/*
 * Describes a text element and serializes it to a JSONObject through one
 * BloksMinifiedPayloadBuilder. Each instance opens its component when it is created. Each setter
 * then writes one entry under a fixed numeric key and returns the same builder, so calls can be
 * chained. Scalar and enum values go through setAttribute, and JSONObject arguments go through
 * setModel. build() closes the component and returns its JSON.
 */
package com.meta.wearable.dat.display.bloks.generated

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import org.json.JSONObject

class TextBuilder {

  /**
   * Each constant carries the string that is written into the payload, and setters send that
   * string rather than the enum name. Renaming a constant leaves the output unchanged, but editing
   * its string changes it.
   */
  enum class TextSizeUnit(val value: String) {
    DP("dp"),
    PX("px"),
    SP("sp"),
  }

  enum class TextStyle(val value: String) {
    BOLD("bold"),
    BOLD_ITALIC("bold_italic"),
    HEAVY("heavy"),
    ITALIC("italic"),
    LIGHT("light"),
    MEDIUM("medium"),
    NORMAL("normal"),
    SEMIBOLD("semibold"),
  }

  enum class IosDynamicFontSizingTextStyle(val value: String) {
    BODY("body"),
    CALLOUT("callout"),
    CAPTION1("caption1"),
    CAPTION2("caption2"),
    FOOTNOTE("footnote"),
    HEADLINE("headline"),
    LARGE_TITLE("large_title"),
    SUBHEADLINE("subheadline"),
    TITLE1("title1"),
    TITLE2("title2"),
    TITLE3("title3"),
  }

  enum class TextAlign(val value: String) {
    CENTER("center"),
    END("end"),
    LEFT("left"),
    START("start"),
  }

  /**
   * beginComponent runs in the initializer, so the component is already open before any setter,
   * addChild or build call reaches this shared builder.
   */
  private val builder: BloksMinifiedPayloadBuilder =
      BloksMinifiedPayloadBuilder().beginComponent(13335)

  fun setText(value: String): TextBuilder {
    builder.setAttribute(41, value)
    return this
  }

  fun setTextColor(value: String): TextBuilder {
    builder.setAttribute(43, value)
    return this
  }

  fun setTextSize(value: String): TextBuilder {
    builder.setAttribute(45, value)
    return this
  }

  /**
   * For example, TextStyle.BOLD_ITALIC writes the string "bold_italic" under key 46.
   */
  fun setTextStyle(value: TextBuilder.TextStyle): TextBuilder {
    builder.setAttribute(46, value.value)
    return this
  }

  fun setFontFamily(value: String): TextBuilder {
    builder.setAttribute(35, value)
    return this
  }

  /**
   * A JSONObject argument goes through setModel instead of setAttribute, and the same split
   * applies to the other JSONObject setters.
   */
  fun setTextThemedColor(value: JSONObject): TextBuilder {
    builder.setModel(48, value)
    return this
  }

  fun setTruncationString(value: String): TextBuilder {
    builder.setAttribute(49, value)
    return this
  }

  fun setStrikethrough(value: Boolean): TextBuilder {
    builder.setAttribute(50, value)
    return this
  }

  /**
   * Numbers are passed on unchecked, so a zero multiplier or a negative line count reaches the
   * payload as given.
   */
  fun setLineHeightMultiplier(value: Float): TextBuilder {
    builder.setAttribute(36, value)
    return this
  }

  fun setMaxNumberOfLines(value: Int): TextBuilder {
    builder.setAttribute(38, value)
    return this
  }

  fun setTextAlign(value: TextBuilder.TextAlign): TextBuilder {
    builder.setAttribute(42, value.value)
    return this
  }

  fun setIsNonDynamicFontSizing(value: Boolean): TextBuilder {
    builder.setAttribute(52, value)
    return this
  }

  fun setTextSizeUnit(value: TextBuilder.TextSizeUnit): TextBuilder {
    builder.setAttribute(53, value.value)
    return this
  }

  fun setUnderline(value: Boolean): TextBuilder {
    builder.setAttribute(54, value)
    return this
  }

  fun setUseFoaDynamicFontSizing(value: Boolean): TextBuilder {
    builder.setAttribute(57, value)
    return this
  }

  fun setTruncationStringThemedColor(value: JSONObject): TextBuilder {
    builder.setModel(56, value)
    return this
  }

  fun setIosDynamicFontSizingTextStyle(value: TextBuilder.IosDynamicFontSizingTextStyle):
      TextBuilder {
    builder.setAttribute(58, value.value)
    return this
  }

  fun setLineHeight(value: String): TextBuilder {
    builder.setAttribute(59, value)
    return this
  }

  fun setSelectionHandleColor(value: JSONObject): TextBuilder {
    builder.setModel(62, value)
    return this
  }

  fun setUserSelectEnabled(value: Boolean): TextBuilder {
    builder.setAttribute(63, value)
    return this
  }

  fun setTextProvider(value: JSONObject): TextBuilder {
    builder.setModel(44, value)
    return this
  }

  /**
   * The child is an already finished JSONObject, so a nested element must be built before it is
   * added here.
   */
  fun addChild(child: JSONObject): TextBuilder {
    builder.addChild(child)
    return this
  }

  /**
   * Call this last, because it ends the component opened in the field initializer.
   */
  fun build(): JSONObject = builder.endComponent()
}
