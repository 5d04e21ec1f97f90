package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.ChargingState
import session.SessionChargingState

internal object ChargingStateMapper {
  internal fun fromProto(proto: SessionChargingState): ChargingState {
    return when (proto) {
      SessionChargingState.CHARGING -> ChargingState.CHARGING
      SessionChargingState.NOT_CHARGING -> ChargingState.NOT_CHARGING
      // NOT_APPLICABLE and UNKNOWN_FWK both become UNKNOWN, so callers cannot tell them apart.
      SessionChargingState.NOT_APPLICABLE -> ChargingState.UNKNOWN
      SessionChargingState.UNKNOWN_FWK -> ChargingState.UNKNOWN
    }
  }
}
