/*
 * Logs each state and keeps it with its wall-clock time in a bounded deque; dump prints the kept
 * entries oldest first.
 */
package com.meta.wearable.acdc.sdk.log.state

import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.log.ACDCLog
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Keeps the last [MAX_ENTRIES] link manager states with their times, for dumps. */
class ACDCStateLogger {
  private val lock = Any()
  private val entries = ArrayDeque<Pair<Long, ACDCState>>()

  fun logState(state: ACDCState) {
    ACDCLog.i(TAG, "ACDC state: $state")
    synchronized(lock) {
      // When the deque is full, the oldest entry is dropped first, so the 51st state evicts the
      // first.
      if (entries.size == MAX_ENTRIES) entries.removeFirst()
      entries.addLast(System.currentTimeMillis() to state)
    }
  }

  fun dump(writer: PrintWriter) {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    // Takes a copy under the lock and writes outside it, so logState does not wait on the writer.
    synchronized(lock) { entries.toList() }.forEach { (time, state) ->
      writer.println("${format.format(Date(time))} $state")
    }
  }

  private companion object {
    const val TAG = "ACDCStateLogger"
    const val MAX_ENTRIES = 50
  }
}
