package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.ThermalLevel
import session.SessionThermalLevel

internal object ThermalLevelMapper {
  internal fun fromProto(proto: SessionThermalLevel): ThermalLevel {
    // No else branch, so a new SessionThermalLevel value fails compilation here.
    return when (proto) {
      SessionThermalLevel.NONE -> ThermalLevel.NONE
      SessionThermalLevel.LIGHT -> ThermalLevel.LIGHT
      SessionThermalLevel.MODERATE -> ThermalLevel.MODERATE
      SessionThermalLevel.SEVERE -> ThermalLevel.SEVERE
      SessionThermalLevel.CRITICAL -> ThermalLevel.CRITICAL
      SessionThermalLevel.EMERGENCY -> ThermalLevel.EMERGENCY
      SessionThermalLevel.SHUTDOWN -> ThermalLevel.SHUTDOWN
      // NOT_AVAILABLE and UNKNOWN_FWK both become UNKNOWN; named levels map one to one.
      SessionThermalLevel.NOT_AVAILABLE -> ThermalLevel.UNKNOWN
      SessionThermalLevel.UNKNOWN_FWK -> ThermalLevel.UNKNOWN
    }
  }
}
