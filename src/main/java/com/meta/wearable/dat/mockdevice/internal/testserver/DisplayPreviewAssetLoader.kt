package com.meta.wearable.dat.mockdevice.internal.testserver

import android.content.Context
import java.io.IOException

/**
 * Reads an asset from the app's bundled "display-preview" folder, returning null when it cannot be
 * opened or read.
 */
internal class DisplayPreviewAssetLoader(private val context: Context) :
    (String) -> ByteArray? {
  /**
   * Looks under display-preview/; use closes the stream even when reading fails. Only IOException,
   * including a missing asset, becomes null.
   */
  override fun invoke(assetName: String): ByteArray? =
      try {
        context.assets.open("display-preview/$assetName").use { stream -> stream.readBytes() }
      } catch (e: IOException) {
        null
      }
}
