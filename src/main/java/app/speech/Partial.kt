package app.speech

/** Recognized text that is not final yet. */
data class Partial(val text: String) : ItemList()
