/*
 * Draws selection handles as a composable body with three kinds. Kinds 0 and 1 delegate to
 * TextSelectionUi with a fixed changed mask. Kind 2 first renders content. It then draws a start
 * handle and an end handle, but only if the selection is showing, showHandles is true and the
 * current pair spans at least one character. Each handle gets three values: a remembered
 * HandleState that acts as the drag observer, a remembered SelectionClick callback, and a
 * remembered pointer-input handler. Its vertical offset is computed from the text layout at the
 * anchor's line.
 */
package app.ui2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import composable.ComposableLambda
import modifier.BaseModifier
import pointer.PointerInputs
import runtime.Composables
import runtime.Composer
import runtime.Composers
import selection.HandlePointerInput
import selection.HandlePosition
import selection.HandleState
import selection.SelectionClick
import selection.SelectionHandleDrawing
import selection.SelectionState
import text.TextLayout

class SelectionHandleContent : Function2<Composer, Int, Unit> {
  val kind: Int
  val selection: SelectionState
  val content: ComposableLambda

  constructor(selection: SelectionState, content: ComposableLambda, changed: Int, kind: Int) {
    this.kind = kind
    this.selection = selection
    this.content = content
  }

  /**
   * Always builds kind 2, which is the branch that draws the handles.
   */
  constructor(content: ComposableLambda, selection: SelectionState) {
    kind = 2
    this.content = content
    this.selection = selection
  }

  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      // Both delegating kinds pass updateChangedFlags(49) and do not use the incoming changed
      // mask.
      0 -> TextSelectionUi.drawSelectionHandles(selection, content, composer, Composables.updateChangedFlags(49))
      1 -> TextSelectionUi.placeSelectionHandles(selection, content, composer, Composables.updateChangedFlags(49))
      else -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          content.invoke(composer, 0)
          // Requiring start != end means a collapsed selection draws no handles and takes the
          // empty group below.
          if (selection.isShowing() && selection.showHandles.value as Boolean &&
            selection.currentPair().let { it != null && it.start != it.end }
          ) {
            composer.startReplaceGroup(-1736224054)
            val pair = selection.currentPair()
            // currentPair is read again at this point, and a null result opens only an empty group
            // with its own key.
            if (pair == null) {
              composer.startReplaceGroup(2011629175)
              composer.end(false)
            } else {
              composer.startReplaceGroup(2011629176)
              composer.startReplaceGroup(-1736222526)
              // The loop draws the start handle first, for true, and then the end handle, for
              // false.
              val sides = listOf(true, false)
              val size = sides.size
              for (index in 0 until size) {
                val isStart = sides[index]
                val stateChanged = composer.changed(isStart)
                // rememberedValue takes no key, so every pass must read the stored values in this
                // same order: state, then drag, then handler. A value is rebuilt when isStart
                // changed or when the slot still holds Composers.EMPTY.
                var state = composer.rememberedValue()
                val empty = Composers.EMPTY
                if (stateChanged || state === empty) {
                  state = HandleState(isStart, selection)
                  composer.updateRememberedValue(state)
                }
                val observer = state as DragObserver
                val dragChanged = composer.changed(isStart)
                var drag = composer.rememberedValue()
                if (dragChanged || drag === empty) {
                  // The start handle gets SelectionClick(selection, 1) and the end handle gets
                  // SelectionClick(selection, 0).
                  drag = if (isStart) SelectionClick(selection, 1) else SelectionClick(selection, 0)
                  composer.updateRememberedValue(drag)
                }
                val onDrag = drag as Function0<*>
                val handle = if (isStart) pair.start.handle else pair.end.handle
                // The vertical offset comes from the layout of the selectable that holds the
                // anchor, evaluated at the anchor's line. It falls back to 0f if the pair, the
                // selectable or the layout is null.
                val yOff =
                  if (isStart) {
                    selection.currentPair()?.let { current ->
                      val anchor = current.start
                      selection.layoutFor(anchor)?.let { selectable ->
                        (selectable.text.invoke() as TextLayout?)?.let { tl -> TextSelectionUi.handleOffset(tl, anchor.line) }
                      }
                    } ?: 0f
                  } else {
                    selection.currentPair()?.let { current ->
                      val anchor = current.end
                      selection.layoutFor(anchor)?.let { selectable ->
                        (selectable.text.invoke() as TextLayout?)?.let { tl -> TextSelectionUi.handleOffset(tl, anchor.line) }
                      }
                    } ?: 0f
                  }
                val position = HandlePosition(onDrag)
                val visible = pair.visible
                // A new pointer-input handler is built only when the observer instance changes, so
                // the handler stays tied to the observer it wraps.
                val observerChanged = composer.changedInstance(observer)
                var handler = composer.rememberedValue()
                if (observerChanged || handler === empty) {
                  handler = HandlePointerInput(observer, 0)
                  composer.updateRememberedValue(handler)
                }
                // The pointer input modifier is keyed by the observer, and the handle is drawn
                // with an offset of 0L.
                SelectionHandleDrawing.drawSelectionHandle(
                  position, isStart, handle, visible, 0L, yOff,
                  PointerInputs.pointerInput(BaseModifier.INSTANCE, observer, handler as PointerInputEventHandler),
                  composer, 0,
                )
              }
              // These calls close, in order, the groups opened for the loop, the non-null pair and
              // the visible handles.
              composer.end(false)
              composer.end(false)
            }
            composer.end(false)
          } else {
            composer.startReplaceGroup(2013602667)
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
