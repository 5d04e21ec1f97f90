/*
 * Ties a closeable capability to its parent DeviceSession: stop() and close() both lead to
 * terminate(), which sets a volatile flag, runs the subclass's onClose() and then removes itself
 * from the session by its capabilityType. A later terminate call returns early once the flag is
 * set.
 */
package com.meta.wearable.dat.core.session

import android.annotation.SuppressLint
import kotlin.reflect.KClass
import java.io.Closeable
import logging.Logger2

/** Base class for capabilities that are attached to a [DeviceSession]. */
@SuppressLint("AutoCloseableUse")
abstract class Capability(internal val parentSession: DeviceSession) : Closeable {
  @Volatile
  private var terminated: Boolean = false
    get() = field

  abstract val capabilityType: KClass<*>

  val isTerminated: Boolean
    get() = terminated

  /** Invoked on termination to release capability-specific resources. */
  abstract fun onClose()

  internal open fun onSessionReconnected() {}

  open fun stop() {
    terminate()
  }

  internal fun terminate() {
    if (terminated) {
      return
    }
    // The flag is set before onClose, so a stop() or close() called again from inside onClose
    // returns early; if onClose throws, the error is logged and the session still drops the
    // capability.
    terminated = true
    Logger2.debug(TAG, "Terminating capability: $capabilityType")
    try {
      onClose()
    } catch (e: Exception) {
      Logger2.error(TAG, "Error during capability cleanup: ${e.message}")
    }
    parentSession.removeCapability(capabilityType)
  }

  override fun close() {
    terminate()
  }

  private companion object {
    private const val TAG = "DAT:CORE:Capability"
  }
}
