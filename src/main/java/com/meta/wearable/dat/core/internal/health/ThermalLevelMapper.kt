package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.ThermalLevel
import session.ThermalLevel2

internal object ThermalLevelMapper {
  internal fun fromProto(proto: ThermalLevel2): ThermalLevel {
    // No else branch, so a new ThermalLevel2 value fails compilation here.
    return when (proto) {
      ThermalLevel2.THERMAL_LEVEL_NONE -> ThermalLevel.NONE
      ThermalLevel2.THERMAL_LEVEL_LIGHT -> ThermalLevel.LIGHT
      ThermalLevel2.THERMAL_LEVEL_MODERATE -> ThermalLevel.MODERATE
      ThermalLevel2.THERMAL_LEVEL_SEVERE -> ThermalLevel.SEVERE
      ThermalLevel2.THERMAL_LEVEL_CRITICAL -> ThermalLevel.CRITICAL
      ThermalLevel2.THERMAL_LEVEL_EMERGENCY -> ThermalLevel.EMERGENCY
      ThermalLevel2.THERMAL_LEVEL_SHUTDOWN -> ThermalLevel.SHUTDOWN
      // UNKNOWN and UNRECOGNIZED both become UNKNOWN; named levels map one to one.
      ThermalLevel2.THERMAL_LEVEL_UNKNOWN -> ThermalLevel.UNKNOWN
      ThermalLevel2.UNRECOGNIZED -> ThermalLevel.UNKNOWN
    }
  }
}
