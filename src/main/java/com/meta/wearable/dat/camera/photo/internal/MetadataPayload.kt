/*
 * Bundles asset ids with raw metadata bytes and overrides equality, hashing and toString, so the
 * byte array is compared and printed by content rather than by reference.
 */
package com.meta.wearable.dat.camera.photo.internal

import java.util.Arrays

internal class MetadataPayload(val assetIDs: List<String>, val data: ByteArray) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MetadataPayload) return false
    return assetIDs == other.assetIDs && data.contentEquals(other.data)
  }

  override fun hashCode(): Int {
    var result = assetIDs.hashCode()
    // Uses the standard 31-multiplier combination, with the array's content hash so that equal
    // payloads hash equally.
    result = 31 * result + data.contentHashCode()
    return result
  }

  override fun toString(): String =
      "MetadataPayload(assetIDs=$assetIDs, data=${Arrays.toString(data)})"
}
