package logging

/** The mock device kit's log calls; the same as [Logger]. */
object KotlinLogger {
  fun d(tag: String, msg: String) = Logger.d(tag, msg)

  fun w(tag: String, msg: String, error: Throwable? = null) = Logger.w(tag, msg, error)

  fun e(tag: String, msg: String, error: Throwable? = null) = Logger.e(tag, msg, error)

  fun logException(tag: String, msg: String, error: Throwable?) = Logger.e(tag, msg, error)
}
