package app.speech

/** Final recognized text. */
data class Final(val text: String) : ItemList()
