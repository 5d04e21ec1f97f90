package app.ui2

import animation.AnimatedFloat
import animation.VisibilityAnimation
import backstack.BackStackEntry
import editing.OffsetMapping
import editing.TextFieldValue
import focus.FocusRequester
import geometry.Offset
import graphics.LayerScope
import graphics.Origin
import kotlin.jvm.internal.Ref
import navigation.Navigator
import platform.SoftwareKeyboard
import runtime.ComputedState
import runtime.ValueHolder
import selection.TextFieldSelectionManager
import text.TextRanges

/**
 * Runs one of three callbacks picked by kind, which each constructor fixes: 0 for a tap on a text
 * field, 1 for layer styling, 2 for a back-stack pop.
 */
class GestureEventHandler : Function1<Any?, Unit> {
  val kind: Int
  val dragging: Any?
  val owner: Any?
  val source: Boolean
  val anchor: Any?
  val sink: Any?

  constructor(
    dragging: TextFieldState,
    owner: FocusRequester,
    source: Boolean,
    anchor: TextFieldSelectionManager,
    sink: OffsetMapping,
  ) {
    this.kind = 0
    this.dragging = dragging
    this.owner = owner
    this.source = source
    this.anchor = anchor
    this.sink = sink
  }

  constructor(
    dragging: Ref.BooleanRef,
    owner: Ref.BooleanRef,
    anchor: Navigator,
    source: Boolean,
    sink: ArrayDeque<*>,
  ) {
    this.kind = 2
    this.dragging = dragging
    this.owner = owner
    this.anchor = anchor
    this.source = source
    this.sink = sink
  }

  constructor(
    source: Boolean,
    dragging: VisibilityAnimation,
    owner: ComputedState,
    anchor: AnimatedFloat,
    sink: AnimatedFloat,
  ) {
    this.kind = 1
    this.source = source
    this.dragging = dragging
    this.owner = owner
    this.anchor = anchor
    this.sink = sink
  }

  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val fieldState = dragging as TextFieldState
        val focusRequester = owner as FocusRequester
        val selectionManager = anchor as TextFieldSelectionManager
        val offsetMapping = sink as OffsetMapping
        val position = p1 as Offset
        // An unfocused field requests focus, and a focused one shows the keyboard.
        if (!fieldState.hasFocus()) {
          FocusRequester.requestFocus(focusRequester)
        } else {
          val keyboard = fieldState.keyboardController
          if (keyboard != null) {
            (keyboard as SoftwareKeyboard).show()
          }
        }
        // Focus is checked again here, so the caret moves on this tap only if the field already
        // holds focus.
        if (fieldState.hasFocus() && source) {
          // In Selection mode the tap goes to the selection manager. Otherwise the caret collapses
          // to the tapped offset.
          if (fieldState.handleMode() != HandleMode.Selection) {
            val layout = fieldState.layoutResult()
            if (layout != null) {
              val offset = position.packedValue
              val processor = fieldState.processor
              val onValueChange = fieldState.onValueChange
              // The layout offset is in transformed text and is mapped back to the original before
              // it is stored.
              val cursor = offsetMapping.transformedToOriginal(layout.offsetForPosition(offset, true))
              onValueChange.invoke(
                TextFieldValue.copyOf(processor.value as TextFieldValue, null, TextRanges.range(cursor, cursor), 5),
              )
              // Cursor handle mode is entered only when the text is non-empty.
              if (fieldState.delegate.text.value.length > 0) {
                val mode = HandleMode.Cursor
                fieldState.handleModeState.value = mode
              }
            }
          } else {
            selectionManager.handleTap(position)
          }
        }
      }
      1 -> {
        val visible = (dragging as VisibilityAnimation).visible
        val origin: ValueHolder = owner as ComputedState
        val scale = anchor as ValueHolder
        val alpha = sink as ValueHolder
        val layer = p1 as LayerScope
        val focused = source
        // When focused, scale snaps to 1 or 0.8 and alpha to 1 or 0 by visibility; for example, a
        // focused hidden layer gets scale 0.8 and alpha 0. When unfocused, the animated values are
        // used.
        var scaleY = 0.8f
        var alphaValue = 1.0f
        layer.scaleX = if (!focused) {
          (scale.value as Number).toFloat()
        } else if (visible.value as Boolean) {
          1.0f
        } else {
          0.8f
        }
        if (!focused) {
          scaleY = (scale.value as Number).toFloat()
        } else if (visible.value as Boolean) {
          scaleY = 1.0f
        }
        layer.scaleY = scaleY
        if (!focused) {
          alphaValue = (alpha.value as Number).toFloat()
        } else if (!(visible.value as Boolean)) {
          alphaValue = 0.0f
        }
        layer.alpha = alphaValue
        layer.transformOrigin = (origin.value as Origin).packedValue
      }

      else -> {
        val popped = dragging as Ref.BooleanRef
        val found = owner as Ref.BooleanRef
        val navigator = anchor as Navigator
        val savedStates = sink as ArrayDeque<*>
        val entry = p1 as BackStackEntry
        // Both flags are set before the pop so they already read true while it runs.
        popped.element = true
        found.element = true
        navigator.popEntry(entry, source, savedStates)
      }
    }
  }
}
