package com.facebook.wearable.datax.util

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Pool of direct buffers that allows at most maxNumberOfBuffers handed out at once. Further
 * acquires block until one is recycled, bypass is enabled, or the cache is disposed.
 */
internal class ByteBufferCache(val maxNumberOfBuffers: Int) {
    private val buffers = ConcurrentLinkedDeque<ByteBuffer>()
    private val buffersAcquired = AtomicInteger(0)
    private val lock = Object()
    private val bypass = AtomicBoolean(false)
    private val disposed = AtomicBoolean(false)

    /**
     * Acquires a copy of another [buffer]. The resulting buffer is ready for reading.
     * It is the caller's responsibility to ensure that [buffer] hasn't reached EOF.
     */
    fun acquireCopy(buffer: ByteBuffer): ByteBuffer =
        acquire(buffer.remaining())
            .apply {
                // Consumes the source: its position advances to its limit.
                put(buffer)
                flip()
            }

    /**
     * Acquires a copy of another [bytes]. The resulting buffer is ready for reading.
     * It is the caller's responsibility to ensure that [bytes] hasn't reached EOF.
     */
    fun acquireCopy(bytes: ByteArray): ByteBuffer =
        acquire(bytes.size)
            .apply {
                put(bytes)
                flip()
            }

    /**
     * Waits for a buffer of [size] capacity to be available.
     */
    private fun acquire(size: Int): ByteBuffer {
        // Fast path
        tryAcquire(size)
            ?.let { return it }

        // Slow path
        while (true) {
            tryAcquire(size)
                ?.let { return it }

            // tryAcquire can still lose the freed slot to another thread, so the loop retries.
            internalWait()
            if (disposed.get()) throw ByteBufferCacheDisposedException()
        }
    }

    private fun internalWait() {
        synchronized(lock) {
            // Looping re-checks the condition after spurious wakeups and after notifies meant for
            // other waiters.
            while (shouldWait()) {
                lock.wait()
            }
        }
    }

    private fun shouldWait() =
        buffersAcquired.get() >= maxNumberOfBuffers && !bypass.get() && !disposed.get()

    private fun tryAcquire(size: Int): ByteBuffer? {
        if (disposed.get()) throw ByteBufferCacheDisposedException()
        while (true) {
            val acquired = buffersAcquired.get()
            if (acquired >= maxNumberOfBuffers) {
                if (bypass.get()) {
                    // Under bypass the buffer takes a slot past the maximum, so recycling it
                    // later releases a slot it really took.
                    if (buffersAcquired.compareAndSet(acquired, acquired + 1)) {
                        break
                    }
                    continue
                }
                return null
            }
            if (buffersAcquired.compareAndSet(acquired, acquired + 1)) {
                break
            }
        }
        while (true) {
            // If no recycled buffer is available, just allocate a new one.
            // Note that it may be of different size.
            val buffer = buffers.poll() ?: return ByteBuffer.allocateDirect(size * 1500 / 1000)
            // If buffer is too small, drop it and try again
            if (buffer.capacity() >= size) {
                buffer.clear()
                return buffer
            }
        }
    }

    val size: Int
        get() = buffersAcquired.get()

    /**
     * Returns the given buffer to the cache.
     */
    fun recycle(buffer: ByteBuffer) {
        while (true) {
            val acquired = buffersAcquired.get()
            if (acquired == 0) {
                // Nothing is acquired, so there is nothing to release.
                return
            }
            if (buffersAcquired.compareAndSet(acquired, acquired - 1)) {
                buffers.add(buffer)
                // Waiters only sleep when the count is at the maximum, so only that transition
                // wakes one of them.
                if (acquired == maxNumberOfBuffers) {
                    synchronized(lock) {
                        lock.notify()
                    }
                }
                return
            }
        }
    }

    /**
     * Disposes the buffer cache, releasing all acquire locks. After this call,
     * further calls to 'acquire' throw [ByteBufferCacheDisposedException].
     */
    fun dispose() {
        // Setting the flag under the lock means a waiter cannot check shouldWait and then miss
        // this notify.
        synchronized(lock) {
            disposed.set(true)
            lock.notifyAll()
        }
    }

    fun setBypass(enabled: Boolean) {
        bypass.set(enabled)
        if (buffersAcquired.get() >= maxNumberOfBuffers && enabled) {
            synchronized(lock) {
                lock.notify()
            }
        }
    }
}
