/*
 * Sends writes, flush and close to the original stream until swap installs a replacement, then
 * sends them all to the replacement.
 */
package com.facebook.wearable.datax.util

import java.io.OutputStream

internal class SwappableOutputStream(
    private val stream: OutputStream,
) : OutputStream() {
    private var swapped: OutputStream? = null

    override fun write(b: Int) {
        (swapped ?: stream).write(b)
    }

    override fun write(b: ByteArray) {
        (swapped ?: stream).write(b)
    }

    override fun write(
        b: ByteArray,
        off: Int,
        len: Int,
    ) {
        (swapped ?: stream).write(b, off, len)
    }

    override fun close() {
        (swapped ?: stream).close()
    }

    override fun flush() {
        (swapped ?: stream).flush()
    }

    /**
     * Builds the replacement from the original stream, so repeated swaps do not nest, and the
     * earlier replacement is dropped without being flushed or closed.
     */
    fun swap(block: (OutputStream) -> OutputStream) {
        swapped = block(stream)
    }
}
