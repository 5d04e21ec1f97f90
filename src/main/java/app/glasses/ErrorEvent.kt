package app.glasses

/** UI event reporting an error message. */
data class Error(val message: String) : UiEvent()
