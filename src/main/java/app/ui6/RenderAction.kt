package app.ui6

import android.opengl.GLSurfaceView
import c0.K0_2
import c0.g0_2
import kotlin.math.roundToLong
import fallback.n_2
import t.z0_2

/**
 * kind 0 sets the renderer angle and requests a render. Any other kind advances a timed animation
 * from the frame time passed as p1.
 */
internal class RenderAction(
    private val target: Any,
    private val value: Float,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val renderer = target as GlassesRenderer
                val angle = value
                val view = p1 as GLSurfaceView
                renderer.rotationAngle = angle
                view.requestRender()
            }
            else -> {
                val timeAnim = target as z0_2
                val duration = value
                val frameMs = p1 as Long
                if (!timeAnim.g()) {
                    val startTime = timeAnim.g
                    // A stored start of Long.MIN_VALUE means it is unset, so the first frame
                    // records frameMs as the start.
                    if ((n_2.t(startTime.f, startTime) as K0_2).c == Long.MIN_VALUE) {
                        startTime.f(frameMs)
                        (timeAnim.a.b as g0_2).setValue(true)
                    }
                    var delta = frameMs - (n_2.t(startTime.f, startTime) as K0_2).c
                    // A nonzero duration scales the delta, e.g. 1000 ms over 2.0 gives 500. At
                    // zero the raw delta is used and true is passed to h.
                    if (duration != 0f) {
                        delta = (delta.toDouble() / duration).roundToLong()
                    }
                    timeAnim.n(delta)
                    timeAnim.h(delta, duration == 0f)
                }
            }
        }
    }
}
