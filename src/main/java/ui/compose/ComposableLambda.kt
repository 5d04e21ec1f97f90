/*
 * Packs several composable bodies into one two-argument function, picked by an integer kind, with
 * a target and an argument fixed at construction. Each call receives a Composer and a changed-bits
 * integer. Kinds 0 to 4 ask composer.shouldExecute whether to run, while kinds 5, 6 and the
 * fallback test the bits and composer.skipping themselves; every kind otherwise skips to the group
 * end. Kinds 0 and 3 emit a layout node by hand: create or reuse it, set policy, locals, key hash
 * and modifier, then run content and end the node. The others wrap content or show an indicator
 * box or navigation content.
 */
package ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import ui.compose.tokens.ShapeToken

/**
 * Each kind casts target and argument to the types it needs, so pairing a kind with other types
 * throws ClassCastException during composition.
 */
class ComposeContentLambda(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 3 with the scope as target and the content as argument, the reverse of this
     * constructor's parameter order.
     */
    constructor(content: ComposableLambda, scope: ContainerScope) : this(3, scope, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The first flag is false only when the low two bits equal 2. For example, 6 and 3
                // is 2, so shouldExecute may skip; 1 and 3 is 1, so the body must run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val minWidth = ButtonSizes.MinWidth
                    val minHeight = ButtonSizes.MinHeight
                    // defaultMinSize sits outside the padding, so the minimum width and height
                    // include the padding.
                    val modifier = Modifier.defaultMinSize(minWidth, minHeight).padding(target as PaddingValues)
                    val arrangement = Arrangement.Center
                    val alignment = Alignment.CenterVertically
                    val content = argument as ComposableLambda
                    val measurePolicy = rowMeasurePolicy(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A node is created only while inserting on first composition; on
                    // recomposition the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insert or when it differs from the remembered
                    // one, so unchanged recompositions skip the update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The content gets RowScopeInstance, so row-scoped modifiers in it apply to
                    // this row.
                    content.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Runs the content with the target's body style as the content text style.
                    ProvideContentTextStyle((target as TextStyles).body, argument as ComposableLambda, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The state is cast before the skip test, so a wrong target type fails even on
                // skipped passes.
                val state = target as State<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.layoutId("indicator")
                    val stateChanged = composer.changed(state)
                    var layerBlock = composer.rememberedValue()
                    // The layer block is rebuilt only when the state instance changed or nothing
                    // is remembered yet, so graphicsLayer receives the same object across other
                    // recompositions.
                    if (stateChanged || layerBlock == Composer.Empty) {
                        layerBlock = StateReaderLambda(state, 1)
                        composer.updateRememberedValue(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    Box(
                        modifier
                            .graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                            .background((argument as IndicatorColors).color, shapeFor(ShapeToken.Indicator, composer)),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val content = argument as ComposableLambda
                    val scope = target as ContainerScope
                    // Follows the same node sequence as kind 0, but with a centred box policy that
                    // does not propagate min constraints, a bare modifier and the container scope
                    // for the content.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    content.invoke(scope, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    @Suppress("UNCHECKED_CAST")
                    (target as (Any?, Any?, Any?) -> Any?).invoke(argument, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                // These kinds skip only when the low bits equal 2 and the composer is skipping.
                // For example, 2 while skipping skips, while 0 always runs the destination
                // content.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as DialogNavigator.Destination).content.invoke(argument as NavBackStackEntry, composer, 0)
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SaveableStateProvider(target as SaveableStateHolder, argument as ComposableLambda, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Any other kind, negatives included, lands here. The entry is cast before the
                // skip test, and its destination must be a ComposeNavigator.Destination, whose
                // content receives the animated scope and the entry.
                val entry = target as NavBackStackEntry
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val destination = entry.destination as ComposeNavigator.Destination
                    destination.content.invoke(argument as AnimatedContentScope, entry, composer, 0)
                }
                return Unit
            }
        }
    }
}
