package app.speech

import kotlinx.coroutines.flow.Flow

/** A speech-to-text engine: one listening session at a time, reported through [events]. */
interface Recognizer {
    val events: Flow<ItemList>

    fun start(
        languageTag: String,
        handsFree: Boolean = false,
        silenceMillis: Long = 2500L,
        extendSilence: Boolean = false,
        wakePhrase: String = "",
        followup: Boolean = false,
    )

    fun stop()

    fun cancel()
}
