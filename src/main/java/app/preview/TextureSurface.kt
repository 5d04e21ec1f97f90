/*
 * Wraps a SurfaceTexture in a Surface for an HevcSurfaceDecoder; attach and detach are
 * synchronized and flip the volatile ready flag, and attaching re-decodes any stored frameBytes at
 * sourceWidth by sourceHeight so the new surface shows a frame.
 */
package app.preview

import android.graphics.SurfaceTexture
import android.view.Surface
import app.export.HevcSurfaceDecoder
import java.nio.ByteBuffer

internal class TextureSurface {
    val renderer = HevcSurfaceDecoder()
    @Volatile var ready = false
    var surface: Surface? = null

    var surfaceWidth = 0
    var surfaceHeight = 0
    var frameBytes: ByteArray? = null
    var sourceRotation = 0
    var sourceWidth = 0
    var sourceHeight = 0

    @Synchronized
    fun attachTexture(st: SurfaceTexture) {
        st.setDefaultBufferSize(surfaceWidth, surfaceHeight)
        val s = Surface(st)
        surface = s
        renderer.setSurface(s)
        ready = true
        val fb2 = frameBytes
        if (fb2 != null) {
            renderer.decode(0, ByteBuffer.wrap(fb2), sourceWidth, sourceHeight, true)
        }
    }

    @Synchronized
    fun detachSurface() {
        // Cleared before the decoder's surface is dropped and released.
        ready = false
        renderer.setSurface(null)
        surface?.release()
        surface = null
    }
}
