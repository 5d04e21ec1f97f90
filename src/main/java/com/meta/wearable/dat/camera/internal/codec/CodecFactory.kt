/*
 * Picks and opens a MediaCodec for a format's MIME type. createCodec scans every codec the device
 * lists and keeps those that match the encoder or decoder direction, are not on the broken list
 * and, when software is preferred, are software-only. It returns the first of these whose
 * supported types match the MIME type and that opens. If none opens, it falls back to the
 * platform's by-type factory, and it returns null when that factory fails as well.
 */
package com.meta.wearable.dat.camera.internal.codec

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import com.meta.wearable.dat.camera.internal.codec.types.VideoFormat
import java.io.IOException
import logging.Logger

@SuppressLint("CatchGeneralException")
@TargetApi(Build.VERSION_CODES.Q)
internal object CodecFactory {

  /**
   * Builds a new MediaCodecList on each read of codecInfos, so each createCodec call works from a
   * freshly queried list.
   */
  private val codecListProvider =
      object : MediaCodecListProvider {
        override val codecInfos: Array<MediaCodecInfo>
          get() = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
      }

  fun createCodec(
      preferSoftwareCodec: Boolean,
      mediaFormat: MediaFormat,
      videoFormat: VideoFormat,
      isEncoder: Boolean,
  ): MediaCodec? {
    val mediaInfoArray = codecListProvider.codecInfos

    val codecNames = mediaInfoArray.map { it.name }
    val workingCodecsOnThisDevice = codecNames.intersect(CodecCompatibilityList.WORKING_CODECS)

    // With preferSoftwareCodec false the last condition is true for every codec, so hardware and
    // software codecs both pass; a codec named in BROKEN_CODECS is dropped either way.
    val selectedCodecInfo =
        mediaInfoArray.filter {
          it.isEncoder == isEncoder &&
              !CodecCompatibilityList.BROKEN_CODECS.contains(it.name) &&
              (!preferSoftwareCodec || it.isSoftwareOnly)
        }

    for (codecInfo in selectedCodecInfo) {
      for (codecType in codecInfo.supportedTypes) {
        // The MIME comparison ignores case, and a format without KEY_MIME matches nothing here, so
        // it goes straight to the fallback.
        if (codecType.equals(mediaFormat.getString(MediaFormat.KEY_MIME), true)) {
          try {
            return MediaCodec.createByCodecName(codecInfo.name)
          } catch (e: Exception) {
            // Nothing to do here we'll just try the next item
          }
        }
      }
    }

    try {
      // The fallback uses videoFormat's codec type when the MediaFormat has no MIME, and it
      // consults neither the broken list nor the software preference.
      return if (isEncoder) {
        MediaCodec.createEncoderByType(
            mediaFormat.getString(MediaFormat.KEY_MIME) ?: videoFormat.codec.type
        )
      } else {
        MediaCodec.createDecoderByType(
            mediaFormat.getString(MediaFormat.KEY_MIME) ?: videoFormat.codec.type
        )
      }
    } catch (e: IllegalArgumentException) {
      Logger.e(
          "DAT:STREAM:CodecFactory",
          "Mime type invalid! Unable to create ${if (isEncoder) "encoder" else "decoder"}",
          e,
      )
    } catch (e: IOException) {
      Logger.e("DAT:STREAM:CodecFactory", "Error creating ${if (isEncoder) "encoder" else "decoder"}!", e)
    }

    // Reached only after a logged IllegalArgumentException or IOException; any other exception
    // from the by-type factory propagates to the caller.
    return null
  }

  object CodecCompatibilityList {
    val WORKING_CODECS =
        arrayListOf(
            "c2.exynos.hevc.decoder",
            "c2.qti.hevc.decoder",
            "c2.android.hevc.decoder",
        )

    /**
     * These names are excluded only from the first pass of createCodec; the by-type fallback does
     * not consult this list.
     */
    val BROKEN_CODECS = arrayListOf("OMX.Exynos.hevc.dec", "c2.mtk.hevc.decoder")
  }
}
