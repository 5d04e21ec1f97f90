/*
 * Maps protobuf video messages from the display capability onto the SDK's internal
 * VideoPlaybackEvent and VideoStreamAck types. Each proto enum value is matched by name to its
 * internal counterpart. Any value not listed falls to the internal UNKNOWN constant, so an
 * unmatched enum still yields a result instead of leaving the when without a branch.
 */
package com.meta.wearable.dat.display.internal.view

import com.meta.wearable.dat.display.internal.types.VideoPlaybackEvent
import com.meta.wearable.dat.display.internal.types.VideoStreamAck
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoErrorType
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEventType
import com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAckStatus

/**
 * Builds the internal event from two independent mappings. The playback type and the error type
 * are each translated regardless of the other, so a STARTED event still carries whatever errorType
 * the proto holds.
 */
internal fun com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoPlaybackEvent
    .toVideoPlaybackEvent(): VideoPlaybackEvent =
    VideoPlaybackEvent(
        type =
            when (type) {
                VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STARTED ->
                    com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType.STARTED
                VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ENDED ->
                    com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType.ENDED
                VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_STOPPED ->
                    com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType.STOPPED
                VideoPlaybackEventType.VIDEO_PLAYBACK_EVENT_TYPE_ERROR ->
                    com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType.ERROR
                else -> com.meta.wearable.dat.display.internal.types.VideoPlaybackEventType.UNKNOWN
            },
        errorType =
            when (errorType) {
                // The error type is translated even when the event type is not ERROR. The four
                // listed causes map one-to-one, and any other proto value, including the unset
                // default, becomes UNKNOWN.
                VideoErrorType.VIDEO_ERROR_TYPE_URL_INVALID ->
                    com.meta.wearable.dat.display.internal.types.VideoErrorType.URL_INVALID
                VideoErrorType.VIDEO_ERROR_TYPE_ALREADY_PLAYING ->
                    com.meta.wearable.dat.display.internal.types.VideoErrorType.ALREADY_PLAYING
                VideoErrorType.VIDEO_ERROR_TYPE_PLAYBACK_FAILED ->
                    com.meta.wearable.dat.display.internal.types.VideoErrorType.PLAYBACK_FAILED
                VideoErrorType.VIDEO_ERROR_TYPE_INVALID_DIMENSIONS ->
                    com.meta.wearable.dat.display.internal.types.VideoErrorType.INVALID_DIMENSIONS
                else -> com.meta.wearable.dat.display.internal.types.VideoErrorType.UNKNOWN
            },
    )

/**
 * Converts a stream acknowledgement. Status is mapped the same way as the playback enums, with
 * unlisted values becoming UNKNOWN, while bytesReceived and errorMessage are passed through as
 * they are.
 */
internal fun com.meta.wearable.dat.dwa.capability.display.internal.protos.VideoStreamAck
    .toVideoStreamAck(): VideoStreamAck =
    VideoStreamAck(
        status =
            when (status) {
                VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_READY ->
                    com.meta.wearable.dat.display.internal.types.VideoStreamAckStatus.READY
                VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_BUFFER_FULL ->
                    com.meta.wearable.dat.display.internal.types.VideoStreamAckStatus.BUFFER_FULL
                VideoStreamAckStatus.VIDEO_STREAM_ACK_STATUS_ERROR ->
                    com.meta.wearable.dat.display.internal.types.VideoStreamAckStatus.ERROR
                else -> com.meta.wearable.dat.display.internal.types.VideoStreamAckStatus.UNKNOWN
            },
        bytesReceived = bytesReceived,
        errorMessage = errorMessage,
    )
