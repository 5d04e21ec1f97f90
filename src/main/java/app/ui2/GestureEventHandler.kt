/*
 * In the tap path, the code first moves focus to the field or shows its keyboard. When source is
 * true and the field has focus, it then either puts a collapsed cursor at the tapped character or
 * deselects an active selection. The layer path writes scale, alpha and transform origin into a
 * GraphicsLayerScope. When source is false these values come from animated State objects, and when
 * it is true they are fixed values chosen by the transition's target state.
 */
package app.ui2

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping

/**
 * Runs one of two callbacks picked by kind, which each constructor fixes: 0 for a tap on a text
 * field, 1 for layer styling.
 */
internal class GestureEventHandler : Function1<Any?, Unit> {
  val kind: Int
  /**
   * Holds the LegacyTextFieldState for kind 0 and the MutableTransitionState for kind 1.
   */
  val dragging: Any?
  val owner: Any?
  val source: Boolean
  val anchor: Any?
  val sink: Any?

  constructor(
    dragging: LegacyTextFieldState,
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
    source: Boolean,
    dragging: MutableTransitionState<Boolean>,
    owner: State<TransformOrigin>,
    anchor: State<Float>,
    sink: State<Float>,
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
        val fieldState = dragging as LegacyTextFieldState
        val focusRequester = owner as FocusRequester
        val selectionManager = anchor as TextFieldSelectionManager
        val offsetMapping = sink as OffsetMapping
        val position = p1 as Offset
        // A tap on an unfocused field only requests focus, while a tap on a focused field shows
        // the keyboard again if a controller exists.
        if (!fieldState.hasFocus) {
          focusRequester.requestFocus()
        } else {
          val keyboard = fieldState.keyboardController
          if (keyboard != null) {
            keyboard.show()
          }
        }
        if (fieldState.hasFocus && source) {
          if (fieldState.handleState != HandleState.Selection) {
            val layout = fieldState.layoutResult
            if (layout != null) {
              val processor = fieldState.processor
              val onValueChange = fieldState.onValueChange
              // getOffsetForPosition gives an offset into the displayed text, and
              // transformedToOriginal maps it back to an index into the stored value. That index
              // becomes a collapsed TextRange, which is the caret.
              val cursor = offsetMapping.transformedToOriginal(layout.getOffsetForPosition(position, true))
              onValueChange.invoke(
                processor.toTextFieldValue().copy(selection = TextRange(cursor)),
              )
              // The handle state switches to Cursor only when the text is not empty. With empty
              // text, handleState keeps its current value.
              if (fieldState.textDelegate.text.length > 0) {
                val mode = HandleState.Cursor
                fieldState.handleState = mode
              }
            }
          } else {
            // While a selection is active, a tap clears it at the tapped position and does not
            // move the caret.
            selectionManager.deselect(position)
          }
        }
      }
      else -> {
        val visible = dragging as MutableTransitionState<*>
        val origin = owner as State<*>
        val scale = anchor as State<*>
        val alpha = sink as State<*>
        val layer = p1 as GraphicsLayerScope
        val focused = source
        // With source true, scaleX and scaleY are 1 when the target state is true and 0.8
        // otherwise, and alpha is 1 or 0 in the same way. For example, a false target gives 0.8,
        // 0.8 and 0. With source false, all three values come from the States.
        var scaleY = 0.8f
        var alphaValue = 1.0f
        layer.scaleX = if (!focused) {
          (scale.value as Number).toFloat()
        } else if (visible.targetState as Boolean) {
          1.0f
        } else {
          0.8f
        }
        if (!focused) {
          scaleY = (scale.value as Number).toFloat()
        } else if (visible.targetState as Boolean) {
          scaleY = 1.0f
        }
        layer.scaleY = scaleY
        if (!focused) {
          alphaValue = (alpha.value as Number).toFloat()
        } else if (!(visible.targetState as Boolean)) {
          alphaValue = 0.0f
        }
        layer.alpha = alphaValue
        // The transform origin always comes from its State, whatever the value of source.
        layer.transformOrigin = (origin.value as TransformOrigin)
      }
    }
  }
}
