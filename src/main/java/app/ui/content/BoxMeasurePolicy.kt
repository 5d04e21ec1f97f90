/*
 * Measures a box's children with shared constraints and sizes the box to fit the largest child,
 * never below the incoming minimum. The placement block is a BoxSinglePlaceLambda for one child or
 * a BoxPlaceLambda for several. Each receives the measured placeables, the final size and this
 * policy, so alignment is applied at placement.
 */
package app.ui.content

import foundation.SharedBlock

import kotlin.jvm.internal.Ref

import layout.LayoutPolicy
import layout.LayoutResult
import layout.Measurable
import layout.MeasureScope
import layout.Placeable
import ui.AlignmentRule
import unit.LayoutConstraints

class BoxMeasurePolicy(
    val alignment: AlignmentRule,
    val propagateMinConstraints: Boolean,
) : LayoutPolicy {
    override fun measure(
        scope: MeasureScope,
        measurables: List<*>,
        constraints: Long,
    ): LayoutResult {
        val empty = measurables.isEmpty()
        // With no children the box takes exactly the minimum width and height.
        if (empty) {
            return scope.layoutResult(
                LayoutConstraints.minWidth(constraints),
                LayoutConstraints.minHeight(constraints),
                emptyMap(),
                SharedBlock(11),
            )
        }
        // Children keep the minimum constraints only when propagateMinConstraints is set.
        val childConstraints: Long
        if (propagateMinConstraints) {
            childConstraints = constraints
        } else {
            childConstraints = constraints and 0x1fffffffcL.inv()
        }
        val size = measurables.size
        // A lone child is measured without the array and Ref holders of the general path.
        if (size == 1) {
            val measurable = measurables[0] as Measurable
            measurable.prepare()
            val placeable = measurable.measure(childConstraints)
            // Each dimension is the larger of the minimum and the child's size: a minimum width of
            // 100 with a 60-wide child gives 100, and with a 150-wide child gives 150.
            val iMax = Math.max(LayoutConstraints.minWidth(constraints), placeable.width)
            val iMax2 = Math.max(LayoutConstraints.minHeight(constraints), placeable.height)
            return scope.layoutResult(
                iMax,
                iMax2,
                emptyMap(),
                BoxSinglePlaceLambda(placeable, measurable, scope, iMax, iMax2, this),
            )
        }
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // The running maxima live in IntRefs that BoxPlaceLambda reads at placement; children of
        // 40x80 and 90x30 under zero minimums give a 90x80 box.
        val maxWidth = Ref.IntRef()
        maxWidth.element = LayoutConstraints.minWidth(constraints)
        val maxHeight = Ref.IntRef()
        maxHeight.element = LayoutConstraints.minHeight(constraints)
        val size2 = measurables.size
        var i = 0
        while (i < size2) {
            val measurable2 = measurables[i] as Measurable
            measurable2.prepare()
            val placeable = measurable2.measure(childConstraints)
            placeables[i] = placeable
            maxWidth.element = Math.max(maxWidth.element, placeable.width)
            maxHeight.element = Math.max(maxHeight.element, placeable.height)
            i++
        }
        return scope.layoutResult(
            maxWidth.element,
            maxHeight.element,
            emptyMap(),
            BoxPlaceLambda(placeables, measurables, scope, maxWidth, maxHeight, this),
        )
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        val policy = obj as? BoxMeasurePolicy ?: return false
        // Equality and hashCode use both fields, so policies with the same alignment and flag
        // compare as interchangeable.
        return alignment.equals(policy.alignment) && propagateMinConstraints == policy.propagateMinConstraints
    }

    public override fun hashCode(): Int = alignment.hashCode() * 31 + propagateMinConstraints.hashCode()

    public override fun toString(): String = "BoxMeasurePolicy(alignment=" + alignment + ", propagateMinConstraints=" + propagateMinConstraints + ")"
}
