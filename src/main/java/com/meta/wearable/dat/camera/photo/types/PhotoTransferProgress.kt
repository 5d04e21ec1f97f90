package com.meta.wearable.dat.camera.photo.types

/** Progress update for an active photo transfer. */
public data class PhotoTransferProgress(val bytesReceived: Long, val totalBytes: Long) {
  /** Fraction of transfer completed, or 0.0 when the total size is not positive. */
  public val fraction: Double
    get() = if (totalBytes > 0) bytesReceived.toDouble() / totalBytes else 0.0
}
