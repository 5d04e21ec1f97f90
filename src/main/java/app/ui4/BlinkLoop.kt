/*
 * Runs one blink cycle on pulseState after cancelling and awaiting the previous job: it passes
 * 1.0f to c.h, then alternates 0.0f and 1.0f every 500 ms until cancelled.
 */
package app.ui4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class BlinkLoop(
    val job: Job?,
    val pulseState: T.m_2,
) {
    suspend fun run(scope: CoroutineScope) {
        // Stop the previous blink job before starting this one
        job?.cancelAndJoin()

        try {
            pulseState.c.h(1.0f)
            // When a is false, nothing toggles: the call waits at 1.0f until cancelled.
            if (!pulseState.a) awaitCancellation()
            // Toggle visibility every 500 ms
            while (true) {
                delay(500L)
                pulseState.c.h(0.0f)
                delay(500L)
                pulseState.c.h(1.0f)
            }
        } finally {
            // The finally block also runs on cancellation, so every exit passes 0.0f.
            pulseState.c.h(0.0f)
        }
    }
}
