package app.glasses

import com.meta.wearable.dat.camera.Camera

/**
 * Forwards the camera stream's state changes to the manager until the coroutine is cancelled.
 */
internal class StreamStateCollector(private val camera: Camera, private val manager: GlassesManager) {
    suspend fun run() {
      // Returns only when the state flow completes or the coroutine is cancelled.
      camera.stream.state.collect(GlassesEventCollector(manager, 7))
    }
}
