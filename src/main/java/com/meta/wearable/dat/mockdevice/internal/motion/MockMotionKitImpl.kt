/*
 * Loads IMU motion recordings and hands them to the motion handler for replay. A recording can
 * come from a content URI, read as UTF-8 text and parsed by MotionRecordingCsv, or from an
 * in-memory list of samples. Read and format failures are logged and dropped, so the handler's
 * current feed stays as it was.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import logging.Logger2
import android.content.ContentResolver
import android.net.Uri
import com.meta.wearable.dat.mockdevice.api.motion.MockMotionKit
import com.meta.wearable.dat.motion.types.MotionSample
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

internal class MockMotionKitImpl(
    private val handler: MotionCapabilityHandler,
    private val contentResolver: ContentResolver,
) : MockMotionKit {

  override val isStreaming: Boolean
    get() = handler.isStreaming

  override fun setMotionFeed(fileUri: Uri) {
    try {
      val stream = contentResolver.openInputStream(fileUri)
      if (stream == null) {
        Logger2.warn(TAG, "setMotionFeed: could not open $fileUri")
        return
      }
      // The use block closes the reader, and with it the opened stream, even when parsing throws.
      val samples =
          BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { reader ->
            MotionRecordingCsv.parse(reader)
          }
      Logger2.debug(TAG, "setMotionFeed: staging ${samples.size} samples from $fileUri")
      // File-based feeds rely on the handler's default of loop = false, so they play once.
      handler.setMotionFeed(samples)
    } catch (e: IOException) {
      Logger2.error(TAG, "setMotionFeed: failed to read $fileUri", e)
    } catch (e: MotionRecordingFormatException) {
      Logger2.error(TAG, "setMotionFeed: malformed recording $fileUri", e)
    }
  }

  override fun setMotionFeed(samples: List<MotionSample>, loop: Boolean) {
    Logger2.debug(TAG, "setMotionFeed: staging ${samples.size} in-memory samples (loop=$loop)")
    // The public sample type is converted into the handler's sample list before staging; only this
    // path passes a loop flag.
    handler.setMotionFeed(MotionRecordingCsv.toMotionSamples(samples), loop)
  }

  companion object {
    private const val TAG = "MockMotionKitImpl"
  }
}
