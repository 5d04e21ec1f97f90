package com.meta.wearable.dat.motion.types

/**
 * A single motion sample containing optional sensor readings.
 *
 * Sensor fields are independently nullable.
 *
 * @param timestampNs Timestamp in nanoseconds.
 * @param accelerometer Accelerometer reading, or null if absent.
 * @param gyroscope Gyroscope reading, or null if absent.
 * @param magnetometer Magnetometer reading, or null if absent.
 * @param orientation Rotation quaternion, or null if absent.
 * @param source The physical device that produced this sample.
 */
data class MotionSample(
    val timestampNs: Long,
    val accelerometer: Vector3? = null,
    val gyroscope: Vector3? = null,
    val magnetometer: Vector3? = null,
    val orientation: Quaternion? = null,
    val source: MotionSource = MotionSource.UNKNOWN,
)
