package app.translate

/** A recognized source line and its translation. */
data class TranslatedLine(val source: String, val target: String)
