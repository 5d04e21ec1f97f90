/*
 * Places a measured layout's children: two at the top-left corner and one centred between the
 * horizontal insets, its top baselineOffset above the bottom. One more sits flush with the bottom
 * edge, and when a FAB placement exists, a last one goes at its left offset.
 */
package ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPlacement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.LayoutDirection

internal class LayoutPlacer(
    private val firstPlaceable: Placeable,
    private val secondPlaceable: Placeable,
    private val centeredPlaceable: Placeable,
    private val layoutWidth: Int,
    private val insets: WindowInsets,
    private val measureScope: MeasureScope,
    private val layoutHeight: Int,
    private val baselineOffset: Int,
    private val bottomPlaceable: Placeable,
    private val position: FabPlacement?,
    private val positionedPlaceable: Placeable,
    private val positionedOffset: Int?,
) : (PlacementScope) -> Unit {

    override fun invoke(scope: PlacementScope) {
        with(scope) {
            firstPlaceable.place(0, 0)
            secondPlaceable.place(0, 0)
            val centered = centeredPlaceable
            val freeWidth = layoutWidth - centered.width
            val density = measureScope
            val layoutDirection: LayoutDirection = density.layoutDirection
            // Centre between the horizontal insets.
            val x = (insets.getLeft(density, layoutDirection) + freeWidth -
                insets.getRight(density, density.layoutDirection)) / 2
            val height = layoutHeight
            centered.place(x, height - baselineOffset)
            val bottom = bottomPlaceable
            bottom.place(0, height - bottom.height)
            val position = position
            if (position != null) {
                val offsetX = position.left
                // When position is set, positionedOffset must be non-null or the !! throws
                // NullPointerException; the child's top then sits that many pixels above the
                // bottom.
                val y = height - positionedOffset!!
                positionedPlaceable.place(offsetX, y)
            }
        }
    }
}
