/*
 * Writes into a fixed ByteBuffer at its position; nothing grows it, so writing past the remaining
 * space makes put throw.
 */
package com.facebook.wearable.datax.util

import java.io.OutputStream
import java.nio.ByteBuffer

internal class ByteBufferOutputStream(
    private val buffer: ByteBuffer,
) : OutputStream() {
    override fun write(b: Int) {
        buffer.put(b.toByte())
    }

    override fun write(
        b: ByteArray,
        off: Int,
        len: Int,
    ) {
        buffer.put(b, off, len)
    }
}
