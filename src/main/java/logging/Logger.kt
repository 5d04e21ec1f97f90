/*
 * Sends every SDK log call to android.util.Log at one of four priorities: debug, info, warn or
 * error. Only the single-letter methods call Log. Every other name is an alias that routes to one
 * of them, so any spelling a caller uses ends at the same priority.
 */
package logging

import android.util.Log

/** The wearable SDK's log calls, written to android.util.Log. */
object Logger {
  @JvmStatic @JvmOverloads fun d(tag: String, msg: String, error: Throwable? = null) { Log.d(tag, msg, error) }

  @JvmStatic @JvmOverloads fun i(tag: String, msg: String, error: Throwable? = null) { Log.i(tag, msg, error) }

  @JvmStatic @JvmOverloads fun w(tag: String, msg: String, error: Throwable? = null) { Log.w(tag, msg, error) }

  @JvmStatic @JvmOverloads fun e(tag: String, msg: String, error: Throwable? = null) { Log.e(tag, msg, error) }

  @JvmStatic @JvmOverloads fun debug(tag: String, msg: String, error: Throwable? = null) = d(tag, msg, error)

  @JvmStatic @JvmOverloads fun info(tag: String, msg: String, error: Throwable? = null) = i(tag, msg, error)

  /**
   * log writes at info priority, not debug.
   */
  @JvmStatic @JvmOverloads fun log(tag: String, msg: String, error: Throwable? = null) = i(tag, msg, error)

  @JvmStatic @JvmOverloads fun warn(tag: String, msg: String, error: Throwable? = null) = w(tag, msg, error)

  @JvmStatic @JvmOverloads fun warning(tag: String, msg: String, error: Throwable? = null) = w(tag, msg, error)

  @JvmStatic fun warnWithCause(tag: String, msg: String, error: Throwable?) = w(tag, msg, error)

  @JvmStatic @JvmOverloads fun error(tag: String, msg: String, error: Throwable? = null) = e(tag, msg, error)

  /**
   * Takes the throwable before the message, and that argument order is what selects this overload
   * over the three-argument error above.
   */
  @JvmStatic fun error(tag: String, error: Throwable?, msg: String) = e(tag, msg, error)

  @JvmStatic fun errorWithCause(tag: String, msg: String, error: Throwable?) = e(tag, msg, error)

  @JvmStatic fun exception(tag: String, msg: String, error: Throwable?) = e(tag, msg, error)

  /**
   * Takes the throwable before the message, like the second error overload. It logs at error
   * priority, as the other exception form does.
   */
  @JvmStatic fun exception(tag: String, error: Throwable?, msg: String) = e(tag, msg, error)
}
