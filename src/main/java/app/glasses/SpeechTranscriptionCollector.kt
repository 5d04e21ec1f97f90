package app.glasses

import com.meta.wearable.dat.speech.Speech

/**
 * Collects transcription results from speech recognition.
 * @param speech The speech recognition interface.
 * @param manager The glasses manager to process transcriptions.
 */
internal suspend fun collectSpeechTranscriptions(speech: Speech, manager: GlassesManager) {
    // Passes kind 12, so transcriptions reach a different branch from state (11) and errors (13).
    speech.transcriptions.collect(GlassesEventCollector(manager, 12))
}
