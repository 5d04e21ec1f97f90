package com.meta.wearable.dat.motion

import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.types.DatResult
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.motion.internal.MotionFactory
import com.meta.wearable.dat.motion.types.MotionConfiguration
import java.io.IOException

/**
 * Type-safe factory method to add a Motion capability to the session at runtime.
 *
 * This method can be used to add a motion capability that was not declared during session creation.
 *
 * The factory is automatically registered.
 *
 * @param configuration The motion analysis configuration to use. Defaults to MotionConfiguration()
 *   if not specified.
 * @return A DatResult containing the created Motion capability on success, or an error
 */
public fun DeviceSession.addMotion(
    configuration: MotionConfiguration = MotionConfiguration()
): DatResult<Motion, DeviceSessionError> {
  // The factory is registered on every call, so Motion can be added even if it was not declared at
  // session creation.
  registerCapabilityFactory(Motion::class, MotionFactory())
  // Whatever addCapabilityByType returns, success or DeviceSessionError, is passed back to the
  // caller unchanged.
  return addCapabilityByType(Motion::class, configuration)
}

/**
 * Removes the Motion capability from the session by type if it exists.
 *
 * @return DatResult indicating success or error
 */
@Throws(IOException::class)
public fun DeviceSession.removeMotion(): DatResult<Unit, DeviceSessionError> =
    removeCapabilityByType(Motion::class)
