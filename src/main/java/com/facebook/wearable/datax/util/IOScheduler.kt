/*
 * Runs read and write tasks on two executors and records which thread is running each kind, so
 * callers can tell whether they may do I/O in place instead of scheduling it. scheduleWrite counts
 * queued and unfinished writes and invokes onDrain when the unfinished count falls to zero;
 * scheduleRead keeps no counts. shutdown sets a stop flag that makes later schedule calls return
 * without doing anything and shuts down any executor that is an ExecutorService. awaitTermination
 * then waits on both executors against one shared deadline.
 */
package com.facebook.wearable.datax.util

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

internal class IOScheduler private constructor(
    val writeExecutor: Executor,
    private val readExecutor: Executor,
) {
    /**
     * Each holds the id of the thread running a task of that kind, or -1 when none is; the
     * in-place checks compare it with the caller's id.
     */
    private val currentOutputControlThread = AtomicLong(-1)
    private val currentInputControlThread = AtomicLong(-1)
    private val stopped = AtomicBoolean(false)
    /**
     * scheduledWrites counts writes queued but not yet started; activeWrites counts them until
     * their block has finished.
     */
    private val scheduledWrites = AtomicInteger()
    private val activeWrites = AtomicInteger()

    @Volatile var onDrain: (() -> Unit)? = null

    /**
     * Executors that are not an ExecutorService cannot be awaited and count as finished; a passed
     * deadline becomes a zero wait that only reports the current state.
     */
    private fun awaitUntil(
        executor: Executor,
        endTime: Long,
    ): Boolean =
        when (executor) {
            is ExecutorService -> executor.awaitTermination((endTime - System.nanoTime()).takeIf { it >= 0 } ?: 0, TimeUnit.NANOSECONDS)
            else -> true
        }

    fun awaitTermination(
        timeout: Long,
        unit: TimeUnit,
    ): Boolean {
        // One deadline is shared, so time spent waiting on writes comes out of the read wait, e.g.
        // 5 s in total with 3 s spent on writes leaves 2 s.
        val endTime = System.nanoTime() + unit.toNanos(timeout)

        val writeSucceeded = awaitUntil(writeExecutor, endTime)
        val readSucceeded = awaitUntil(readExecutor, endTime)
        return writeSucceeded && readSucceeded
    }

    fun canReadInPlace(): Boolean = currentInputControlThread.get() == Thread.currentThread().id

    fun canWriteInPlace(): Boolean = currentOutputControlThread.get() == Thread.currentThread().id

    val hasScheduledWrites: Boolean
        get() = scheduledWrites.get() > 0

    fun scheduleRead(block: Runnable) {
        if (stopped.get()) return
        try {
            readExecutor.execute {
                try {
                    currentInputControlThread.set(Thread.currentThread().id)
                    block.run()
                } finally {
                    currentInputControlThread.set(-1)
                }
            }
        } catch (ree: RejectedExecutionException) {
            // The executor can be shut down in the middle of this scheduleRead call
            // and then rejects new tasks with REE; the read is dropped.
        }
    }

    fun scheduleWrite(block: Runnable) {
        if (stopped.get()) return
        // Counters rise before execute, so a task that starts at once still finds them incremented
        // before it decrements them.
        scheduledWrites.incrementAndGet()
        activeWrites.incrementAndGet()
        try {
            writeExecutor.execute {
                try {
                    scheduledWrites.decrementAndGet()
                    currentOutputControlThread.set(Thread.currentThread().id)
                    block.run()
                } finally {
                    currentOutputControlThread.set(-1)
                    // Runs on the write thread when the last unfinished write ends, e.g. two
                    // writes take the count 2, 1, 0 and call onDrain once.
                    if (activeWrites.decrementAndGet() == 0) onDrain?.invoke()
                }
            }
        } catch (ree: RejectedExecutionException) {
            // The executor can be shut down in the middle of this scheduleWrite call
            // and then rejects new tasks with REE.
            scheduledWrites.decrementAndGet()
            // Along with the line above, this undoes the increments made before execute, so a
            // rejected write leaves neither count raised; onDrain is not invoked here.
            activeWrites.decrementAndGet()
        }
    }

    fun shutdown() {
        stopped.set(true)
        (writeExecutor as? ExecutorService)?.shutdown()
        (readExecutor as? ExecutorService)?.shutdown()
    }

    companion object {
        /**
         * Each executor has a single thread that may time out after 120 idle seconds, so reads run
         * in order and writes run in order, but a read and a write can overlap.
         */
        fun duplex(): IOScheduler =
            IOScheduler(
                ThreadPoolExecutor(
                    1,
                    1,
                    120,
                    TimeUnit.SECONDS,
                    LinkedBlockingDeque(),
                    ThreadFactory { Thread(it) },
                ).apply { allowCoreThreadTimeOut(true) },
                ThreadPoolExecutor(
                    1,
                    1,
                    120,
                    TimeUnit.SECONDS,
                    LinkedBlockingDeque(),
                    ThreadFactory { Thread(it) },
                ).apply { allowCoreThreadTimeOut(true) },
            )

        /**
         * The same executor serves both roles, so the in-place checks depend only on which task
         * that executor is running.
         */
        fun testScheduler(testExecutor: Executor) = IOScheduler(testExecutor, testExecutor)
    }
}
