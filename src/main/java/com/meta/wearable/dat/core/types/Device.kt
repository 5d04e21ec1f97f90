package com.meta.wearable.dat.core.types

/**
 * Information about a device.
 * @property name The device name
 * @property linkState The link state of the device
 * @property deviceType The type of device
 * @property compatibility The compatibility status of the device
 * @property thermalLevel The thermal level of the device
 * @property batteryLevel Battery level percentage
 * @property chargingState Charging state of the device
 * @property donState Don state of the device
 * @property hingeState Hinge state of the device
 */
public data class Device(
    val name: String,
    val linkState: LinkState = LinkState.DISCONNECTED,
    val deviceType: DeviceType = DeviceType.UNKNOWN,
    val firmwareInfo: String? = null,
    val compatibility: DeviceCompatibility = DeviceCompatibility.COMPATIBLE,
    val thermalLevel: ThermalLevel = ThermalLevel.UNKNOWN,
    val batteryLevel: Int = 0,
    val chargingState: ChargingState = ChargingState.UNKNOWN,
    val donState: DonState = DonState.UNKNOWN,
    val hingeState: HingeState = HingeState.UNKNOWN,
) {
  /** Display capability derived from the device's hardware type. */
  public val isDisplayCapable: Boolean
    get() = deviceType.isDisplayCapable
}
