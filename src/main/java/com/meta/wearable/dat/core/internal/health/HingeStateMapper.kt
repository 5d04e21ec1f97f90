package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.HingeState
import session.SessionHingeState

internal object HingeStateMapper {
  internal fun fromProto(proto: SessionHingeState): HingeState {
    return when (proto) {
      SessionHingeState.OPEN -> HingeState.OPEN
      SessionHingeState.CLOSED -> HingeState.CLOSED
      // NOT_APPLICABLE and UNKNOWN_FWK both become UNKNOWN; the distinction is lost here.
      SessionHingeState.NOT_APPLICABLE -> HingeState.UNKNOWN
      SessionHingeState.UNKNOWN_FWK -> HingeState.UNKNOWN
    }
  }
}
