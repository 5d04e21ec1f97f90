/*
 * Supplies a monotonic millisecond clock counting from boot, including sleep, as () -> Long.
 */
package com.meta.wearable.dat.core.internal.session

import android.os.SystemClock

/** Returns [SystemClock.elapsedRealtime]. */
private object SessionChannelElapsedRealtime : () -> Long {
  override fun invoke(): Long = SystemClock.elapsedRealtime()
}
