package app.speech

/** How a spoken text ended; the order is the one the reply flow's status texts follow. */
enum class SpeakResult { COMPLETE, INTERRUPTED, NO_VOICE, NO_GLASSES }
