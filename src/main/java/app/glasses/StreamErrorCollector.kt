package app.glasses

import com.meta.wearable.dat.camera.Camera

/** Forwards the camera stream's errors to the manager. */
internal class StreamErrorCollector(private val camera: Camera, private val manager: GlassesManager) {
  suspend fun run() {
    // Returns only when the error flow completes or the coroutine is cancelled.
    camera.stream.errorStream.collect(GlassesEventCollector(manager, 8))
  }
}
