// Stand-in for the real link's store of the companion app's manifest and the app's link keys. Only
// the real link manager and the companion app's registration service use them, and neither can be
// had here (see LinkedAppManagerImpl), so this store holds nothing.
package com.meta.wearable.acdc.sdk.store

import android.content.Context
import com.facebook.wearable.airshield.security.PrivateKey

class ACDCStore private constructor() {
  /** The app's private link key: none is stored. */
  fun getAppPrivateKey(): PrivateKey? = null

  companion object {
    private val instance = ACDCStore()

    fun getInstance(context: Context): ACDCStore = instance
  }
}
