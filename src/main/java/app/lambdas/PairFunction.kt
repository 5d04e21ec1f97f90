/*
 * Implements many two-argument functions chosen by kind. Most of them are Compose saver functions
 * that turn a state or text-style object into a list of saveable values. Two kinds fold coroutine
 * context elements, and kinds 15 and 16 only decide whether a composable group is skipped. For
 * saver kinds, a is the SaverScope, which is passed on only when a nested value needs its own
 * saver, and b is the object being saved. Each kind fixes the order of the elements in the list it
 * returns.
 */
package app.lambdas

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class PairFunction(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(a: Any?, b: Any?): Any? {
        return when (kind) {
            2 -> {
                val scope = a as SaverScope
                val holder = b as LazyListState
                // Only the first visible item index and that item's scroll offset are kept, in
                // that order.
                listOf(holder.firstVisibleItemIndex, holder.firstVisibleItemScrollOffset)
            }
            4 -> {
                val scope = a as SaverScope
                val holder = b as LazyGridState
                listOf(holder.firstVisibleItemIndex, holder.firstVisibleItemScrollOffset)
            }
            6 -> {
                val scope = a as SaverScope
                val session = b as PagerState
                // The page offset fraction is clamped to the range -0.5 to 0.5, so 0.7 is stored
                // as 0.5. The page count is saved as the third element.
                listOf(
                    session.currentPage,
                    session.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f),
                    session.pageCount
                )
            }
            7 -> {
                val acc = a as String
                val element = b as CoroutineContext.Element
                // Builds a comma-separated string. Starting from an empty accumulator, elements A
                // then B give "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            8 -> {
                val ctx = a as CoroutineContext
                val element = b as CoroutineContext.Element
                // Adds element to ctx, replacing any element with the same key, and keeps a
                // ContinuationInterceptor at the outer end of the chain.
                val removed = ctx.minusKey(element.key)
                val empty = EmptyCoroutineContext
                // When nothing else remains after removing the old entry, the element alone is the
                // whole context.
                if (removed === empty) element
                else {
                    val key = ContinuationInterceptor
                    val found = removed.get(key)
                    // With no interceptor present, the element is simply appended after the rest.
                    if (found == null) CombinedContext(removed, element)
                    else {
                        val without = removed.minusKey(key)
                        if (without === empty) CombinedContext(element, found)
                        else CombinedContext(CombinedContext(without, element), found)
                    }
                }
            }
            9 -> {
                val scope = a as SaverScope
                val job = b as TextFieldScrollerPosition
                // The orientation is stored as a Boolean, true for Vertical and false otherwise.
                listOf(job.offset, job.orientation == Orientation.Vertical)
            }
            15, 16 -> {
                val composer = a as Composer
                val changed = b as Int
                // The body runs when the low two bits differ from 2 or the composer isn't skipping.
                // For example, 6 skips a skipping composer and 3 never does.
                if (!((changed and 3) != 2 || !composer.skipping)) {
                    composer.skipToGroupEnd()
                }
                // Neither path emits anything. When the group is not skipped, the function returns
                // Unit without further work.
                Unit
            }
            19 -> {
                val scope = a as SaverScope
                val span = b as TextGeometricTransform
                // Only scaleX and skewX are stored, in that order.
                listOf(span.scaleX, span.skewX)
            }
            20 -> {
                val scope = a as SaverScope
                val range = b as TextIndent
                val startUnit = range.firstLine
                val saver = TextUnit.Saver
                val start = save(startUnit, saver, scope)
                // Each line's indent is saved separately as a TextUnit, giving [firstLine, restLine].
                val end = save(range.restLine, saver, scope)
                listOf(start, end)
            }
            22 -> {
                val scope = a as SaverScope
                val styleRange = b as LinkAnnotation.Url
                // The URL is stored as is, while its styles go through TextLinkStylesSaver with
                // the same scope.
                listOf(
                    styleRange.url,
                    save(styleRange.styles, TextLinkStylesSaver, scope)
                )
            }
            25 -> {
                val scope = a as SaverScope
                val range = b as TextRange
                // Both ends are kept in order, so a reversed range with start greater than end
                // stays reversed.
                listOf(range.start, range.end)
            }
            else -> {
                // Every remaining kind is treated as saving a Shadow.
                val scope = a as SaverScope
                val holder = b as Shadow
                val color = save(holder.color, Color.Saver, scope)
                val offset = save(holder.offset, Offset.Saver, scope)
                // Color and offset are saved through their own savers, and blurRadius is stored as
                // a plain Float.
                listOf(color, offset, holder.blurRadius)
            }
        }
    }
}
