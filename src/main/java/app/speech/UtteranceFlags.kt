package app.speech

/** What happened to the speech of one answer: asked for, finished, failed or cut off. */
class UtteranceFlags {
    @Volatile var requested = false
    @Volatile var idle = false
    @Volatile var failed = false
    @Volatile var interrupted = false

    fun outcome(): String = when {
        interrupted -> "interrupted"
        failed -> "failed"
        idle -> "completed"
        requested -> "speaking"
        else -> "none"
    }
}
