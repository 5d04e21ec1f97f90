/*
 * Forwards each log level to Logger with "ACDC:" put in front of the tag: tag "Binder" becomes
 * "ACDC:Binder". Java callers may leave out the throwable.
 */
package com.meta.wearable.acdc.sdk.log

import logging.Logger

/** ACDC's log calls, tagged with an "ACDC:" prefix. */
object ACDCLog {
  @JvmStatic @JvmOverloads fun d(tag: String, message: String, t: Throwable? = null) = Logger.d("ACDC:$tag", message, t)

  @JvmStatic @JvmOverloads fun i(tag: String, message: String, t: Throwable? = null) = Logger.i("ACDC:$tag", message, t)

  @JvmStatic @JvmOverloads fun w(tag: String, message: String, t: Throwable? = null) = Logger.w("ACDC:$tag", message, t)

  @JvmStatic @JvmOverloads fun e(tag: String, message: String, t: Throwable? = null) = Logger.e("ACDC:$tag", message, t)
}
