/*
 * Holds one QPL logger for the whole process. setLogger only takes effect if it is called before
 * qpl is first read, because the lazy value stays fixed after that.
 */
package com.meta.wearable.dat.core.internal.analytics

import com.meta.wearable.dat.core.internal.analytics.events.QPLEvent
import com.meta.wearable.qpl3p.IQPLLogger
import com.meta.wearable.qpl3p.QPLLogger

public object PerformanceAnalytics {
  private var qplLogger: IQPLLogger? = null

  // Prefers the logger passed to setLogger, else reports events through Analytics.
  public val qpl: IQPLLogger by
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        qplLogger ?: QPLLogger { eventData: String -> QPLEvent(eventData, Analytics).log() }
      }

  public fun setLogger(qpl: IQPLLogger) {
    qplLogger = qpl
  }
}
