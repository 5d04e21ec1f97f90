/*
 * Lazily builds one shared LinkedAppManager. The first getInstance call wires a
 * LinkedAppManagerImpl from the application context and its collaborators, wraps it in a
 * LinkedAppManagerMux, and caches it; later calls return the cached object.
 */
package com.meta.wearable.acdc.sdk

import android.content.Context
import android.os.HandlerThread
import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.log.state.ACDCStateLogger
import com.meta.wearable.acdc.sdk.registrar.ACDCSecureRegistrarImpl
import com.meta.wearable.acdc.sdk.state.ConnectivityIndicator
import com.meta.wearable.acdc.sdk.store.ACDCStore
import com.meta.wearable.acdc.sdk.version.CompanionAppVersionGating

class ACDC {
  companion object {
    /**
     * Guards both the null check and the assignment of linkedAppManager, so two threads calling
     * getInstance at once cannot each build an instance.
     */
    private val instanceCreationLock = Object()
    private var linkedAppManager: LinkedAppManagerMux? = null

    /**
     * Only the first call's logger and _enableEventLogging take effect; once an instance exists,
     * later arguments are ignored and the same object is returned.
     */
    fun getInstance(context: Context, logger: ACDCEventLogger, _enableEventLogging: Boolean = true): LinkedAppManager {
      return synchronized(instanceCreationLock) {
        // Every collaborator gets the application context rather than the passed one, so the
        // cached instance keeps no reference to the caller's context.
        val appContext = context.applicationContext
        linkedAppManager
          ?: LinkedAppManagerMux(
              realAcdc =
                  LinkedAppManagerImpl(
                      context = appContext,
                      bluetoothAdapterProvider = ContextBluetoothAdapterProvider(appContext),
                      fbStoreProvider = ACDCStore.getInstance(appContext),
                      connectivityIndicator = ConnectivityIndicator(),
                      callbackDispatcher = WearableDispatchers.io(),
                      workerDispatcher = WearableDispatchers.io(),
                      handlerThreadFactory = { tag -> HandlerThread(tag) },
                      secureRegistrar = ACDCSecureRegistrarImpl(appContext, _enableEventLogging),
                      stateCallback = ACDCStateCallback(),
                      stateLogger = ACDCStateLogger(),
                      eventLogger = logger,
                      versionGating = CompanionAppVersionGating(appContext),
                      enableEventLogging = _enableEventLogging)).also { linkedAppManager = it }
      }
    }
  }
}
