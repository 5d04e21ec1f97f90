package com.meta.wearable.dat.core.internal.device

import com.facebook.wearable.common.concurrency.coroutines.WearableDispatchers
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.acdc.sdk.api.Subscription
import com.meta.wearable.dat.core.internal.health.DeviceStateMapper
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.fromDeviceLinkState
import com.meta.wearable.acdc.sdk.api.LinkState as DeviceLinkState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import session.DeviceState

/**
 * Tracks the glasses that ACDC links: the set of [devices], each one's [Device] metadata (link
 * state, type, firmware, compatibility and health), and the [LinkedDevice] behind each identifier.
 * While a device is present it holds a low link lease on it; once the link is up it asks the
 * device for its firmware build and subscribes to its device state.
 */
internal class DeviceManager(
    private val peerBuildInfoRequester: PeerBuildInfoRequester = PeerBuildInfoRequester(),
    dispatcher: CoroutineDispatcher = WearableDispatchers.io(),
    private val deviceStateChannelFactory: (LinkedDevice, DeviceIdentifier, (DeviceState) -> Unit) -> DeviceStateChannel =
        { device, id, onState -> DeviceStateChannel(device, id, onDeviceState = onState) },
) {
  private var acdc: LinkedAppManager? = null
  private var originalAcdc: LinkedAppManager? = null
  private var devicesSubscription: Subscription? = null
  private val lock = Any()
  private val linkedDevices = mutableMapOf<DeviceIdentifier, LinkedDevice>()
  private val activeSubscriptions = mutableMapOf<DeviceIdentifier, Subscription>()
  private val activeLinkLeases = mutableMapOf<DeviceIdentifier, Subscription>()
  private val deviceStateChannels = mutableMapOf<DeviceIdentifier, DeviceStateChannel>()
  private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

  private val _devices = MutableStateFlow<Set<DeviceIdentifier>>(emptySet())
  val devices: StateFlow<Set<DeviceIdentifier>> = _devices

  private val _devicesMetadataUpdate = MutableSharedFlow<Device>(extraBufferCapacity = 64)
  internal val devicesMetadataUpdate: SharedFlow<Device> = _devicesMetadataUpdate

  val devicesMetadataMap: MutableMap<DeviceIdentifier, MutableStateFlow<Device>> = ConcurrentHashMap()

  /** Starts tracking the devices that [acdc] reports. */
  fun start(acdc: LinkedAppManager) {
    synchronized(lock) {
      this.acdc = acdc
      devicesSubscription = acdc.monitorDevices(::deviceCallback)
    }
    acdc.start()
  }

  /** Stops tracking: every device is dropped and its lease, monitor and channel released. */
  fun stop() {
    // The subscriptions and leases are disposed outside the lock: the device's monitor takes its own lock.
    val (channels, released) =
        synchronized(lock) {
          devicesSubscription?.dispose()
          devicesSubscription = null
          acdc = null
          val released = activeSubscriptions.values.toList() + activeLinkLeases.values.toList()
          activeSubscriptions.clear()
          activeLinkLeases.clear()
          clearAllDevices() to released
        }
    released.forEach { it.dispose() }
    channels.forEach { it.close() }
  }

  private fun clearAllDevices(): List<DeviceStateChannel> {
    activeSubscriptions.values.forEach { it.dispose() }
    activeLinkLeases.values.forEach { it.dispose() }
    activeSubscriptions.clear()
    activeLinkLeases.clear()
    linkedDevices.clear()
    val channels = deviceStateChannels.values.toList()
    deviceStateChannels.clear()
    _devices.value = emptySet()
    return channels
  }

  internal val isUsingFakeDeviceProvider: Boolean
    get() = synchronized(lock) { originalAcdc != null }

  /** Swaps [fake] in for the real device source until [detachFake]. */
  internal fun attachFake(fake: LinkedAppManager) {
    val original = synchronized(lock) { if (originalAcdc == null) acdc else originalAcdc }
    stop()
    synchronized(lock) { originalAcdc = original }
    start(fake)
  }

  /** Goes back to the device source that was tracked before [attachFake]. */
  internal fun detachFake() {
    val original = synchronized(lock) { originalAcdc } ?: return
    stop()
    synchronized(lock) { originalAcdc = null }
    start(original)
  }

  private fun deviceCallback(device: LinkedDevice, present: Boolean) {
    val identifier = DeviceIdentifier(device.metadata.deviceStableId)
    if (present) {
      val isNew = synchronized(lock) { linkedDevices.put(identifier, device) == null }
      if (!isNew) return
      val metadata = getDeviceMetadata(device)
      devicesMetadataMap.getOrPut(identifier) { MutableStateFlow(metadata) }.value = metadata
      synchronized(lock) {
        _devices.value = _devices.value + identifier
        activeLinkLeases[identifier] = device.createLinkLease(0, LINK_ATTRIBUTION) {}
      }
      startMonitoringDevice(identifier, device)
    } else {
      stopMonitoringDevice(identifier)
    }
  }

  private fun startMonitoringDevice(identifier: DeviceIdentifier, device: LinkedDevice) {
    val subscription =
        device.monitorState { state, _ ->
          val linkState = fromDeviceLinkState(state)
          updateDevice(identifier) { it.copy(linkState = linkState) }
          if (state == DeviceLinkState.LOW || state == DeviceLinkState.MEDIUM || state == DeviceLinkState.HIGH) {
            onLinkUp(identifier, device)
          }
        }
    synchronized(lock) {
      if (linkedDevices[identifier] === device) activeSubscriptions[identifier] = subscription
      else subscription.dispose()
    }
  }

  /** Reads the firmware build once and subscribes to device state, the first time the link is up. */
  private fun onLinkUp(identifier: DeviceIdentifier, device: LinkedDevice) {
    val channel =
        synchronized(lock) {
          if (linkedDevices[identifier] !== device || deviceStateChannels.containsKey(identifier)) return
          deviceStateChannelFactory(device, identifier) { state -> handleDeviceStateUpdate(identifier, state) }
              .also { deviceStateChannels[identifier] = it }
        }
    coroutineScope.launch {
      val firmware = peerBuildInfoRequester.requestFirmwareVersion(device, identifier).getOrNull()
      if (firmware != null) {
        updateDevice(identifier) {
          it.copy(firmwareInfo = firmware, compatibility = getCompatibility(firmware, it.deviceType))
        }
      }
      channel.subscribe()
    }
  }

  /** Compatible when the device's build number is at least the one this SDK needs for its type. */
  internal fun getCompatibility(firmware: String, deviceType: DeviceType): DeviceCompatibility {
    val required = VersionData.FIRMWARE_VERSIONS[deviceType]?.toLongOrNull() ?: return DeviceCompatibility.UNDEFINED
    val build = extractBuildNumberFrom(firmware)?.toLongOrNull() ?: return DeviceCompatibility.UNDEFINED
    return if (build >= required) DeviceCompatibility.COMPATIBLE else DeviceCompatibility.DEVICE_UPDATE_REQUIRED
  }

  /**
   * The build number of a firmware string: the incremental part of a build fingerprint
   * "brand/product/device:release/id/incremental:type/tags", or the string itself when it is a bare
   * number.
   */
  internal fun extractBuildNumberFrom(firmware: String): String? =
      (firmware.split('/').getOrNull(4)?.substringBefore(':') ?: firmware)
          .takeIf { it.isNotEmpty() && it.all(Char::isDigit) }

  fun stopMonitoringDevice(identifier: DeviceIdentifier) {
    // The subscription and lease are disposed outside the lock: the device's monitor takes its own lock.
    val (subscription, lease, channel) =
        synchronized(lock) {
          linkedDevices.remove(identifier) ?: return
          _devices.value = _devices.value - identifier
          Triple(activeSubscriptions.remove(identifier), activeLinkLeases.remove(identifier), deviceStateChannels.remove(identifier))
        }
    subscription?.dispose()
    lease?.dispose()
    channel?.close()
    updateDevice(identifier) { it.copy(linkState = LinkState.DISCONNECTED) }
  }

  fun getDeviceMetadata(identifier: DeviceIdentifier): Device? = devicesMetadataMap[identifier]?.value

  fun getDeviceMetadata(device: LinkedDevice): Device {
    val identifier = DeviceIdentifier(device.metadata.deviceStableId)
    val known = devicesMetadataMap[identifier]?.value
    return (known ?: Device(name = device.metadata.deviceName))
        .copy(
            name = device.metadata.deviceName,
            linkState = fromDeviceLinkState(device.state),
            deviceType = AcdcDeviceTypeMappingKt.mapAcdcDeviceTypeToInternal(device.metadata.deviceType),
        )
  }

  fun getLinkedDevice(identifier: DeviceIdentifier): LinkedDevice? = synchronized(lock) { linkedDevices[identifier] }

  internal fun getOrCreateDeviceInfo(identifier: DeviceIdentifier): StateFlow<Device> =
      devicesMetadataMap.getOrPut(identifier) { MutableStateFlow(Device(name = identifier.toString())) }

  internal fun handleDeviceStateUpdate(identifier: DeviceIdentifier, state: DeviceState) {
    updateDevice(identifier) { DeviceStateMapper.merge(it, state) }
  }

  private fun updateDevice(identifier: DeviceIdentifier, change: (Device) -> Device) {
    val flow = devicesMetadataMap[identifier] ?: return
    val updated = synchronized(flow) { change(flow.value).also { flow.value = it } }
    _devicesMetadataUpdate.tryEmit(updated)
  }

  private companion object {
    const val LINK_ATTRIBUTION = 1
  }
}
