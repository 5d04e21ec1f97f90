package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The on-device wake-phrase spotter's state: at most one recognition runs, under the generation it
 * was started with; cancelling moves the generation on, so a late result of the old one is dropped.
 */
class PhraseRecognizer(val scope: CoroutineScope) {
    val lock = Any()
    @Volatile var listening = false
    var generation = 0L
    var job: Job? = null

    fun isCurrent(id: Long): Boolean = synchronized(lock) { listening && generation == id }

    fun cancelCurrent() {
        synchronized(lock) {
            generation++
            listening = false
        }
        job?.cancel()
        job = null
    }
}
