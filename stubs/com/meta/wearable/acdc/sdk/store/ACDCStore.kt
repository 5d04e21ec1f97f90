// Stand-in for the real link's store of the companion app's manifest and the app's link keys. The
// real one keeps them in encrypted preferences, with the companion app's manifest records; this one
// keeps them in memory for the life of the process. Only the real link manager and the companion
// app's registration (ACDCSecureRegistrarDelegate) use them, and neither runs here (see
// LinkedAppManagerImpl), so nothing is stored in a run.
package com.meta.wearable.acdc.sdk.store

import android.content.Context
import com.facebook.wearable.airshield.security.PrivateKey
import com.facebook.wearable.airshield.security.PublicKey
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription

class ACDCStore private constructor() {
  private val lock = Any()
  private var manifest = ByteArray(0)
  private val manifestMonitors = mutableListOf<(ByteArray) -> Unit>()
  private var authorityPublicKey: PublicKey? = null

  /** The app's private link key, once one is stored. */
  var appPrivateKey: PrivateKey? = null
    get() = synchronized(lock) { field }
    set(value) = synchronized(lock) { field = value }

  fun clearAppPrivateKey() {
    appPrivateKey = null
  }

  /** The companion app's key that signed the stored manifest. */
  fun setAuthorityPublicKey(key: PublicKey) = synchronized(lock) { authorityPublicKey = key }

  /** Stores the companion app's manifest; the manifest monitors hear it. */
  fun storeManifestFile(bytes: ByteArray) = updateManifest(bytes.copyOf())

  /** Drops the manifest; the monitors hear an empty one. */
  fun clearManifestFile() = updateManifest(ByteArray(0))

  /** Calls [callback] with the stored manifest (empty when none) now and after each change. */
  fun monitorManifest(callback: (ByteArray) -> Unit): Subscription {
    val current = synchronized(lock) {
      manifestMonitors.add(callback)
      manifest
    }
    callback(current)
    return ConcreteSubscription("manifestMonitors") {
      synchronized(lock) { manifestMonitors.remove(callback) }
    }
  }

  private fun updateManifest(bytes: ByteArray) {
    val monitors = synchronized(lock) {
      manifest = bytes
      manifestMonitors.toList()
    }
    monitors.forEach { it(bytes) }
  }

  companion object {
    private val instance = ACDCStore()

    fun getInstance(context: Context): ACDCStore = instance
  }
}
