package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.DonState
import session.DonState2

internal object DonStateMapper {
  internal fun fromProto(proto: DonState2): DonState {
    return when (proto) {
      DonState2.DON_STATE_DONNED -> DonState.DONNED
      DonState2.DON_STATE_DOFFED -> DonState.DOFFED
      // UNKNOWN and UNRECOGNIZED both become UNKNOWN; the distinction is lost here.
      DonState2.DON_STATE_UNKNOWN -> DonState.UNKNOWN
      DonState2.UNRECOGNIZED -> DonState.UNKNOWN
    }
  }
}
