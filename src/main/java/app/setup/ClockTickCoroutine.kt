/*
 * Refreshes timestampState with the current wall-clock time, then again once per minute, until
 * cancelled.
 */
package app.setup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private class ClockTickCoroutine(private val timestampState: MutableState<Long>) {
    suspend fun run() {
        while (true) {
            timestampState.value = System.currentTimeMillis()
            delay(60_000L)
        }
    }
}
