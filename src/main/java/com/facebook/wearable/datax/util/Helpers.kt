/*
 * Helpers for hex dumps of buffers and byte arrays and for writing whole buffers to a channel.
 */
package com.facebook.wearable.datax.util

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

internal fun ByteBuffer.toHex() = toByteArrayPreservePosition().toHex()

/**
 * A channel write may take fewer bytes than remain, so this loops until the buffer is fully
 * drained.
 */
internal fun WritableByteChannel.writeAll(buffer: ByteBuffer) {
    while (buffer.hasRemaining()) {
        write(buffer)
    }
}

/**
 * Each byte becomes two lowercase hex digits, e.g. 10 gives "0a" and -1 gives "ff".
 */
internal fun ByteArray.toHex(): String = joinToString(separator = "") { "%02x".format(it) }

internal fun WritableByteChannel.writeAll(vararg buffers: ByteBuffer) {
    buffers.forEach {
        while (it.hasRemaining()) {
            write(it)
        }
    }
}

/**
 * Reads through a duplicate, so the caller's buffer position is unchanged.
 */
private fun ByteBuffer.toByteArrayPreservePosition(): ByteArray {
    val dup = duplicate()
    return ByteArray(dup.remaining()).also { dup.get(it) }
}
