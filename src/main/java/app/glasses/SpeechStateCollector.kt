package app.glasses

import com.meta.wearable.dat.speech.Speech

/**
 * Collects state updates from speech recognition.
 * @param speech The speech recognition interface.
 * @param manager The glasses manager to process state updates.
 */
internal suspend fun collectSpeechState(speech: Speech, manager: GlassesManager) {
    // Suspends for the life of the state stream; cancel the calling job to stop.
    speech.state.collect(GlassesEventCollector(manager, 11))
}
