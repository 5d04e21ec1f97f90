package app.glasses

import com.meta.wearable.dat.speech.Speech

/**
 * Collects speech recognition errors.
 * @param speech The speech recognition interface.
 * @param manager The glasses manager to process errors.
 */
internal suspend fun collectSpeechErrors(speech: Speech, manager: GlassesManager) {
    // Kind 13 keeps speech errors apart from the speech state and transcription streams.
    speech.errors.collect(GlassesEventCollector(manager, 13))
}
