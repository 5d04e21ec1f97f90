/*
 * Holds firmware text, a strike count and an optional avoid-since time.
 */
package app.glasses

data class GlassesSnapshot(
    val firmware: String?, val strikes: Int, val avoidSinceMs: Long?
)
