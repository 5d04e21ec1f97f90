/*
 * Holds optional image bytes and metadata bytes together with the elapsed time they were first
 * seen. The overrides compare and hash array contents, since data-class equality on arrays would
 * compare references.
 */
package com.meta.wearable.dat.camera.photo.internal

internal data class PendingPhoto(
    val imageData: ByteArray? = null,
    val metadata: ByteArray? = null,
    val firstSeenElapsedMs: Long =
        0L,
) {
  // Equality and hash cover the array contents only, not firstSeenElapsedMs.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PendingPhoto) return false
    return imageData.contentEquals(other.imageData) && metadata.contentEquals(other.metadata)
  }

  override fun hashCode(): Int {
    var result = imageData?.contentHashCode() ?: 0
    result = 31 * result + (metadata?.contentHashCode() ?: 0)
    return result
  }
}
