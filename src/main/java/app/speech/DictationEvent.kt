package app.speech

/** What a dictation session hands its collector: text so far, the final text, or an error. */
sealed class DictationEvent {
    data class Partial(val text: String) : DictationEvent()
    data class Result(val text: String) : DictationEvent()
    data class Error(val message: String) : DictationEvent()
}
