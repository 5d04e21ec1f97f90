/*
 * Decides, under one lock, whether a channel error should lead to another capability bootstrap
 * attempt, and launches that attempt as a coroutine on the given scope. A service-restored error
 * schedules an immediate reattempt. A ServiceNotFound or ServiceLost error schedules a reattempt
 * after a linearly growing delay until maxRetries is used up. beginReattempt drops the finished
 * job and marks a reattempt as running, and endReattempt clears that mark. reset clears the count
 * and bumps the generation, so any permit handed out by an earlier job stops being current.
 */
package com.meta.wearable.dat.core.internal.session

import com.facebook.wearable.datax.Error
import com.facebook.wearable.datax.ProtocolException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Schedules capability bootstrap reattempts after recoverable or service-restored channel errors.
 */
internal class CapabilityBootstrapRetry(
    scope: CoroutineScope,
    private val maxRetries: Int = DEFAULT_MAX_RETRIES,
    private val retryDelayMs: Long = DEFAULT_RETRY_DELAY_MS,
) {
  private val launchRetry: (suspend CoroutineScope.() -> Unit) -> Job = { block ->
    scope.launch(block = block)
  }

  internal val lock = Any()
  private var reattemptInProgress = false
  private var retryCount = 0
  private var retryJob: Job? = null
  internal var generation: Long = 0L

  fun hasPendingReattempt(canReattempt: Boolean): Boolean =
      synchronized(lock) { canReattempt && (retryJob?.isActive == true) }

  /**
   * Returns true while a reattempt is either still scheduled or currently running.
   */
  fun onChannelClosed(canReattempt: Boolean): Boolean =
      synchronized(lock) { canReattempt && (retryJob?.isActive == true || reattemptInProgress) }

  fun onChannelError(
      error: Throwable,
      canReattempt: Boolean,
      reattempt: (BootstrapRetryPermit) -> Unit,
  ): Boolean =
      synchronized(lock) {
        when {
          error.isServiceRestored() -> {
            // A restored error bypasses the retry budget and does not queue a second job on top of
            // an active one.
            if (canReattempt && retryJob?.isActive != true) {
              retryJob =
                  scheduleReattempt(
                      generation,
                      delayMs = IMMEDIATE_REATTEMPT_MS,
                      reattempt,
                  )
            }
            true
          }
          !canReattempt || !error.isRecoverable() -> false
          // An already scheduled retry absorbs further recoverable errors without using up budget.
          retryJob?.isActive == true -> true
          retryCount >= maxRetries -> false
          else -> {
            // With the defaults, the delays are 500, 1000, 1500 and 2000 ms; the fifth recoverable
            // error then hits the maxRetries branch and returns false.
            val delay = retryDelayMs * (retryCount + 1)
            retryCount += 1
            Logger.i(
                TAG,
                "Retrying capability bootstrap in ${delay}ms (retry $retryCount/$maxRetries)",
            )
            retryJob = scheduleReattempt(generation, delayMs = delay, reattempt)
            true
          }
        }
      }

  fun beginReattempt() {
    synchronized(lock) {
      retryJob = null
      reattemptInProgress = true
    }
  }

  fun endReattempt() {
    synchronized(lock) { reattemptInProgress = false }
  }

  /**
   * Bumping generation makes permits from jobs that have already passed their delay report not
   * current, even though cancel can no longer stop them.
   */
  fun reset() {
    synchronized(lock) {
      retryCount = 0
      generation += 1L
      retryJob?.cancel()
      retryJob = null
      reattemptInProgress = false
    }
  }

  private fun Throwable.isRecoverable(): Boolean =
      this is ProtocolException && (error == Error.ServiceNotFound || error == Error.ServiceLost)

  private fun Throwable.isServiceRestored(): Boolean =
      this is ProtocolException && error == Error.ServiceRestored

  private fun scheduleReattempt(
      scheduledGeneration: Long,
      delayMs: Long,
      reattempt: (BootstrapRetryPermit) -> Unit,
  ): Job =
      launchRetry {
        delay(delayMs)
        // The permit stays valid only while no reset() has happened since scheduling.
        val permit =
            object : BootstrapRetryPermit {
              override fun isCurrent(): Boolean =
                  synchronized(lock) { generation == scheduledGeneration }
            }
        if (permit.isCurrent()) {
          // Callback failures are logged and swallowed here instead of failing the launched job.
          runCatching { reattempt(permit) }
              .onFailure { error ->
                Logger.e(TAG, "Bootstrap retry callback failed", error = error)
              }
        }
      }

  private companion object {
    private const val TAG = "DAT:CapabilityBootstrapRetry"
    private const val DEFAULT_RETRY_DELAY_MS = 500L
    private const val IMMEDIATE_REATTEMPT_MS = 0L
    private const val DEFAULT_MAX_RETRIES = 4
  }
}
