package com.meta.wearable.dat.display.internal

/** How far a video upload to the glasses has come. */
internal data class VideoStreamProgress(val bytesSent: Long, val totalBytes: Long)
