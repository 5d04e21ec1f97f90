package com.facebook.wearable.platform.executors

import com.facebook.wearable.platform.executors.impl.DirectExecutor
import com.facebook.wearable.platform.executors.impl.UiExecutor
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Executors provides utility methods for creating and managing various types of executors.
 *
 * This class implements:
 * 1. Thread pool management
 * 2. Background and UI thread coordination
 * 3. Serial execution capabilities
 * 4. Dedicated thread pool creation
 */
object Executors {
    /**
     * Interface for executing tasks on a background thread.
     *
     * This interface is used to coordinate between background and UI threads,
     * particularly when background tasks need to schedule UI callbacks.
     */
    fun interface BackgroundRunnable {
        /**
         * Runs on a background thread and may use the provided executor
         * to schedule UI callbacks.
         *
         * @param uiExecutor Executor for scheduling UI callbacks
         */
        fun runOnBackgroundThread(uiExecutor: Executor)
    }

    /**
     * Singleton instance for managing the background executor service.
     */
    object BackgroundExecutor {
        private val lock = Object()
        
        /**
         * Volatile so the unlocked first read in getInstance sees an executor published by
         * setInstance or by the locked branch.
         */
        @Volatile
        private var _instance: ScheduledExecutorService? = null

        /**
         * Gets the singleton instance of the background executor.
         *
         * @return The background executor instance
         */
        @JvmStatic
        fun getInstance(): ScheduledExecutorService {
            // Double-checked: the common path reads without locking, and only the first caller to
            // find no instance creates the pool.
            return _instance ?: synchronized(lock) {
                _instance ?: DispatcherThreadPool(Dispatchers.Default)
                    .also { _instance = it }
            }
        }

        /**
         * Sets a custom background executor instance.
         *
         * @param executor The executor to use for background tasks
         */
        @JvmStatic
        fun setInstance(executor: ScheduledExecutorService) {
            // Written without the lock, so call this before the first getInstance; otherwise
            // callers may already hold a different executor.
            _instance = executor
        }
    }

    /**
     * Runs a task on a background thread.
     *
     * @param backgroundRunnable The task to execute on the background thread
     */
    @JvmStatic
    fun runOnBackgroundThread(backgroundRunnable: BackgroundRunnable) {
        // The UI executor is handed in so the background work can post its results back to the UI
        // thread.
        backgroundExecutor().execute { backgroundRunnable.runOnBackgroundThread(uiExecutor()) }
    }

    /**
     * Creates a dedicated thread pool with the specified configuration.
     *
     * @param name Base name for executor threads
     * @param coreThreads Minimum number of threads to maintain
     * @param maxThreads Maximum number of threads allowed
     * @param keepAliveSeconds How long threads can remain idle
     * @return A new ExecutorService instance
     */
    fun createDedicatedThreadPool(
        name: String,
        coreThreads: Int = 1,
        maxThreads: Int = 1,
        keepAliveSeconds: Long = 15
    ): ExecutorService {
        // With an unbounded LinkedBlockingQueue, the pool queues tasks once coreThreads are busy
        // instead of adding threads. maxThreads must be at least coreThreads and at least 1, or
        // the constructor throws. Threads are named "name_1", "name_2", and so on.
        return ThreadPoolExecutor(
            coreThreads,
            maxThreads,
            keepAliveSeconds,
            TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            NamedThreadFactory("${name}_")
        )
    }

    /**
     * Creates a new serial executor that ensures tasks execute one at a time.
     *
     * @return A new serial executor instance
     */
    @JvmStatic
    fun createSerialExecutor(): Executor = LimitExecutor(backgroundExecutor(), 1)

    /**
     * @return The ExecutorService for background tasks
     */
    @JvmStatic
    fun backgroundExecutor(): ScheduledExecutorService = BackgroundExecutor.getInstance()

    /**
     * @return A direct executor that runs tasks on the current thread
     */
    @JvmStatic
    fun directExecutor(): Executor = DirectExecutor

    /**
     * @return An executor for UI thread operations
     */
    @JvmStatic
    fun uiExecutor(): Executor = UiExecutor
}
