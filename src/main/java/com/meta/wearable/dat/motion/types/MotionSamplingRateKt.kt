/*
 * Maps each SDK motion sampling rate to its protobuf IMU rate constant, one to one.
 */
@file:JvmName("MotionSamplingRateKt")

package com.meta.wearable.dat.motion.types

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.ImuSamplingRate

internal fun MotionSamplingRate.toProto(): ImuSamplingRate {
  // There is no else branch, so a new MotionSamplingRate value will not compile until it is mapped
  // here.
  return when (this) {
    MotionSamplingRate.HZ_5 -> ImuSamplingRate.IMU_SAMPLING_RATE_5HZ
    MotionSamplingRate.HZ_10 -> ImuSamplingRate.IMU_SAMPLING_RATE_10HZ
    MotionSamplingRate.HZ_15 -> ImuSamplingRate.IMU_SAMPLING_RATE_15HZ
    MotionSamplingRate.HZ_24 -> ImuSamplingRate.IMU_SAMPLING_RATE_24HZ
    MotionSamplingRate.HZ_30 -> ImuSamplingRate.IMU_SAMPLING_RATE_30HZ
    MotionSamplingRate.HZ_60 -> ImuSamplingRate.IMU_SAMPLING_RATE_60HZ
  }
}
