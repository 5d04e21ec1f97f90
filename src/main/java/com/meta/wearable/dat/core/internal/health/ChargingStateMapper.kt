package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.ChargingState
import session.ChargingState2

internal object ChargingStateMapper {
  internal fun fromProto(proto: ChargingState2): ChargingState {
    return when (proto) {
      ChargingState2.CHARGING_STATE_CHARGING -> ChargingState.CHARGING
      ChargingState2.CHARGING_STATE_NOT_CHARGING -> ChargingState.NOT_CHARGING
      // UNKNOWN and UNRECOGNIZED both become UNKNOWN, so callers cannot tell them apart.
      ChargingState2.CHARGING_STATE_UNKNOWN -> ChargingState.UNKNOWN
      ChargingState2.UNRECOGNIZED -> ChargingState.UNKNOWN
    }
  }
}
