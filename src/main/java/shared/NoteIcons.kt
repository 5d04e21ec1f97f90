package shared

/** Runs a camera session around a loop. */
object NoteIcons {
    /** Runs [start]; when it succeeds, runs [body] and then [stop] however [body] ends. Returns whether it started. */
    suspend fun runSession(start: suspend () -> Boolean, stop: suspend () -> Unit, body: suspend () -> Unit): Boolean {
        if (!start()) return false
        try {
            body()
        } finally {
            stop()
        }
        return true
    }
}
