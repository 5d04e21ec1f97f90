/*
 * Packs four composable bodies into one Function2<Composer, Int, Unit>, with kind choosing which
 * one invoke runs. The constructors only store up to seven untyped arguments plus a changed mask,
 * and invoke casts them back to the types that branch expects. Kind 0 emits a layout node measured
 * by TextFieldMeasurePolicy, then draws the text selection and, when it applies, a cursor handle.
 * Kinds 1 and 2 and every other value forward the stored arguments to ComposableLayouts.layout,
 * ComposableRows.row or ComposableBoxes.box. If an argument's runtime type does not match its
 * kind, the cast throws ClassCastException.
 */
package app.ui2

import components.BoxColors
import components.BoxState
import components.ComposableBoxes
import components.ComposableLayouts
import components.ComposableRows
import components.LayoutColors
import composable.ComposableLambda
import editing.OffsetMapping
import editing.TextFieldValue
import interaction.InteractionSource
import modifier.BaseModifier
import modifier.ComposedModifiers
import modifier.Modifier
import node.NodeUpdaters
import runtime.Composables
import runtime.Composer
import selection.TextFieldSelectionManager
import spacing.Padding
import units.Density

class ComposableContentWrapper : Function2<Composer, Int, Unit> {
  /**
   * Selects the branch in invoke: 0, 1 or 2, while any other value runs the box branch.
   */
  val kind: Int
  /**
   * The meaning of each untyped field depends on kind. For kind 0, for example, target is the
   * TextFieldSelectionManager and callback is the TextFieldValue.
   */
  val target: Any?
  val source: Any?
  val focused: Boolean
  val extra: Any?
  val callback: Any?
  val state: Any?
  val modifier: Any?
  val changed: Int

  constructor(
    target: Any?,
    source: Any?,
    focused: Boolean,
    extra: Any?,
    callback: Any?,
    state: Any?,
    modifier: Any?,
    changed: Int,
    kind: Int,
  ) {
    this.kind = kind
    this.target = target
    this.source = source
    this.focused = focused
    this.extra = extra
    this.callback = callback
    this.state = state
    this.modifier = modifier
    this.changed = changed
  }

  /**
   * Takes the same data in a different parameter order. Because target, source and callback are
   * typed, a caller must supply a ComposableLambda, a Function and a Function2 for them.
   */
  constructor(
    target: ComposableLambda,
    source: Function<*>,
    extra: Any?,
    callback: Function2<*, *, *>,
    focused: Boolean,
    state: Any?,
    modifier: Any?,
    changed: Int,
    kind: Int,
  ) {
    this.kind = kind
    this.target = target
    this.source = source
    this.extra = extra
    this.callback = callback
    this.focused = focused
    this.state = state
    this.modifier = modifier
    this.changed = changed
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, flags: Int) {
    when (kind) {
      0 -> {
        val selectionManager = target as TextFieldSelectionManager
        val fieldState = source as TextFieldState
        val onTextLayout = extra as Function1<*, *>
        val value = callback as TextFieldValue
        val offsetMapping = state as OffsetMapping
        val density = modifier as Density
        // The second argument is true unless the two low bits of flags equal 2. So flags 2 passes
        // false, while 0, 1 or 3 pass true. When shouldExecute refuses, the group is skipped as a
        // whole.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
          val measurePolicy = TextFieldMeasurePolicy(fieldState, onTextLayout, value, offsetMapping, density, changed)
          val keyHash = composer.compoundKeyHash.hashCode()
          val localMap = composer.currentCompositionLocalMap()
          val materialized = ComposedModifiers.materialize(composer, BaseModifier.INSTANCE)
          val factory = NodeUpdaters.factory
          // The node is started, then either created when the composer is inserting or reused
          // otherwise, and only after that are its measure policy, locals, key hash, init hook and
          // modifier applied. end(true) closes the node.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Composables.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
          Composables.set(composer, localMap, NodeUpdaters.setCompositionLocals)
          Composables.set(composer, keyHash, NodeUpdaters.setCompositeKeyHash)
          Composables.initialize(composer, NodeUpdaters.onInit)
          Composables.set(composer, materialized, NodeUpdaters.setModifier)
          composer.end(true)
          // Handles show only if all of these hold: the mode is not None, layout coordinates
          // exist, they are attached, and the field is focused. For example, Cursor mode with
          // attached coordinates but focused false yields false.
          var showHandles = true
          val mode = fieldState.handleMode()
          val none = HandleMode.None
          val hasFocus = focused
          if (mode != none && fieldState.layoutCoordinates() != null) {
            val coordinates = fieldState.layoutCoordinates()!!
            if (!coordinates.isAttached() || !hasFocus) {
              showHandles = false
            }
          } else {
            showHandles = false
          }
          // Selection drawing runs on every executed pass, and only the handle visibility it
          // receives varies.
          TextSelectionUi.drawTextSelection(selectionManager, showHandles, composer, 0)
          // Each branch opens a replace group with its own key, and the else branch leaves its
          // group empty, so the group structure stays matched whichever branch runs.
          if (fieldState.handleMode() == HandleMode.Cursor && hasFocus) {
            composer.startReplaceGroup(-714666198)
            TextSelectionUi.drawCursorHandle(selectionManager, composer, 0)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-714589318)
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Before the mask goes through updateChangedFlags, changed or 1 sets its lowest bit. The
      // same step is used for the row and box branches.
      1 -> ComposableLayouts.layout(
        target as ComposableLambda,
        source as Function0<Unit>,
        extra as Modifier,
        callback as Function2<Composer, Int, Unit>,
        focused,
        state as LayoutColors,
        modifier as Padding,
        composer,
        Composables.updateChangedFlags(changed or 1),
      )
      2 -> ComposableRows.row(
        target as ComposableLambda,
        source as ComposableLambda,
        extra as ComposableLambda,
        callback as Function2<Composer, Int, Unit>,
        focused,
        state as Function0<Unit>,
        modifier as Function0<Unit>,
        composer,
        Composables.updateChangedFlags(changed or 1),
      )
      else -> ComposableBoxes.box(
        target as BoxState,
        source as Modifier,
        focused,
        extra as BoxColors,
        callback as InteractionSource,
        state as ComposableLambda,
        modifier as ComposableLambda,
        composer,
        Composables.updateChangedFlags(changed or 1),
      )
    }
  }
}
