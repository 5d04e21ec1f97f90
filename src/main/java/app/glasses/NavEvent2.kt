package app.glasses

/** UI event requesting navigation in the given direction. */
data class NavEvent2(val direction: String) : UiEvent()
