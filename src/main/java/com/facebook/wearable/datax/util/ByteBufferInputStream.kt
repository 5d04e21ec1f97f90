/*
 * Exposes a ByteBuffer's remaining bytes as an InputStream, consuming them by advancing the
 * buffer's own position.
 */
package com.facebook.wearable.datax.util

import java.io.InputStream
import java.nio.ByteBuffer

internal class ByteBufferInputStream(
    private val buffer: ByteBuffer,
) : InputStream() {
    /**
     * Masking with 0xff returns bytes as 0 to 255, so 0x80 reads as 128 and -1 stays free for end
     * of stream.
     */
    override fun read() = if (!buffer.hasRemaining()) -1 else buffer.get().toInt() and 0xff

    override fun read(
        b: ByteArray,
        off: Int,
        len: Int,
    ): Int {
        if (!buffer.hasRemaining()) return -1
        val count = minOf(buffer.remaining(), len)
        buffer.get(b, off, count)
        return count
    }

    override fun available(): Int = buffer.remaining()
}
