package app.work

import android.view.Choreographer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour is selected by [kind], working on the captured [target] and [extra].
 */
class DispatchFunction(val kind: Int, val target: Any?, val extra: Any?) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * The casts of p0, target and extra depend on kind, so a mismatched kind throws
     * ClassCastException. Only kind 11 returns something other than Unit.
     */
    override fun invoke(p0: Any?): Any {
        return when (kind) {
            6 -> { val frameCallbackHolder: AndroidUiFrameClock = target as AndroidUiFrameClock
                val anyObject: Choreographer.FrameCallback = extra as Choreographer.FrameCallback
                (frameCallbackHolder.choreographer as Choreographer).removeFrameCallback(anyObject)
                Unit
            }

            9 -> { val raw: Modifier = p0 as Modifier
                val appDeviceHeader: LayoutNode = target as LayoutNode
                val modifierPackage: Modifier = extra as Modifier
                // raw comes first and extra is appended, so the order of the chained modifiers
                // follows that.
                val triviaQuestion: Modifier = raw.then(modifierPackage)
                appDeviceHeader.modifier = triviaQuestion
                Unit
            }

            11 -> { val graphicsContext: PopupLayout = target as PopupLayout
                val bubbleStyle: PopupPositionProvider = extra as PopupPositionProvider
                // The provider is set before updatePosition so that it uses it. A new dispose
                // result is returned each time.
                graphicsContext.positionProvider = bubbleStyle
                graphicsContext.updatePosition()
                (p0 as DisposableEffectScope).onDispose {}
            }

            12 -> { val rect: Placeable.PlacementScope = p0 as Placeable.PlacementScope
                val event: Placeable = target as Placeable
                val partialResultEvent: BlockGraphicsLayerModifier = extra as BlockGraphicsLayerModifier
                with(rect) { event.placeWithLayer(0, 0, layerBlock = partialResultEvent.layerBlock) }
                Unit
            }

            else -> throw IllegalArgumentException("No kind $kind")
        }
    }
}
