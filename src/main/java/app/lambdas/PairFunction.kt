package app.lambdas

import collections.ListUtil
import compose.FloatProvider
import compose.GroupComposer
import compose.IntHolder
import context.ContextElement
import context.ContextInterceptor
import context.ContextKey
import context.ContextPair
import context.EmptyContext
import context.ExecutionContext
import device.DeviceInfo
import font.FontFamilyHolder
import geometry.PackedOffset
import gesture.Orientation
import graphics.SpanHolder
import graphics.Vector2
import grid.Deadline
import grid.DispatchState
import grid.GridStateHolder
import icons.IconFactory
import ids.Counter
import items.QueuedItem
import lists.ListStateHolder
import math.MathUtil
import measure.Measurer
import saver.Scope
import scrolling.ConnectSessionJob
import session.DeviceSession
import style.BorderHolder
import style.LineHeight
import style.ShapeHolder
import style.SpacingPair
import style.TextIndent
import style.TextIndentHolder
import style.TextRange
import text.PackedRange
import text.StyleRange
import text.StyledText
import text.TextConverter
import text.TextSpanHolder
import units.PackedUnit

/**
 * Runs one two-argument function chosen by kind. Most kinds turn the second argument into a
 * saveable value, and several ignore the Scope.
 */
class PairFunction(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            0 -> {
                val prev = a as QueuedItem
                val next = b as QueuedItem
                // Sorts ascending by timestamp, earliest first. Kinds 0 and 1 are identical.
                prev.timing.timestamp.compareTo(next.timing.timestamp)
            }
            1 -> {
                val prev = a as QueuedItem
                val next = b as QueuedItem
                prev.timing.timestamp.compareTo(next.timing.timestamp)
            }
            2 -> {
                val scope = a as Scope
                val holder = b as ListStateHolder
                // Saved as [firstIndex, firstOffset]. Kind 4 does the same for grid state.
                ListUtil.listOfItems(holder.state.firstIndex.intValue(), holder.state.firstOffset.intValue())
            }
            3 -> {
                val timerState = a as DispatchState
                val value = b as Int
                val timer = IconFactory.delay(1)
                val label = Deadline(timer)
                label
            }
            4 -> {
                val scope = a as Scope
                val holder = b as GridStateHolder
                ListUtil.listOfItems(holder.state.firstIndex.intValue(), holder.state.firstOffset.intValue())
            }
            5 -> {
                val scope = a as Scope
                val configuration = b as DeviceInfo
                val map = configuration.attributes()
                // An empty attribute map saves as null.
                if (map.isEmpty()) null else map
            }
            6 -> {
                val scope = a as Scope
                val session = b as DeviceSession
                ListUtil.listOfItems(
                    (session.state.index as IntHolder).intValue(),
                    MathUtil.clamp((session.state.fraction as FloatProvider).floatValue(), -0.5f, 0.5f),
                    session.snapshot()
                )
            }
            7 -> {
                val acc = a as String
                val element = b as ContextElement
                // An empty accumulator means this is the first element, so no separator is added.
                // Folding A then B gives "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            8 -> {
                val ctx = a as ExecutionContext
                val element = b as ContextElement
                // The element's key is removed first, so the new element replaces any element with
                // the same key.
                val removed = ctx.minusKey(element.key)
                val empty = EmptyContext.INSTANCE
                if (removed === empty) element
                else {
                    val key = ContextKey.INSTANCE
                    // If an interceptor is present, it is moved to the outer position of the
                    // resulting pair.
                    val found = removed.get(key) as ContextInterceptor?
                    if (found == null) ContextPair(element, removed)
                    else {
                        val without = removed.minusKey(key)
                        if (without === empty) ContextPair(found, element)
                        else ContextPair(found, ContextPair(element, without))
                    }
                }
            }
            9 -> {
                val scope = a as Scope
                val job = b as ConnectSessionJob
                // Saved as [offset, isVertical].
                ListUtil.listOfItems(job.offset.floatValue(), (job.orientation.value as Orientation) == Orientation.Vertical)
            }
            10 -> {
                val scope = a as Scope
                val counter = b as Counter
                val atomicLong = counter.value
                // Reads the current counter value without advancing it.
                atomicLong.get()
            }
            11 -> {
                val scope = a as Measurer
                val value = b as Int
                scope.roundToPx(value)
            }
            12 -> {
                val scope = a as Measurer
                val value = b as Int
                scope.toPx(value)
            }
            13 -> {
                val scope = a as Measurer
                val value = b as Int
                scope.toDp(value)
            }
            14 -> {
                val scope = a as Measurer
                val value = b as Int
                scope.toSp(value)
            }
            15 -> {
                val composer = a as GroupComposer
                val changed = b as Int
                // Bit 0 of changed is passed on, along with whether the low two bits differ from
                // 2. For example, 6 gives (0, false) and 3 gives (1, true).
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = a as GroupComposer
                val changed = b as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val scope = a as Scope
                val styled = b as StyledText
                ListUtil.listOfEntries(
                    styled.text,
                    TextConverter.save(styled.spans, TextConverter.ITEMS_SAVER, scope)
                )
            }
            18 -> {
                val scope = a as Scope
                val lineHeight = b as LineHeight
                lineHeight.value
            }
            19 -> {
                val scope = a as Scope
                val span = b as SpacingPair
                ListUtil.listOfEntries(span.first, span.second)
            }
            20 -> {
                val scope = a as Scope
                val range = b as TextRange
                val startUnit = PackedUnit(range.start)
                val saver = TextConverter.UNIT_SAVER
                val start = TextConverter.save(startUnit, saver, scope)
                // Each bound is wrapped in PackedUnit and saved separately, giving [start, end].
                val end = TextConverter.save(PackedUnit(range.end), saver, scope)
                ListUtil.listOfEntries(start, end)
            }
            21 -> {
                val holder = a as Scope
                val familyHolder = b as FontFamilyHolder
                familyHolder.family
            }
            22 -> {
                val scope = a as Scope
                val styleRange = b as StyleRange
                ListUtil.listOfEntries(
                    styleRange.item,
                    TextConverter.save(styleRange.style, TextConverter.STYLE_SAVER, scope)
                )
            }
            23 -> {
                val scope = a as Scope
                val textIndent = b as TextIndentHolder
                textIndent.value
            }
            24 -> {
                val scope = a as Scope
                val spans = b as List<*>
                val mapped = ArrayList<Any?>(spans.size)
                val size = spans.size
                // Each span is saved in order, so the result has the same length as the input.
                for (i in 0 until size) {
                    mapped.add(TextConverter.save(spans[i] as TextSpanHolder, TextConverter.RANGE_SAVER, scope))
                }
                mapped
            }
            25 -> {
                val scope = a as Scope
                val range = b as PackedRange
                // The high 32 bits come first. Packed 0x0000000300000007 saves as [3, 7].
                ListUtil.listOfEntries((range.packed shr 32).toInt(), (range.packed and 0xffffffffL).toInt())
            }
            26 -> {
                val scope = a as Scope
                val holder = b as SpanHolder
                val color = TextConverter.save(Vector2(holder.color), TextConverter.COLOR_SAVER, scope)
                val offset = TextConverter.save(PackedOffset(holder.offset), TextConverter.OFFSET_SAVER, scope)
                // The saved order is color, offset, then blur.
                ListUtil.listOfEntries(color, offset, holder.blur)
            }
            27 -> {
                val scope = a as Scope
                val textIndent = b as TextIndent
                textIndent.value
            }
            28 -> {
                val scope = a as Scope
                val dpHolder = b as BorderHolder
                dpHolder.value
            }
            else -> {
                val scope = a as Scope
                val holder = b as ShapeHolder
                holder.value
            }
        }
    }
}
