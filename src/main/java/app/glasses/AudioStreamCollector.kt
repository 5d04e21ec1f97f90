package app.glasses

import com.meta.wearable.dat.camera.Camera

/**
 * Collects audio chunks from the camera stream.
 * @param camera The camera to collect audio from.
 * @param manager The glasses manager to process audio.
 */
internal suspend fun collectAudioStream(camera: Camera, manager: GlassesManager) {
    // Passes kind 10; each stream in this package uses its own number from 9 to 14 with the same
    // collector class.
    camera.stream.audioStream.collect(GlassesEventCollector(manager, 10))
}
