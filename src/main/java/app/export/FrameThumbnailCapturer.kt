/*
 * Every chapter interval, asks the glasses for a 640 px JPEG still from the live stream, writes it
 * into the recording folder on the IO dispatcher, then adds the pair of elapsed seconds and file
 * name to the session's shared snapshot list. It begins two seconds after launch and loops until
 * its job is cancelled.
 */
package app.export

import app.settings.UserSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

// Periodically grabs a still frame from the stream and stores it in the recording folder.
internal class FrameThumbnailCapturer(
    private val session: RecordingController,
    private val settings: UserSettings,
    private val folder: File,
) {
    suspend fun run() {
        val thumbnailPx = 640
        val jpegQuality = 60
        delay(2_000)
        while (true) {
            val elapsedSeconds = ((System.currentTimeMillis() - session.startTimeMs) / 1_000).toInt()
            val frameBytes = session.glasses.capturePhotoFromStream(size = thumbnailPx, jpegQuality = jpegQuality)
            // When no frame comes back, nothing is stored, but the loop still waits a full
            // interval.
            if (frameBytes != null) {
                // Named by whole seconds since startTimeMs, so a capture at 125 s gives
                // frame-125s.jpg.
                val assetName = "frame-${elapsedSeconds}s.jpg"
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, WriteBytesCoroutine(folder, assetName, frameBytes, null) as suspend CoroutineScope.() -> Unit)
                synchronized(session.frameSnapshots) {
                    session.frameSnapshots.add(elapsedSeconds to assetName)
                }
            }
            delay(settings.chapterEverySec * 1_000L)
        }
    }
}
