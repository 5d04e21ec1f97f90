package app.glasses

/** UI event carrying an informational message. */
data class Info(val message: String) : UiEvent()
