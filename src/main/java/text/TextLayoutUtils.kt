package text

object TextLayoutUtils {
    /** Throws IllegalStateException, with [message] as its text, unless [state] holds. */
    @JvmStatic
    fun checkState(state: Boolean, message: Any?) {
        if (!state) throw IllegalStateException(message?.toString())
    }
}
