package app.draw

import geometry.SizeValue
import graphics.DrawCanvas
import metrics.DensityScope
import metrics.LayoutDirectionKind

/**
 * Mutable per-draw state; the scope reads its canvas and metrics on each call.
 */
data class DrawParams(
    var density: DensityScope,
    var layoutDirection: LayoutDirectionKind,
    var canvas: DrawCanvas,
    var size: SizeValue,
)
