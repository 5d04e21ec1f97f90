/*
 * Fronts a real LinkedAppManager and, when fakeAcdc is set, a FakeLinkedAppManager behind one
 * LinkedAppManager interface. start, stop and monitorDevices go to both, while dump,
 * getSelfStableId and monitorState reach only the real manager. Each monitorDevices call stores
 * its subscriptions under a fresh UUID in two maps guarded by deviceMonitorLock, and the
 * subscription it returns removes and disposes both entries.
 */
package com.meta.wearable.acdc.sdk

import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedAppManager
import com.meta.wearable.acdc.sdk.provider.ACDCDumper
import com.meta.wearable.acdc.sdk.provider.ACDCDumperRegistry
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.io.PrintWriter
import java.util.UUID

/**
 * Multiplexing ACDC over real and fake/simulated devices.
 */
class LinkedAppManagerMux(private val realAcdc: LinkedAppManager) :
    LinkedAppManager, ACDCDumper {

  private var fakeAcdc: FakeLinkedAppManager? = null
  private val realDeviceMonitors =
      LinkedHashMap<UUID, Pair<Subscription, (LinkedDevice, Boolean) -> Unit>>()
  /**
   * Holds an entry for a key only if fakeAcdc existed when monitorDevices ran for that key.
   */
  private val fakeDeviceMonitors = LinkedHashMap<UUID, Subscription>()
  private val deviceMonitorLock = Object()
  /**
   * Taken around every client callback so deliveries from the real and fake managers never run at
   * the same time.
   */
  private val deviceCallbackLock = Object()

  init {
    ACDCDumperRegistry.register(this)
  }

  override fun dump(writer: PrintWriter) {
    realAcdc.dump(writer)
  }

  override fun getSelfStableId(): String = realAcdc.selfStableId

  override fun monitorDevices(deviceCallback: (LinkedDevice, Boolean) -> Unit): Subscription {
    return synchronized(deviceMonitorLock) {
      // Now wrap the callback so real/sim are not executed concurrently
      val syncDeviceCallback: (LinkedDevice, Boolean) -> Unit = { device, lifecycle ->
        synchronized(deviceCallbackLock) { deviceCallback(device, lifecycle) }
      }
      // A random key per call keeps two registrations of the same callback apart.
      val key = UUID.randomUUID()
      realDeviceMonitors[key] = realAcdc.monitorDevices(syncDeviceCallback) to syncDeviceCallback
      fakeAcdc?.monitorDevices(syncDeviceCallback)?.let { fakeDeviceMonitors[key] = it }

      // Disposing removes and disposes both the real and the fake subscription for this key
      ConcreteSubscription("realDeviceMonitors") {
        synchronized(deviceMonitorLock) {
          // remove returns null for a key already removed, so disposing twice disposes each
          // underlying subscription only once.
          realDeviceMonitors.remove(key)?.first?.dispose()
          fakeDeviceMonitors.remove(key)?.dispose()
        }
      }
    }
  }

  override fun monitorState(stateCallback: (ACDCState) -> Unit): Subscription {
    return realAcdc.monitorState(stateCallback)
  }

  override fun start() {
    realAcdc.start()
    fakeAcdc?.start()
  }

  override fun stop() {
    realAcdc.stop()
    fakeAcdc?.stop()
  }
}
