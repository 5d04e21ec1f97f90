/*
 * Forwards every InputStream call to the original stream until swap installs a replacement built
 * from it. After that, all calls go to the replacement, including close, mark and reset.
 */
package com.facebook.wearable.datax.util

import java.io.InputStream

internal class SwappableInputStream(
    private val stream: InputStream,
) : InputStream() {
    private var swapped: InputStream? = null

    override fun read(): Int = (swapped ?: stream).read()

    override fun read(b: ByteArray): Int = (swapped ?: stream).read(b)

    override fun read(
        b: ByteArray,
        off: Int,
        len: Int,
    ): Int = (swapped ?: stream).read(b, off, len)

    override fun available(): Int = (swapped ?: stream).available()

    override fun close() {
        (swapped ?: stream).close()
    }

    override fun mark(readlimit: Int) {
        (swapped ?: stream).mark(readlimit)
    }

    override fun markSupported(): Boolean = (swapped ?: stream).markSupported()

    override fun reset() {
        (swapped ?: stream).reset()
    }

    override fun skip(n: Long): Long = (swapped ?: stream).skip(n)

    /**
     * The block always receives the original stream, never the current replacement, so a second
     * swap replaces the first wrapper instead of stacking on it.
     */
    fun swap(block: (InputStream) -> InputStream) {
        swapped = block(stream)
    }
}
