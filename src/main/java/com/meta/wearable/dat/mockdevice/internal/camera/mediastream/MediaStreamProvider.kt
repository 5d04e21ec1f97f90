/*
 * Reads a video file through MediaExtractor and holds every encoded sample in memory for replay.
 * provideVideoFrameData opens the URI, and extractFramesFromExtractor takes the first video track,
 * accepting only HEVC or AVC. It builds a config frame from the codec-specific data and copies
 * each sample into its own buffer. Any exception or unsupported input produces null, and the
 * extractor is released in every case.
 */
package com.meta.wearable.dat.mockdevice.internal.camera.mediastream

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import logging.Logger2
import java.nio.ByteBuffer

/** Extracts raw video frames from video files for camera replay on the mock device. */
internal class MediaStreamProvider {

  /**
   * frames are in extraction order, each sized exactly to its sample. configFrame is ready to read
   * from position 0 and is empty when the format carries no codec-specific data.
   */
  data class MediaStreamData(
      val mimeType: String,
      val frames: List<ByteBuffer>,
      val configFrame: ByteBuffer,
  )

  private fun extractFramesFromExtractor(extractor: MediaExtractor): MediaStreamData? {
    val frames = mutableListOf<ByteBuffer>()

    try {
      Logger2.debug(TAG, "Extracting frames")
      val videoTrack = getVideoTrack(extractor)
      if (videoTrack == null) {
        Logger2.error(TAG, "No video track found in video file")
        return null
      }

      val (trackIndex, format, mimeType) = videoTrack
      if (!SUPPORTED_MIME_TYPES.contains(mimeType)) {
        Logger2.error(TAG, "Video track type is not supported, found: $mimeType")
        return null
      }

      // The config frame comes from the track format, so it is built before any sample is read.
      val configFrame = extractConfigFrames(format, mimeType)

      extractor.selectTrack(trackIndex)

      var frameCount = 0
      while (true) {
        // sampleSize is negative once the selected track has no more samples.
        val sampleSize = extractor.sampleSize
        if (sampleSize < 0) {
          Logger2.debug(TAG, "Reached end of video stream")
          break
        }

        // The cap is 10 * 1024 * 1024 = 10,485,760 bytes. Larger samples are skipped whole rather
        // than truncated, so they never appear in frames.
        val maxFrameSize = 10 * 1024 * 1024
        if (sampleSize > maxFrameSize) {
          Logger2.warn(TAG, "Frame size too large: $sampleSize bytes, skipping")
          if (!extractor.advance()) {
            break
          }
          continue
        }

        val buffer = ByteBuffer.allocate(sampleSize.toInt())
        val bytesRead = extractor.readSampleData(buffer, 0)

        if (bytesRead < 0) {
          Logger2.warn(TAG, "No more data available")
          break
        }

        val sampleTime = extractor.sampleTime
        val sampleFlags = extractor.sampleFlags
        buffer.limit(bytesRead)
        buffer.rewind()

        // After limit and rewind, slicing gives a buffer that starts at 0 and spans exactly the
        // bytes read.
        val sliceBuffer = buffer.slice()
        frames.add(sliceBuffer)
        frameCount++

        val isKeyFrame = (sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0
        Logger2.debug(
            TAG,
            "Extracted frame $frameCount: ${buffer.remaining()} bytes, time: ${sampleTime}us, keyFrame: $isKeyFrame")

        if (!extractor.advance()) {
          Logger2.debug(TAG, "No more samples available")
          break
        }
      }

      Logger2.debug(TAG, "Successfully extracted $frameCount video frames")
      return MediaStreamData(mimeType, frames, configFrame)
    } catch (e: Exception) {
      Logger2.error(TAG, "Error extracting frames: ${e.message}", e)
      return null
    }
  }

  /**
   * Prefixes each available codec-specific buffer with a 4-byte start code and concatenates them.
   * For AVC with csd-0 of 20 bytes and csd-1 of 8 bytes, the size is (20 + 4) + (8 + 4) = 36.
   * Missing keys are skipped, and an unlisted MIME type gives a zero-length buffer.
   */
  private fun extractConfigFrames(format: MediaFormat, mimeType: String): ByteBuffer {
    val keysToCombine =
        when (mimeType) {
          MediaFormat.MIMETYPE_VIDEO_HEVC -> H265_NAL_KEYS
          MediaFormat.MIMETYPE_VIDEO_AVC -> H264_NAL_KEYS
          else -> emptyList()
        }

    val nalBuffers =
        keysToCombine.mapNotNull { key ->
          format.getByteBuffer(key)?.let { nal ->
            Logger2.debug(TAG, "Found CSD key: $key, size: ${nal.remaining()} bytes")
            // Rewinding first means the slice covers the whole codec-specific buffer, even if its
            // position was moved before.
            nal.rewind()
            nal.slice()
          }
        }

    // Calculate total size needed for all NAL units with start codes
    val totalSize = nalBuffers.sumOf { it.remaining() + NAL_START_CODE.size }

    // Create buffer to hold all NAL units with start codes
    val configData = ByteBuffer.allocate(totalSize)

    // Add each NAL unit with start codes
    nalBuffers.forEach { nalBuffer ->
      configData.put(NAL_START_CODE)
      configData.put(nalBuffer)
    }

    // Flips the buffer so the caller reads from byte 0 up to the bytes written.
    configData.flip()
    Logger2.debug(TAG, "Created config frame: ${configData.remaining()} bytes")
    return configData
  }

  /**
   * Returns the index, format and MIME type of the first track whose MIME starts with "video/", or
   * null if there is none.
   */
  private fun getVideoTrack(extractor: MediaExtractor): Triple<Int, MediaFormat, String>? {
    for (i in 0 until extractor.trackCount) {
      val format = extractor.getTrackFormat(i)
      val mime = format.getString(MediaFormat.KEY_MIME)
      if (mime?.startsWith("video/") == true) {
        Logger2.debug(TAG, "Found video track $i with MIME type: $mime")
        return Triple(i, format, mime)
      }
    }
    return null
  }

  fun provideVideoFrameData(context: Context, uri: Uri): MediaStreamData? {
    Logger2.debug(TAG, "Processing video from URI: $uri")
    val extractor = MediaExtractor()

    return try {
      extractor.setDataSource(context, uri, null)
      extractFramesFromExtractor(extractor)
    } catch (e: Exception) {
      Logger2.error(TAG, "Error extracting frames from URI: ${e.message}", e)
      null
    } finally {
      // Runs on success and on failure, so the extractor never outlives this call.
      extractor.release()
    }
  }

  companion object {
    private const val TAG = "MediaStreamProvider"

    private val SUPPORTED_MIME_TYPES: List<String> =
        listOf(MediaFormat.MIMETYPE_VIDEO_HEVC, MediaFormat.MIMETYPE_VIDEO_AVC)

    private val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)

    private val H265_NAL_KEYS = listOf("csd-0", "csd-1", "csd-2")

    private val H264_NAL_KEYS = listOf("csd-0", "csd-1")
  }
}
