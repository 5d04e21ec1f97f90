package com.meta.wearable.dat.motion.types

/** The glasses' orientation as a unit quaternion. */
data class Quaternion(val x: Float, val y: Float, val z: Float, val w: Float)
