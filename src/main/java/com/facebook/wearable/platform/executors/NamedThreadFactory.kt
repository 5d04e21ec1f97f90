package com.facebook.wearable.platform.executors

import android.annotation.SuppressLint
import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * NamedThreadFactory is a ThreadFactory implementation that adds meaningful names to threads.
 *
 * This factory:
 * 1. Assigns descriptive names to created threads
 * 2. Sets threads as daemon threads
 * 3. Configures thread priority
 * 4. Maintains a counter for unique thread identification
 *
 * @property name Base name for threads created by this factory
 */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    /**
     * Counter for generating unique thread numbers
     */
    private val threadNumber = AtomicInteger(1)

    /**
     * Creates a new thread with the specified Runnable as its target.
     *
     * The created thread:
     * - Has a unique name combining the factory name and thread number
     * - Is set as a daemon thread
     * - Lowers itself to background priority when it starts running
     *
     * @param runnable Runnable for the thread to execute
     * @return A new, configured Thread instance
     */
    override fun newThread(runnable: Runnable): Thread {
        // The counter starts at 1 and getAndIncrement is atomic, so a factory named "io_" yields
        // "io_1", "io_2", ... even under concurrent calls.
        return object : Thread("$name${threadNumber.getAndIncrement()}") {
            init {
                // Daemon threads do not keep the JVM alive at exit.
                isDaemon = true
            }

            @SuppressLint("CatchGeneralException")
            override fun run() {
                // Attempt to set thread priority, but don't fail if not allowed
                try {
                    // setThreadPriority applies to the calling thread, so it has to run here,
                    // inside the new thread, before the task starts.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                } catch (ignored: Throwable) {
                }
                runnable.run()
            }
        }
    }
}
