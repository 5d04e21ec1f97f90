package app.util

/** Checks the live-stream addresses the user gives. */
object StreamUrls {
    /** An rtmp:// or rtmps:// address with a host, an application and a stream key. */
    fun isValid(url: String): Boolean = Regex("rtmps?://[^/:\\s]+(:\\d{1,5})?/\\S+/[^/\\s]+").matches(url)
}
