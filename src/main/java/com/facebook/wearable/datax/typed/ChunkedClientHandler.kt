package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.TypedBuffer
import java.nio.ByteBuffer

class ChunkedClientHandler(
    private val bufferTypeIds: Set<Int>,
    private val onReceived: (type: Int, buffer: ByteBuffer) -> Unit
) {
    private var chunkedSize: Int = 0
    private var activeBufferType = 0
    private val chunks = mutableListOf<ByteArray>()

    /** When two sets of chunked buffers interleave on the same channel, the chunks are cleared and this callback is called */
    var onBufferConflict: ((expected: Int, received: Int) -> Unit)? = null

    /**
     * Handles the [buffer] received over a channel.
     *
     * If the buffer's type is part of [bufferTypeIds] then this method will buffer the chunk and return before calling the callback.
     *
     * If the buffer's type is not part of [bufferTypeIds] and there is no chunks buffered then this method will call the callback immediately.
     *
     * If the buffer's type is not part of [bufferTypeIds] and there is chunks buffered then this method will combine the chunks with the received buffer
     * into one buffer and call the callback with the combined buffer.
     *
     * Ignores the [buffer] if it doesn't have bytes.
     *
     * @param buffer the buffer received
     */
    fun onReceived(buffer: TypedBuffer) {
        val type = buffer.type
        val bytes = buffer.bytes ?: return
        when {
            type in bufferTypeIds -> {
                when {
                    chunks.isEmpty() || activeBufferType == type -> {
                        activeBufferType = type
                        val chunk = ByteArray(bytes.remaining())
                        bytes.get(chunk)
                        chunks.add(chunk)
                        chunkedSize += chunk.size
                    }

                    else -> {
                        chunks.clear()
                        chunkedSize = 0
                        onBufferConflict?.invoke(activeBufferType, type)
                    }
                }
            }

            chunks.isEmpty() -> {
                onReceived.invoke(type, bytes)
            }

            else -> {
                val endChunk = ByteArray(bytes.remaining())
                bytes.get(endChunk)

                val combined = ByteBuffer.allocateDirect(chunkedSize + endChunk.size)
                chunks.forEach { combined.put(it) }
                combined.put(endChunk)
                combined.flip()
                chunks.clear()
                chunkedSize = 0
                activeBufferType = 0
                onReceived.invoke(type, combined)
            }
        }
    }
}
