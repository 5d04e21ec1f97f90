package util

/** Joins a text and the text that follows it. */
object TextMerge {
    /**
     * [previous] then [next]: a [next] that repeats [previous] replaces it, and where the end of
     * [previous] is the start of [next] that part is kept once.
     */
    fun merge(previous: String, next: String): String {
        if (next.startsWith(previous)) return next
        for (n in minOf(previous.length, next.length) downTo 1) {
            if (previous.endsWith(next.substring(0, n))) return previous + next.substring(n)
        }
        return if (previous.isBlank()) next else "$previous $next"
    }
}
