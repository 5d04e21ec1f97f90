package app.lambdas

import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import java.nio.ByteBuffer

/**
 * Mode 1 stores a pair of VelocityTracker1Ds in the two fields. Any other mode stores 13 deque slots and
 * a plain lock object.
 */
class ByteArrayPool(mode: Int) {
    companion object {
        /** Most arrays kept in one size bucket. */
        const val MAX_BUCKET_DEPTH: Int = 8

        /** Most bytes kept in the pool across all buckets. */
        const val MAX_POOL_BYTES: Long = 16L * 1024L * 1024L
    }

    @JvmField
    var currentSize: Long = 0

    @JvmField
    val buckets: Any

    @JvmField
    val lock: Any

    init {
        when (mode) {
            1 -> {
                this.buckets = VelocityTracker1D(false)
                this.lock = VelocityTracker1D(false)
            }
            else -> {
                this.buckets = arrayOfNulls<ArrayDeque<ByteArray>>(13)
                this.lock = Any()
            }
        }
    }

    fun addSample(timeMillis: Long, packedValue: Long) {
        (this.buckets as VelocityTracker1D).addDataPoint(timeMillis, Float.fromBits((packedValue shr 32).toInt()))
        (this.lock as VelocityTracker1D).addDataPoint(timeMillis, Float.fromBits((packedValue and 0xffffffffL).toInt()))
    }

    fun recycle(buffer: ByteBuffer) {
        if (!buffer.hasArray()) return
        val backing = buffer.array()
        val length = backing.size
        // Arrays whose length is not a power of two are not pooled.
        if (length.countOneBits() != 1) return
        val bit = 31 - length.countLeadingZeroBits()
        // Only power-of-two arrays from 1 KiB to 4 MiB are kept.
        if (bit !in 10..22) return
        synchronized(lock) {
            // An array that would push the pool past its byte cap is dropped.
            if (currentSize + length > MAX_POOL_BYTES) return
            // For example, a 4096-byte array has bit 12 and goes to bucket 2.
            val bucketIndex = bit - 10
            val pool = buckets as Array<ArrayDeque<ByteArray>?>
            val deque = pool[bucketIndex] ?: ArrayDeque<ByteArray>().also { pool[bucketIndex] = it }
            if (deque.size >= MAX_BUCKET_DEPTH) return
            // Identity check, so the same array is never pooled twice.
            if (deque.any { it === backing }) return
            deque.addLast(backing)
            currentSize += length.toLong()
        }
    }

}
