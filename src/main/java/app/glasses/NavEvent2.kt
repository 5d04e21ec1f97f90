package app.glasses

/** UI event requesting navigation in the given direction. */
data class Nav(val direction: String) : UiEvent()
