package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.DonState
import session.SessionDonState

internal object DonStateMapper {
  internal fun fromProto(proto: SessionDonState): DonState {
    return when (proto) {
      SessionDonState.DONNED -> DonState.DONNED
      SessionDonState.DOFFED -> DonState.DOFFED
      // NOT_APPLICABLE and UNKNOWN_FWK both become UNKNOWN; the distinction is lost here.
      SessionDonState.NOT_APPLICABLE -> DonState.UNKNOWN
      SessionDonState.UNKNOWN_FWK -> DonState.UNKNOWN
    }
  }
}
