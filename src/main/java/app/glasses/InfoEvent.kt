package app.glasses

/** UI event carrying an informational message. */
data class InfoEvent(val message: String) : UiEvent()
