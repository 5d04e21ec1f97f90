package app.glasses

import com.meta.wearable.dat.camera.Camera

/**
 * Collects video frames from the camera stream.
 * @param camera The camera to collect frames from.
 * @param manager The glasses manager to process frames.
 */
internal suspend fun collectVideoStream(camera: Camera, manager: GlassesManager) {
    // Suspends while frames keep arriving, so run it in its own job and cancel that job to stop
    // collection.
    camera.stream.videoStream.collect(GlassesEventCollector(manager, 9))
}
