/*
 * Holds one photo's image bytes, optional metadata bytes and timestamp, comparing arrays by
 * content rather than by reference.
 */
package com.meta.wearable.dat.camera.photo.types

/** Raw image data and optional metadata for a captured photo. */
public data class PhotoCaptureData(
    val imageData: ByteArray,
    val metadata: ByteArray?,
    val timestamp: Long,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PhotoCaptureData) return false
    // contentEquals on nullable arrays counts two null metadata values as equal.
    return imageData.contentEquals(other.imageData) &&
        metadata.contentEquals(other.metadata) &&
        timestamp == other.timestamp
  }

  override fun hashCode(): Int {
    var result = imageData.contentHashCode()
    // Null metadata hashes to 0, which keeps hashCode consistent with equals.
    result = 31 * result + (metadata?.contentHashCode() ?: 0)
    result = 31 * result + timestamp.hashCode()
    return result
  }
}
