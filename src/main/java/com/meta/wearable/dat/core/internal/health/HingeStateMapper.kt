package com.meta.wearable.dat.core.internal.health

import com.meta.wearable.dat.core.types.HingeState
import session.HingeState2

internal object HingeStateMapper {
  internal fun fromProto(proto: HingeState2): HingeState {
    return when (proto) {
      HingeState2.HINGE_STATE_OPEN -> HingeState.OPEN
      HingeState2.HINGE_STATE_CLOSED -> HingeState.CLOSED
      // UNKNOWN and UNRECOGNIZED both become UNKNOWN; the distinction is lost here.
      HingeState2.HINGE_STATE_UNKNOWN -> HingeState.UNKNOWN
      HingeState2.UNRECOGNIZED -> HingeState.UNKNOWN
    }
  }
}
