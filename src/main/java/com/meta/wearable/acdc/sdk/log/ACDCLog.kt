package com.meta.wearable.acdc.sdk.log

import logging.Logger

/** ACDC's log calls, tagged with an "ACDC:" prefix. */
object ACDCLog {
  @JvmStatic @JvmOverloads fun d(tag: String, msg: String, t: Throwable? = null) = Logger.d("ACDC:$tag", msg, t)

  @JvmStatic @JvmOverloads fun i(tag: String, msg: String, t: Throwable? = null) = Logger.i("ACDC:$tag", msg, t)

  @JvmStatic @JvmOverloads fun w(tag: String, msg: String, t: Throwable? = null) = Logger.w("ACDC:$tag", msg, t)

  @JvmStatic @JvmOverloads fun e(tag: String, msg: String, t: Throwable? = null) = Logger.e("ACDC:$tag", msg, t)
}
