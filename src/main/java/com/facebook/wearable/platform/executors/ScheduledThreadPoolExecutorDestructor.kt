package com.facebook.wearable.platform.executors

import android.annotation.SuppressLint
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import text.TextLayoutUtils
import reaper.FutureReference
import reaper.ReaperRegistry
import reaper.ReaperThread

/**
 * ScheduledThreadPoolExecutorDestructor manages the lifecycle of scheduled thread pool tasks.
 *
 * This class:
 * 1. Tracks execution state of scheduled futures
 * 2. Manages exception handling on task completion
 * 3. Provides garbage collection monitoring
 *
 * @property cause Stores any exception that occurred during task execution
 * @property getCalled Tracks whether the future's result has been accessed
 * @property waitForGarbageCollector Whether to defer reporting a failure until the future is collected
 */
class ScheduledThreadPoolExecutorDestructor @JvmOverloads constructor(
    future: Future<*>,
    waitForGarbageCollector: Boolean = true
) {
    private var cause: Throwable? = null
    private var getCalled = false
    /**
     * The constructor argument overwrites this at the end of init.
     */
    private var waitForGarbageCollector = true

    init {
        // Register the future with the shared reaper state and start the reaper thread once
        val reaperState = ReaperRegistry.state
        val futureReference = FutureReference(future, this, reaperState.queue)
        // The flag is flipped under the lock, so only the first registration starts the single
        // reaper thread.
        val mayNeedToRigAReaperThread = synchronized(reaperState) {
            TextLayoutUtils.checkState(reaperState.references.add(futureReference), null)
            if (!reaperState.started) {
                reaperState.started = true
                true
            } else {
                false
            }
        }
        if (mayNeedToRigAReaperThread) {
            ReaperThread(reaperState).start()
        }
        this.waitForGarbageCollector = waitForGarbageCollector
    }

    /**
     * Called when the monitored Future completes or is canceled.
     * If the Future has completed with an exception, it is stored in the cause field so that
     * it can be thrown later if the Future is never read.
     *
     * @param future The completed Future to process
     */
    @Synchronized
    @SuppressLint("CatchGeneralException")
    fun onDone(future: Future<*>) {
        // A cancelled or unfinished future has no failure to record.
        if (future.isCancelled || !future.isDone) {
            return
        }
        // getCalled is restored after this internal get(), so it does not count as the client
        // reading the result.
        val wasGetCalled = getCalled
        try {
            future.get()
        } catch (th: ExecutionException) {
            // Keeps the task's own throwable, falling back to the wrapper if it has no cause.
            cause = th.cause ?: th
        } catch (ignored: Exception) {
        }
        // When not waiting for collection, the failure is thrown at once on the thread calling
        // onDone.
        if (!waitForGarbageCollector && cause != null) {
            throw RuntimeException(cause)
        }
        getCalled = wasGetCalled
    }

    /**
     * Called when the future's result is retrieved by the client (i.e., `get()` was called).
     */
    @Synchronized
    fun onGetCalled() {
        getCalled = true
    }

    /** 
     * Called when the Future is garbage collected or when the GC is ready to collect it.
     */
    @Synchronized
    fun targetDestructed() {
        // The failure is raised only if no client ever read the result, since a client that called
        // get() has already seen it.
        if (!getCalled && cause != null) {
            throw RuntimeException("Unhandled exception in thread pool", cause)
        }
    }
}
