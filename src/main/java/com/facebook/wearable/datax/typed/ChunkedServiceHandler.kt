package com.facebook.wearable.datax.typed

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import java.nio.ByteBuffer

class ChunkedServiceHandler(
    private val bufferTypeIds: Set<Int> = emptySet()
) {

    interface MessageHandler {
        fun handle(channel: RemoteChannel, bytes: ByteBuffer)
        fun dispose() {}
    }

    /** When two sets of chunked buffers interleave on the same channel, the chunks are cleared and this callback is called */
    var onBufferConflict: ((channel: RemoteChannel, expected: Int, received: Int) -> Unit)? = null

    /** Called when a message type has no registered handler */
    var onUnknownMessage: ((channel: RemoteChannel, type: Int, bytes: ByteBuffer) -> Unit)? = null

    private val handlerFactories = mutableMapOf<Int, (RemoteChannel) -> MessageHandler>()
    private val channelStates = mutableMapOf<Long, ChannelState>()

    /** Registers a handler factory for a message type; one handler is created per channel. */
    fun handle(
        typeId: Int,
        factory: (RemoteChannel) -> MessageHandler
    ) {
        handlerFactories[typeId] = factory
    }

    /** Sets up per-channel state for [channel]. */
    fun onConnected(channel: RemoteChannel) {
        channelStates[channel.handle] = ChannelState()
    }

    /** Removes the per-channel state and disposes its handlers. */
    fun onDisconnected(channel: RemoteChannel) {
        channelStates.remove(channel.handle)?.handlers?.values?.forEach { it.dispose() }
    }

    /**
     * Handles the [buffer] received over a channel.
     *
     * If the buffer's type is a chunk type, buffers it until the final type arrives.
     * If the buffer's type is not a chunk type and chunks are buffered, combines and dispatches.
     * If the buffer's type is not a chunk type and no chunks are buffered, dispatches immediately.
     */
    fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
        val type = buffer.type
        val bytes = buffer.bytes ?: return

        val state = channelStates[channel.handle]

        if (type in bufferTypeIds) {
            if (state == null) return
            when {
                state.chunks.isEmpty() || state.activeBufferType == type -> {
                    state.activeBufferType = type
                    val chunk = ByteArray(bytes.remaining())
                    bytes.get(chunk)
                    state.chunks.add(chunk)
                    state.chunkedSize += chunk.size
                }
                else -> {
                    state.chunks.clear()
                    state.chunkedSize = 0
                    onBufferConflict?.invoke(channel, state.activeBufferType, type)
                }
            }
            return
        }

        // Non-chunked message — combine any pending chunks
        if (state == null) return
        val finalBytes: ByteBuffer = if (state.chunks.isEmpty()) {
            bytes
        } else {
            val endChunk = ByteArray(bytes.remaining())
            bytes.get(endChunk)
            val combined = ByteBuffer.allocateDirect(state.chunkedSize + endChunk.size)
            state.chunks.forEach { combined.put(it) }
            combined.put(endChunk)
            combined.flip()
            state.chunks.clear()
            state.chunkedSize = 0
            state.activeBufferType = 0
            combined
        }

        // Dispatch to handler
        val factory = handlerFactories[type]
        if (factory != null) {
            val handler = state.handlers.getOrPut(type) { factory(channel) }
            handler.handle(channel, finalBytes)
        } else {
            // No handler registered for this type
            onUnknownMessage?.invoke(channel, type, finalBytes)
        }
    }

    class ChannelState {
        var activeBufferType: Int = 0
        var chunkedSize: Int = 0
        val chunks = mutableListOf<ByteArray>()
        val handlers = mutableMapOf<Int, MessageHandler>()
    }
}
