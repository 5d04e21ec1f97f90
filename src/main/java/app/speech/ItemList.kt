package app.speech

/** One event of a recognizer session: recognized text, a notice, or a change of its state. */
sealed class ItemList

/** The recognizer hears now. */
object ListeningEvent : ItemList()

/** The session ended without more text. */
object IdleEvent : ItemList()

/** The glasses' speech capability stopped after it had started. */
object FinishedEvent : ItemList()

/** The session ended on an error, with the text to show. */
data class ErrorEvent(val message: String) : ItemList()
