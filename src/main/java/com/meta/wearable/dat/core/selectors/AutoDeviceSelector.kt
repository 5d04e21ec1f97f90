package com.meta.wearable.dat.core.selectors

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.LinkState

/**
 * A [DeviceSelector] which automatically selects an active device from the devices known to
 * [Wearables].
 *
 * As the set of discovered devices change over time, this implementation will automatically switch
 * to another device that matches the given criteria, or select none, emitting null via
 * [activeDeviceFlow].
 *
 * @param deviceRanking A [Comparator] used to order devices passed to filter, with the first
 *   returning an active device. Defaults to returning available devices first.
 * @param filter Custom filtering on top of the default enforcement that devices are connected and
 *   compatible.
 */
public class AutoDeviceSelector
constructor(
    private val deviceRanking: Comparator<Device> = AvailableDeviceFirstComparator(),
    private val filter: (Device) -> Boolean = { true },
) :
    DeviceSelectorBase(
        com.meta.wearable.dat.core.internal.selectors.AutoDeviceSelector.selectDevice(
            Wearables.deviceManager.devices,
            deviceRanking = deviceRanking,
            filter = eligibleDeviceFilter(filter),
        )
    ) {
  public class AvailableDeviceFirstComparator : Comparator<Device> {
    override fun compare(m0: Device, m1: Device): Int {
      // Arguments are reversed, so devices with a greater linkState sort first.
      return m1.linkState.compareTo(m0.linkState)
    }
  }

  // The shared state stays null until the flow emits, so a null is rechecked with a synchronous
  // selection over the current device list.
  override fun activeDevice(): DeviceIdentifier? {
    return super.activeDevice()
        ?: com.meta.wearable.dat.core.internal.selectors.AutoDeviceSelector.selectDeviceSync(
            Wearables.deviceManager.devices.value,
            deviceRanking = deviceRanking,
            filter = eligibleDeviceFilter(filter),
        )
  }

  private companion object {
    /**
     * Because of short-circuiting, the caller's filter only sees connected, compatible devices and
     * can narrow eligibility but never widen it.
     */
    fun eligibleDeviceFilter(
        filter: (Device) -> Boolean,
    ): (Device) -> Boolean = {
      it.linkState == LinkState.CONNECTED &&
          it.compatibility == DeviceCompatibility.COMPATIBLE &&
          filter(it)
    }
  }
}
