/*
 * Maps each alignment to the three flexbox values that a layout applies together: main-axis
 * justification, cross-axis placement of children, and the child's own cross-axis placement.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.bloks.generated.BaseBuilder
import com.meta.wearable.dat.display.bloks.generated.FlexboxBuilder

/** Where a flex box puts its children: the flexbox values each alignment maps to. */
internal enum class Alignment(
    val justify: FlexboxBuilder.JustifyContent,
    val alignItems: FlexboxBuilder.AlignItems,
    val alignSelf: BaseBuilder.AlignSelf,
) {
  START(FlexboxBuilder.JustifyContent.FLEX_START, FlexboxBuilder.AlignItems.FLEX_START, BaseBuilder.AlignSelf.FLEX_START),
  CENTER(FlexboxBuilder.JustifyContent.CENTER, FlexboxBuilder.AlignItems.CENTER, BaseBuilder.AlignSelf.CENTER),
  END(FlexboxBuilder.JustifyContent.FLEX_END, FlexboxBuilder.AlignItems.FLEX_END, BaseBuilder.AlignSelf.FLEX_END),
  /**
   * Flexbox justify-content has no stretch value, so STRETCH packs items at the start of the main
   * axis and stretches only on the cross axis.
   */
  STRETCH(FlexboxBuilder.JustifyContent.FLEX_START, FlexboxBuilder.AlignItems.STRETCH, BaseBuilder.AlignSelf.STRETCH),
}
