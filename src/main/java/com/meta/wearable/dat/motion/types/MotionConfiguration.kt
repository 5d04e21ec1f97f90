package com.meta.wearable.dat.motion.types

/**
 * Configuration for Motion capability.
 *
 * @param samplingRate rate at which to receive motion samples
 */
data class MotionConfiguration(val samplingRate: MotionSamplingRate = MotionSamplingRate.HZ_10)
