package app.ui6

import android.opengl.GLSurfaceView

/**
 * kind 0 sets the renderer angle and requests a render. (Its other kind, a Compose Transition's frame
 * step over the Transition's private state, is cut.)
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
        }
    }
}
