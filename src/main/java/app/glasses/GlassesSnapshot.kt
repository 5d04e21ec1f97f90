package app.glasses

/**
 * As a data class, equality compares firmware, strikes and avoidSinceMs together.
 */
data class Snapshot(
    val firmware: String?, val strikes: Int, val avoidSinceMs: Long?
)
