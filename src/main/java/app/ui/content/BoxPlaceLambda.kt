/*
 * Places every measured child in measurement order within the box's final size, using the policy's
 * alignment and the scope's layout direction.
 */
package app.ui.content

import kotlin.jvm.internal.Ref

import layout.Measurable
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope

class BoxPlaceLambda(
    val placeables: Array<Placeable?>,
    val measurables: List<*>,
    val scope: MeasureScope,
    val maxWidth: Ref.IntRef,
    val maxHeight: Ref.IntRef,
    val policy: BoxMeasurePolicy,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val placementScope = obj as PlacementScope
        val placeablesArray = placeables
        var i = 0
        // The counter i keeps each placeable paired with the measurable at the same index; the
        // cast assumes the measure loop filled every slot.
        for (placeable in placeablesArray) {
            BoxPlacement.placeChild(
                placementScope,
                placeable as Placeable,
                measurables[i] as Measurable,
                scope.layoutDirection,
                maxWidth.element,
                maxHeight.element,
                policy.alignment,
            )
            i++
        }
        return Unit
    }
}
