package com.facebook.wearable.platform.executors

import java.util.ArrayDeque
import java.util.Queue
import java.util.Stack
import java.util.concurrent.Executor

/**
 * LimitExecutor is an Executor implementation that restricts concurrent execution.
 *
 * This executor:
 * 1. Maintains a pool of workers
 * 2. Queues tasks when all workers are busy
 * 3. Distributes tasks to available workers
 * 4. Ensures thread-safe task scheduling
 *
 * @property parentExecutor The underlying executor to use for task execution
 * @param workerCount The maximum number of concurrent tasks
 */
class LimitExecutor(
    private val parentExecutor: Executor,
    workerCount: Int
) : Executor {
    /**
     * Stack of available worker instances.
     */
    private val workers: Stack<Worker> = Stack<Worker>().apply {
        ensureCapacity(workerCount)
        // One Worker per allowed concurrent task. With a workerCount of zero or less, every task
        // is only queued.
        repeat(workerCount) { add(Worker()) }
    }

    /**
     * Queue of pending tasks when all workers are busy.
     */
    private val runnables: Queue<Runnable> = ArrayDeque<Runnable>(16)

    /**
     * Schedules a task for execution.
     *
     * If a worker is available, the task is assigned immediately.
     * Otherwise, it's queued for later execution.
     *
     * @param command The task to execute
     */
    override fun execute(command: Runnable) {
        // A worker is taken under the lock, but it is handed to parentExecutor outside the lock so
        // that call never holds this monitor.
        val worker = synchronized(this) {
            if (workers.isEmpty()) {
                runnables.offer(command)
                return
            }
            workers.pop()
        }
        worker.setNextRunnable(command)
        parentExecutor.execute(worker)
    }

    /**
     * Worker implementation that executes a single task at a time.
     */
    inner class Worker : Runnable {
        /**
         * The current task being executed.
         */
        private var _runnable: Runnable? = null

        override fun run() {
            try {
                // finally returns the worker even when the task throws; without it, each failure
                // would permanently lose one slot.
                getRunnable().run()
            } finally {
                // The slot must be cleared before rescheduling, because setNextRunnable checks
                // that it is empty.
                clearRunnable()
                rescheduleWorker(this)
            }
        }

        @Synchronized
        fun setNextRunnable(runnable: Runnable) {
            check(_runnable == null)
            _runnable = runnable
        }

        @Synchronized
        private fun clearRunnable() {
            checkNotNull(_runnable)
            _runnable = null
        }

        @Synchronized
        private fun getRunnable(): Runnable {
            return checkNotNull(_runnable)
        }
    }

    /**
     * Reschedules a completed worker for the next task.
     *
     * If tasks are waiting, the worker immediately grabs the next one.
     * Otherwise, returns the worker to the available pool.
     *
     * @param worker The worker to reschedule
     */
    private fun rescheduleWorker(worker: Worker) {
        synchronized(this) {
            // Queued tasks run in FIFO order, and a finished worker takes the next one directly
            // instead of going back to the stack.
            if (runnables.isEmpty()) {
                workers.push(worker)
                return
            }
            checkNotNull(runnables.poll())
        }.let { runnable ->
            worker.setNextRunnable(runnable)
            // Each queued task gets its own parentExecutor.execute call, so a long queue is spread
            // over separate submissions.
            parentExecutor.execute(worker)
        }
    }
}
