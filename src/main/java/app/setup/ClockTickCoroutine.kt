package app.setup

import kotlinx.coroutines.delay

private class ClockTickCoroutine(private val timestampState: c0.X<Long>) {
    /**
     * Loops until the calling coroutine is cancelled, refreshing the stamp once a minute.
     */
    suspend fun run() {
        while (true) {
            timestampState.value = System.currentTimeMillis()
            delay(60_000L)
        }
    }
}
