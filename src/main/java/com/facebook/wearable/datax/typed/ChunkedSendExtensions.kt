package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.LocalChannel
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import java.nio.ByteBuffer

/** Sends a [MessageSpec] and byte buffer over this [LocalChannel]. If the spec’s [MessageSpec.chunked] flag is `false`, the data is sent as a single `TypedBuffer` of the spec’s `typeId`. If the flag is `true`, the spec must include a non-null `bufferTypeId`; the data is then split into chunks of at most [maxChunkSize] bytes, each chunk sent as [MessageSpec.bufferTypeId], and the final chunk sent as [MessageSpec.typeId] to signal completion. */
fun LocalChannel.send(spec: MessageSpec, data: ByteBuffer, maxChunkSize: Int = 1024) {
    if (spec.chunked) {
        val bufferTypeId = spec.bufferTypeId ?: error("chunked spec must have bufferTypeId")
        sendChunked(bufferTypeId, spec.typeId, data, maxChunkSize)
    } else {
        send(TypedBuffer(spec.typeId, data))
    }
}

/** Sends [data] over this channel as a sequence of chunks of type [bufferType], followed by a final buffer of type [finalType] containing any remaining data. The chunk size defaults to 1024 bytes. */
fun LocalChannel.sendChunked(
    bufferType: Int,
    finalType: Int,
    data: ByteBuffer,
    maxChunkSize: Int = 1024,
) {
    val remaining = data.remaining()
    var offset = 0

    while (remaining - offset > maxChunkSize) {
        val buffer = data.duplicate().apply {
            position(data.position() + offset)
            limit(data.position() + offset + maxChunkSize)
        }
        send(TypedBuffer(bufferType, buffer))
        offset += maxChunkSize
    }

    val remainingBuffer = data.duplicate().apply {
        position(data.position() + offset)
    }
    send(TypedBuffer(finalType, remainingBuffer))
}

/** Sends a [MessageSpec] and byte buffer over this [RemoteChannel]. If the spec’s [MessageSpec.chunked] flag is `false`, the data is sent as a single `TypedBuffer` of the spec’s `typeId`. If the flag is `true`, the spec must include a non-null `bufferTypeId`; the data is then split into chunks of at most [maxChunkSize] bytes, each chunk sent as [MessageSpec.bufferTypeId], and the final chunk sent as [MessageSpec.typeId] to signal completion. */
@Throws(ProtocolException::class)
fun RemoteChannel.send(spec: MessageSpec, data: ByteBuffer, maxChunkSize: Int = 1024) {
    if (spec.chunked) {
        val bufferTypeId = spec.bufferTypeId ?: error("chunked spec must have bufferTypeId")
        sendChunked(bufferTypeId, spec.typeId, data, maxChunkSize)
    } else {
        send(TypedBuffer(spec.typeId, data))
    }
}

/** Sends [data] over this channel as a sequence of chunks of type [bufferType], followed by a final buffer of type [finalType] containing any remaining data. The chunk size defaults to 1024 bytes. */
@Throws(ProtocolException::class)
fun RemoteChannel.sendChunked(
    bufferType: Int,
    finalType: Int,
    data: ByteBuffer,
    maxChunkSize: Int = 1024,
) {
    val remaining = data.remaining()
    var offset = 0

    while (remaining - offset > maxChunkSize) {
        val buffer = data.duplicate().apply {
            position(data.position() + offset)
            limit(data.position() + offset + maxChunkSize)
        }
        send(TypedBuffer(bufferType, buffer))
        offset += maxChunkSize
    }

    val remainingBuffer = data.duplicate().apply {
        position(data.position() + offset)
    }
    send(TypedBuffer(finalType, remainingBuffer))
}
