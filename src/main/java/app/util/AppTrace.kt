package app.util

import android.util.Log

/** Marks moments in the log, to follow a request through the app. */
object AppTrace {
    fun mark() {
        Log.d("AppTrace", Throwable().stackTrace.getOrNull(1)?.let { "${it.className}.${it.methodName}" } ?: "mark")
    }
}
