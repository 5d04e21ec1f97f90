package com.meta.wearable.dat.display

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.display.internal.DisplayFactory
import com.meta.wearable.dat.display.types.DisplayConfiguration

/** Registers the [Display] capability on this session with optional [Display] specific configuration in [DisplayConfiguration]. */
fun DeviceSession.addDisplay(
    config: DisplayConfiguration = DisplayConfiguration()
): DatResult<Display, DeviceSessionError> {
  // Registers the factory before adding, so addCapabilityByType has a factory for Display::class;
  // each call registers it again.
  registerCapabilityFactory(Display::class, DisplayFactory())
  // Failures come back in the DatResult rather than as an exception.
  return addCapabilityByType(Display::class, config)
}

/** Removes the Display capability from this session. */
fun DeviceSession.removeDisplay(): DatResult<Unit, DeviceSessionError> =
    removeCapabilityByType(Display::class)
