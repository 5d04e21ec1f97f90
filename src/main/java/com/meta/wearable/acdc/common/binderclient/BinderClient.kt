/*
 * Binds to another app's service and caches the interface it returns. getService runs under a
 * mutex, so only one caller binds at a time: a cached interface whose binder is still alive is
 * returned as is, otherwise the old connection is unbound and each package is tried in list order,
 * each with its own timeout. bind turns the ServiceConnection callbacks into one suspending
 * result: the interface on connect, null on a null binding or a refused bind.
 * onServiceDisconnected clears the cache, so the next getService binds again.
 */
package com.meta.wearable.acdc.common.binderclient

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import app.result.Outcome
import com.meta.wearable.acdc.sdk.log.ACDCLog
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Binds to another app's service: the first of [supportedPackages] that answers [bindAction]. The
 * bound service is kept and handed out again while its binder is alive.
 */
class BinderClient<T : IInterface>(
    private val tag: String,
    private val context: Context,
    private val bindAction: String,
    private val supportedPackages: List<String>,
    private val bindFlags: Int,
    private val logger: ACDCLog,
    private val asInterface: (IBinder) -> T,
) {
  /**
   * Serializes getService calls.
   */
  private val mutex = Mutex()
  /**
   * Volatile because the ServiceConnection callbacks write these fields outside the mutex.
   */
  @Volatile private var service: T? = null
  @Volatile private var boundConnection: ServiceConnection? = null

  suspend fun getService(): Outcome<T, BinderClientError> =
      mutex.withLock {
        // A cached interface is reused only while its binder is alive; a dead one falls through to
        // a fresh bind.
        service
            ?.takeIf { it.asBinder().isBinderAlive }
            ?.let {
              return Outcome(it, true)
            }
        // The previous connection is unbound before new binds start.
        boundConnection?.let { context.unbindService(it) }
        boundConnection = null
        for (servicePackage in supportedPackages) {
          val bound =
              try {
                // After BIND_TIMEOUT_MS this yields null, and the cancellation unbinds through
                // invokeOnCancellation; the loop then tries the next package.
                withTimeoutOrNull(BIND_TIMEOUT_MS) {
                  bind(Intent(bindAction).setPackage(servicePackage))
                }
              } catch (e: SecurityException) {
                logger.e(tag, "Not allowed to bind to $bindAction in $servicePackage", e)
                return Outcome(BinderClientError.SECURITY_EXCEPTION_UPON_BINDING_TO_SERVICE, false)
              }
          if (bound != null) {
            service = bound
            return Outcome(bound, true)
          }
        }
        // Reached when every package refused, gave a null binding or timed out, or when the list
        // is empty.
        logger.w(tag, "Failed to bind to $bindAction in any of $supportedPackages")
        Outcome(BinderClientError.FAILED_TO_BIND_TO_SERVICE, false)
      }

  /** The service's interface once connected, or null when the package does not offer it. */
  private suspend fun bind(intent: Intent): T? = suspendCancellableCoroutine { continuation ->
    val connection =
        object : ServiceConnection {
          // Resumes only while the continuation is active, so a connection that arrives after a
          // timeout is ignored.
          override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            if (continuation.isActive) {
              boundConnection = this
              continuation.resume(asInterface(binder))
            }
          }

          override fun onServiceDisconnected(name: ComponentName) {
            service = null
          }

          // The service answered but returned no binder, so it is unbound and the result is null.
          override fun onNullBinding(name: ComponentName) {
            context.unbindService(this)
            if (continuation.isActive) continuation.resume(null)
          }
        }
    // When bindService returns false, no callback will come, so the result is null at once.
    if (context.bindService(intent, connection, bindFlags)) {
      continuation.invokeOnCancellation { context.unbindService(connection) }
    } else {
      continuation.resume(null)
    }
  }

  private companion object {
    /**
     * Applies per package, so three packages can take up to 30 seconds in all.
     */
    const val BIND_TIMEOUT_MS = 10_000L
  }
}
