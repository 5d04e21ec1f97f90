/*
 * Photo payload held either as a decoded Android Bitmap or as HEIC bytes in a ByteBuffer.
 */
package com.meta.wearable.dat.camera.types

import java.nio.ByteBuffer

public sealed interface PhotoData {
  public data class Bitmap(public val bitmap: android.graphics.Bitmap) : PhotoData

  public data class HEIC(public val data: ByteBuffer) : PhotoData
}
