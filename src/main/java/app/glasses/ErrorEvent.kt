package app.glasses

/** UI event reporting an error message. */
data class ErrorEvent(val message: String) : UiEvent()
