/*
 * Simulates a link manager for fake glasses. Devices, monitor lists and the two flags live under
 * one lock; each method copies what it needs under the lock and calls the callbacks after
 * releasing it. start subscribes to the registrar, and each registration change announces every
 * paired device as linked or unlinked, then pushes the new state. The state is worked out from
 * started and registered.
 */
package com.meta.wearable.acdc.sdk.fake

import com.meta.wearable.acdc.sdk.api.ACDCState
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedAppManager
import com.meta.wearable.acdc.sdk.fake.api.FakeLinkedDevice
import com.meta.wearable.acdc.sdk.subscription.ConcreteSubscription
import java.io.PrintWriter

/**
 * Links simulated glasses instead of real ones. Paired fake devices are reported to device
 * monitors only while [registrar] says the app is registered, the way ACDC links devices only to
 * registered apps.
 */
class FakeLinkedAppManagerImpl(private val registrar: FakeACDCSecureRegistrar) : FakeLinkedAppManager {
  /**
   * Guards the lists and both flags.
   */
  private val lock = Any()
  private val devices = mutableListOf<FakeLinkedDeviceImpl>()
  private val deviceMonitors = mutableListOf<(LinkedDevice, Boolean) -> Unit>()
  private val stateMonitors = mutableListOf<(ACDCState) -> Unit>()
  private var registrationMonitor: Subscription? = null
  private var started = false
  /**
   * Mirrors the registrar's last report and stays false until start subscribes.
   */
  private var registered = false

  override fun dump(writer: PrintWriter) {
    synchronized(lock) { writer.println("FakeLinkedAppManagerImpl started=$started devices=${devices.map { it.metadata }}") }
  }

  override fun start() {
    synchronized(lock) {
      // A repeated start returns here, so the registrar is monitored only once.
      if (started) return
      started = true
    }
    // The registrar reports its current state during monitorState, so paired devices of an already
    // registered app are announced right here.
    registrationMonitor = registrar.monitorState(::onRegistrationChanged)
    notifyState()
  }

  override fun stop() {
    synchronized(lock) {
      // Stop leaves registered and the device list as they are; device monitors hear nothing and
      // only the state becomes STOPPED.
      if (!started) return
      started = false
    }
    registrationMonitor?.dispose()
    registrationMonitor = null
    notifyState()
  }

  private fun onRegistrationChanged(isRegistered: Boolean) {
    val (monitors, linked) =
        synchronized(lock) {
          // A repeated report returns early, so monitors never hear the same devices twice.
          if (registered == isRegistered) return
          registered = isRegistered
          deviceMonitors.toList() to devices.toList()
        }
    // Every monitor hears every device: two monitors and three devices make six calls.
    monitors.forEach { monitor -> linked.forEach { monitor(it, isRegistered) } }
    notifyState()
  }

  /**
   * started is checked first, so a stopped manager reports STOPPED even while registered.
   */
  private fun state(): ACDCState =
      when {
        !started -> ACDCState.STOPPED
        !registered -> ACDCState.UNREGISTERED
        else -> ACDCState.RUNNING
      }

  private fun notifyState() {
    val (monitors, state) = synchronized(lock) { stateMonitors.toList() to state() }
    monitors.forEach { it(state) }
  }

  override fun monitorDevices(callback: (LinkedDevice, Boolean) -> Unit): Subscription {
    val linked =
        synchronized(lock) {
          deviceMonitors.add(callback)
          // A new monitor hears the current devices as linked, but only while registered.
          if (registered) devices.toList() else emptyList()
        }
    linked.forEach { callback(it, true) }
    return ConcreteSubscription("fakeDeviceMonitors") { synchronized(lock) { deviceMonitors.remove(callback) } }
  }

  override fun monitorState(callback: (ACDCState) -> Unit): Subscription {
    val state =
        synchronized(lock) {
          stateMonitors.add(callback)
          state()
        }
    callback(state)
    return ConcreteSubscription("fakeStateMonitors") { synchronized(lock) { stateMonitors.remove(callback) } }
  }

  /** Pairs simulated glasses of the given ACDC device type; [connected] makes all links reachable. */
  override fun pairFakeDevice(debugName: String, deviceType: Int, connected: Boolean): FakeLinkedDevice {
    // The connected flag sets the low, medium and high simulations alike.
    val device = FakeLinkedDeviceImpl(debugName, deviceType, autoAdvanceDataXPackets = true)
    device.simulateLow(connected)
    device.simulateMedium(connected)
    device.simulateHigh(connected)
    val monitors =
        synchronized(lock) {
          devices.add(device)
          // A device paired while unregistered is still kept, and is announced once registration
          // arrives.
          if (registered) deviceMonitors.toList() else emptyList()
        }
    monitors.forEach { it(device, true) }
    return device
  }

  override fun unpairFakeDevice(linkedDevice: FakeLinkedDevice) {
    val monitors =
        synchronized(lock) {
          // An unknown device returns here, without notices or dispose.
          if (!devices.remove(linkedDevice)) return
          if (registered) deviceMonitors.toList() else emptyList()
        }
    // Monitors hear the unlink before the device is disposed.
    monitors.forEach { it(linkedDevice, false) }
    (linkedDevice as FakeLinkedDeviceImpl).dispose()
  }
}
