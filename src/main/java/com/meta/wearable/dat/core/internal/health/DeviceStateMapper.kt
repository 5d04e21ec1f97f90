/*
 * Refreshes a Device with health fields from a DeviceState message, converting each enum through
 * its mapper.
 */
package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.Device
import session.DeviceState

internal object DeviceStateMapper {
  /**
   * Fields not set below keep their values from base; batteryLevel passes through unconverted.
   */
  internal fun merge(base: Device, proto: DeviceState): Device =
      base.copy(
          thermalLevel = ThermalLevelMapper.fromProto(proto.thermalLevel),
          batteryLevel = proto.batteryLevel,
          chargingState = ChargingStateMapper.fromProto(proto.chargingState),
          donState = DonStateMapper.fromProto(proto.donState),
          hingeState = HingeStateMapper.fromProto(proto.hingeState),
      )
}
