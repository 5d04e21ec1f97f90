/*
 * Converts the protobuf motion source into the SDK enum, folding both unknown proto values into
 * MotionSource.UNKNOWN.
 */
@file:JvmName("MotionSourceKt")

package com.meta.wearable.dat.motion.types

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSource as MotionSourceProto

internal fun MotionSourceProto.toSdk(): MotionSource {
  return when (this) {
    MotionSourceProto.IMU_SOURCE_GLASSES -> MotionSource.GLASSES
    MotionSourceProto.IMU_SOURCE_NEURAL_BAND -> MotionSource.NEURAL_BAND
    // UNRECOGNIZED covers wire values that this build's proto definitions do not name.
    MotionSourceProto.MOTION_SOURCE_UNKNOWN,
    MotionSourceProto.UNRECOGNIZED -> MotionSource.UNKNOWN
  }
}
