package com.meta.wearable.dat.motion.types

/** A three-axis sensor reading, in the sensor's own unit. */
data class Vector3(val x: Float, val y: Float, val z: Float)
