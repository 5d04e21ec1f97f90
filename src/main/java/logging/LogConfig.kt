package logging

import android.util.Log

/** Which android.util.Log priorities the SDK writes: those at or above [minPriority]. */
class LogLevel(val minPriority: Int) {
  fun isLoggable(priority: Int): Boolean = priority >= minPriority
}

/** The SDK's log level, read as [level] or [logger]. */
object LogConfig {
  @JvmStatic val level = LogLevel(Log.DEBUG)

  @JvmStatic val logger: LogLevel
    get() = level
}

/** The current log level under the name the camera stream reads. */
object LogSettings {
  @JvmStatic val current: LogLevel
    get() = LogConfig.level
}
