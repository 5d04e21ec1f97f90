package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.bloks.core.builder.BloksMinifiedPayloadBuilder
import com.meta.wearable.dat.display.bloks.generated.BaseBuilder
import com.meta.wearable.dat.display.bloks.generated.FlexboxBuilder
import org.json.JSONObject

internal fun FlexboxBuilder.addChildren(
    childNodes: List<JSONObject>,
    direction: Direction,
    gap: Int,
) {
  childNodes.forEachIndexed { index, node ->
    if (!node.hasFlexShrink()) {
      mergeStyle(node, noShrinkStyle())
    }
    // The gap becomes a leading margin on every child except the first. Example: ROW with gap 8
    // puts marginStart "8dp" on the second child onward.
    if (index > 0 && gap > 0) {
      mergeStyle(node, gapMarginStyle(direction, gap))
    }
    addChild(node)
  }
}

/**
 * Writes padding values (in dp) onto the flexbox; values that are not positive are skipped.
 */
internal fun FlexboxBuilder.applyPadding(top: Int, bottom: Int, start: Int, end: Int) {
  if (top > 0) setPaddingTop(top.dimension())
  if (bottom > 0) setPaddingBottom(bottom.dimension())
  if (start > 0) setPaddingStart(start.dimension())
  if (end > 0) setPaddingEnd(end.dimension())
}

/**
 * Computes the cross-axis default alignment that matches [direction]: `stretch` for column layouts
 * and [rowAlignItems] for row / row-reverse.
 */
internal fun crossAxisAlignItems(
    direction: Direction,
    rowAlignItems: FlexboxBuilder.AlignItems,
): FlexboxBuilder.AlignItems =
    when (direction) {
      Direction.COLUMN,
      Direction.COLUMN_REVERSE -> FlexboxBuilder.AlignItems.STRETCH
      Direction.ROW,
      Direction.ROW_REVERSE -> rowAlignItems
    }

/**
 * Formats a dp value as a unit-suffixed dimension string, e.g. `"12dp"`.
 */
private fun Int.dimension(): String {
  return "${this}dp"
}

/**
 * Returns the per-child flex style, or null when every flex attribute is left at its default.
 * [parentDirection] drives the width default: when a child has flex-grow in a row axis, its width
 * is pinned at `0` so the children distribute the container's free space in proportion to their
 * grow values.
 */
internal fun flexChildStyle(
    flexGrow: Float,
    flexShrink: Float,
    self: BaseBuilder.AlignSelf?,
    parentDirection: Direction,
): JSONObject? {
  val shouldEqualizeRowChildren =
      flexGrow != 0f &&
          (parentDirection == Direction.ROW || parentDirection == Direction.ROW_REVERSE)
  return flexStyleOrNull(
      flexGrow = flexGrow,
      flexShrink = flexShrink,
      self = self,
      width = if (shouldEqualizeRowChildren) "0" else null,
  )
}

private fun flexStyleOrNull(
    flexGrow: Float,
    flexShrink: Float,
    self: BaseBuilder.AlignSelf?,
    width: String?,
): JSONObject? {
  // All-default attributes produce no style object at all, rather than an empty one.
  if (flexGrow == 0f && flexShrink == 0f && self == null) return null
  return BaseBuilder()
      .apply {
        width?.let { setWidth(it) }
        if (flexGrow != 0f) setFlexGrow(flexGrow)
        if (flexShrink != 0f) setFlexShrink(flexShrink)
        if (self != null) setAlignSelf(self)
      }
      .build()
}

private fun gapMarginStyle(direction: Direction, gap: Int): JSONObject =
    BaseBuilder()
        .apply {
          // Reverse directions lay out from the end, so the margin goes on the opposite side.
          when (direction) {
            Direction.COLUMN -> setMarginTop(gap.dimension())
            Direction.COLUMN_REVERSE -> setMarginBottom(gap.dimension())
            Direction.ROW -> setMarginStart(gap.dimension())
            Direction.ROW_REVERSE -> setMarginEnd(gap.dimension())
          }
        }
        .build()

// Minified key 65 is the flex-shrink style attribute.
private fun JSONObject.hasFlexShrink(): Boolean =
    baseStyle()?.has(BloksMinifiedPayloadBuilder.minifiedKey(65)) == true

private fun noShrinkStyle(): JSONObject = BaseBuilder().setFlexShrink(0f).build()
