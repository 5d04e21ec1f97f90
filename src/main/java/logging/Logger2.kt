/*
 * Repeats Logger's methods under another object, and each call is forwarded unchanged to Logger,
 * so both write at the same priorities. The extra warn and error forms without a tag argument fill
 * in a fixed tag, so callers can log without naming one.
 */
package logging

/** The second name under which the SDK logs; the same calls as [Logger]. */
object Logger2 {
  /**
   * The tag used by the warn and error forms that take no tag argument.
   */
  private const val TAG = "DAT"

  @JvmStatic @JvmOverloads fun d(tag: String, msg: String, error: Throwable? = null) = Logger.d(tag, msg, error)

  @JvmStatic @JvmOverloads fun i(tag: String, msg: String, error: Throwable? = null) = Logger.i(tag, msg, error)

  @JvmStatic @JvmOverloads fun w(tag: String, msg: String, error: Throwable? = null) = Logger.w(tag, msg, error)

  @JvmStatic @JvmOverloads fun e(tag: String, msg: String, error: Throwable? = null) = Logger.e(tag, msg, error)

  @JvmStatic @JvmOverloads fun debug(tag: String, msg: String, error: Throwable? = null) = Logger.d(tag, msg, error)

  @JvmStatic @JvmOverloads fun info(tag: String, msg: String, error: Throwable? = null) = Logger.i(tag, msg, error)

  @JvmStatic @JvmOverloads fun warn(tag: String, msg: String, error: Throwable? = null) = Logger.w(tag, msg, error)

  @JvmStatic fun warn(msg: String) = Logger.w(TAG, msg)

  @JvmStatic @JvmOverloads fun warning(tag: String, msg: String, error: Throwable? = null) = Logger.w(tag, msg, error)

  @JvmStatic @JvmOverloads fun error(tag: String, msg: String, error: Throwable? = null) = Logger.e(tag, msg, error)

  /**
   * Takes the throwable before the message and gives the same result as the three-argument error
   * above.
   */
  @JvmStatic fun error(tag: String, error: Throwable?, msg: String) = Logger.e(tag, msg, error)

  @JvmStatic fun error(msg: String) = Logger.e(TAG, msg)

  @JvmStatic fun error(msg: String, error: Throwable?) = Logger.e(TAG, msg, error)
}
