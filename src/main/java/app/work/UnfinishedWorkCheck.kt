package app.work

import androidx.work.Logger
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Retry predicate: logs the failure, waits with a growing delay capped at one hour, then retries.
 */
class UnfinishedWorkCheck {
    /**
     * Always returns true, so retries never stop. Delays: attempt 0 waits 0 ms, attempt 3 waits
     * 90,000 ms, and attempt 120 or later waits 3,600,000 ms.
     */
    suspend operator fun invoke(f: FlowCollector<*>, e: Throwable, attempt: Long): Boolean {
        Logger.get().error(UnfinishedWorkConfig.TAG, "Cannot check for unfinished work", e)
        delay(min(attempt * 30000L, UnfinishedWorkConfig.timeoutMillis))
        return true
    }
}
