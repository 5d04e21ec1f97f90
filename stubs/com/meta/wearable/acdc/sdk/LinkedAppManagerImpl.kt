// Stand-in for the real glasses link manager. The real one reaches the glasses through the
// companion app's ACDC service and native link libraries, neither of which can be had here; the
// mock device kit's fake link manager is the glasses instead. This one links no device: it reports
// no devices and the state UNREGISTERED.
package com.meta.wearable.acdc.sdk

import android.content.Context
import android.os.HandlerThread
import com.meta.wearable.acdc.sdk.analytics.api.ACDCEventLogger
import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.api.BluetoothAdapterProvider
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.log.state.ACDCStateLogger
import com.meta.wearable.acdc.sdk.state.ConnectivityIndicator
import com.meta.wearable.acdc.sdk.store.ACDCStore
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import com.meta.wearable.acdc.sdk.version.CompanionAppVersionGating
import java.io.PrintWriter
import kotlinx.coroutines.CoroutineDispatcher

class LinkedAppManagerImpl(
    context: Context,
    bluetoothAdapterProvider: BluetoothAdapterProvider,
    fbStoreProvider: ACDCStore,
    connectivityIndicator: ConnectivityIndicator,
    callbackDispatcher: CoroutineDispatcher,
    workerDispatcher: CoroutineDispatcher,
    handlerThreadFactory: (String) -> HandlerThread,
    secureRegistrar: ACDCSecureRegistrar,
    stateCallback: ACDCStateCallback,
    private val stateLogger: ACDCStateLogger,
    eventLogger: ACDCEventLogger,
    versionGating: CompanionAppVersionGating,
    enableEventLogging: Boolean,
) : LinkedAppManager {
  override fun dump(writer: PrintWriter) {
    stateLogger.dump(writer)
  }

  override fun monitorDevices(callback: (LinkedDevice, Boolean) -> Unit): Subscription =
      ConcreteSubscription("realDeviceMonitors") {}

  override fun monitorState(callback: (ACDCState) -> Unit): Subscription {
    callback(ACDCState.UNREGISTERED)
    return ConcreteSubscription("realStateMonitors") {}
  }

  override fun start() {
    stateLogger.logState(ACDCState.UNREGISTERED)
  }

  override fun stop() {
    stateLogger.logState(ACDCState.STOPPED)
  }
}

/** Receives the real link manager's state changes; the stand-in above has none to report. */
class ACDCStateCallback
