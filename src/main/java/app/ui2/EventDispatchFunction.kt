/*
 * Acts as a function reference whose invoke branches on kind. Kind 3 cancels the receiver, a
 * CancellableContinuation, with the Throwable it receives. Any other kind treats the argument as a
 * Boolean open or release event for the receiver's GlassesManager microphone and logs the change.
 */
package app.ui2

import app.glasses.GlassesManager
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CancellableContinuation

class EventDispatchFunction(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      3 -> {
        val error = p1 as Throwable
        (receiver as CancellableContinuation<*>).cancel(error)
        Unit
      }
      else -> {
        val opened = p1 as Boolean
        val manager = receiver as GlassesManager
        if (opened) {
          val microphone = manager.microphone
          val now = System.currentTimeMillis()
          // The timestamp and the open flag are written within one hold of the microphone's
          // monitor.
          synchronized(microphone) {
            microphone.openedAt = now
            microphone.isOpen = true
          }
          manager.log("Glasses microphone opened (Bluetooth voice link)")
        } else {
          val microphone = manager.microphone
          synchronized(microphone) {
            microphone.isOpen = false
          }
          manager.log("Glasses microphone released")
          // The restart request is cleared before the conditions are checked, so one release
          // consumes it even when no restart gets scheduled.
          if (manager.restartAfterRelease) {
            manager.restartAfterRelease = false
            // A restart is scheduled 1500 ms later, but only while listening is still on and no
            // voice session exists.
            if (manager.listening && manager.voiceSession == null) {
              manager.scheduleRestart(1500L)
            }
          }
        }
        Unit
      }
    }
  }
}
