package app.narration

/**
 * The Live Look feed: periodic JPEGs from the glasses plus the recent narration, sent to a vision
 * model that describes what matters in at most two spoken sentences. The "NONE" sentinel means
 * nothing meaningful changed and keeps narration quiet.
 */
data class Narration(val atMs: Long, val text: String)
