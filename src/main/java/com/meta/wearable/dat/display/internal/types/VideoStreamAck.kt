package com.meta.wearable.dat.display.internal.types

/** Acknowledgement from the device for a video stream. */
internal data class VideoStreamAck(
    private val status: VideoStreamAckStatus,
    private val bytesReceived: Long,
    private val errorMessage: String,
)
