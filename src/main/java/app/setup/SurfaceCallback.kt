/*
 * Forwards the surface lifecycle to viewModel.recorder.frameBuffer: the holder's surface is
 * attached on creation and cleared with null on destruction, while size changes are ignored.
 */
package app.setup

import android.view.SurfaceHolder
import app.belvito.bridge.AppViewModel

class SurfaceCallback(val viewModel: AppViewModel) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        viewModel.recorder.frameBuffer.setSurface(holder.surface)
    }
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        viewModel.recorder.frameBuffer.setSurface(null)
    }
}
