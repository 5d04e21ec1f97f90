/*
 * Turns CSV recordings or typed motion samples into proto MotionSample messages, each tagged with
 * the glasses IMU source. parse trims every line, drops blank and '#' lines, and sends the rest
 * through parseRow. The lazy line sequence is collected with toList inside use, so all lines are
 * read before the reader closes. Both the CSV path and the typed-sample path build their vectors
 * through vector3, and bad CSV surfaces as MotionRecordingFormatException.
 */
package com.meta.wearable.dat.mockdevice.internal.motion

import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSample
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionSource
import com.meta.wearable.dat.dwa.capability.motion.internal.protos.Quaternion

import java.io.BufferedReader

/**
 * Parses recordings in a simple CSV format with 14 columns per row:
 * ```
 * timestamp_ns,accel_x,accel_y,accel_z,gyro_x,gyro_y,gyro_z,mag_x,mag_y,mag_z,quat_w,quat_x,quat_y,quat_z
 * ```
 *
 * Rows must have exactly the 14 columns listed above. Blank lines and lines whose trimmed content
 * starts with `#` are treated as comments and skipped; the rest form rows.
 */
public object MotionRecordingCsv {
    /** Total number of CSV columns expected in every data row. */
    private const val EXPECTED_COLUMNS: Int = 14

    /** Parses a recording from a [BufferedReader], skipping comment and blank lines. */
    fun parse(reader: BufferedReader): List<MotionSample> =
        reader.use { r ->
            r.lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() && it.startsWith("#").not() }
                .map { parseRow(it) }
                .toList()
        }

    /** Converts a list of [com.meta.wearable.dat.motion.types.MotionSample]s to proto [MotionSample]s. */
    fun toMotionSamples(samples: List<com.meta.wearable.dat.motion.types.MotionSample>): List<MotionSample> =
        samples.map { it.toMotionSample() }

    /**
     * Splits on plain commas with no quoting. Column order is fixed: index 0 is the timestamp as a
     * Long, 1–3 accelerometer, 4–6 gyroscope, 7–9 magnetometer, and 10–13 the quaternion as w, x,
     * y, z.
     */
    internal fun parseRow(row: String): MotionSample {
        val parts = row.split(",")
        // The count includes empty fields: "1,2,3" gives 3 parts, and a trailing comma after 14
        // values gives 15; both throw.
        if (parts.size != EXPECTED_COLUMNS) {
            throw MotionRecordingFormatException(
                "Expected $EXPECTED_COLUMNS columns but found ${parts.size}: \"$row\""
            )
        }
        val values = try {
            parts.map { it.trim() }
        } catch (e: NumberFormatException) {
            throw MotionRecordingFormatException("Non-numeric value in row: \"$row\"", e)
        }

        // toLong and toFloat throw NumberFormatException on text they cannot parse, for example a
        // timestamp written as "1.5", which is rethrown with the offending row in the message.
        return try {
            MotionSample.newBuilder()
                .setTimestampNs(values[0].toLong())
                .setAccelerometer(vector3(values[1].toFloat(), values[2].toFloat(), values[3].toFloat()))
                .setGyroscope(vector3(values[4].toFloat(), values[5].toFloat(), values[6].toFloat()))
                .setMagnetometer(vector3(values[7].toFloat(), values[8].toFloat(), values[9].toFloat()))
                .setOrientation(
                    Quaternion.newBuilder()
                        .setW(values[10].toFloat())
                        .setX(values[11].toFloat())
                        .setY(values[12].toFloat())
                        .setZ(values[13].toFloat())
                )
                .setSource(MotionSource.IMU_SOURCE_GLASSES)
                .build()
        } catch (e: NumberFormatException) {
            throw MotionRecordingFormatException("Non-numeric value in row: \"$row\"", e)
        }
    }

    /**
     * Timestamp and source are always set, while each sensor field is copied only when it is
     * non-null, so an absent sensor stays unset in the proto.
     */
    private fun com.meta.wearable.dat.motion.types.MotionSample.toMotionSample(): MotionSample =
        MotionSample.newBuilder()
            .setTimestampNs(timestampNs)
            .setSource(MotionSource.IMU_SOURCE_GLASSES)
            .apply {
                this@toMotionSample.accelerometer?.let {
                    setAccelerometer(vector3(it.x, it.y, it.z))
                }
                this@toMotionSample.gyroscope?.let { setGyroscope(vector3(it.x, it.y, it.z)) }
                this@toMotionSample.magnetometer?.let {
                    setMagnetometer(vector3(it.x, it.y, it.z))
                }
                this@toMotionSample.orientation?.let {
                    setOrientation(
                        Quaternion.newBuilder().setW(it.w).setX(it.x).setY(it.y).setZ(it.z)
                    )
                }
            }
            .build()

    /**
     * Builds an immutable proto Vector3 that both conversion paths pass to the sample builder.
     */
    private fun vector3(x: Float, y: Float, z: Float) =
        com.meta.wearable.dat.dwa.capability.motion.internal.protos.Vector3.newBuilder()
            .setX(x)
            .setY(y)
            .setZ(z)
            .build()
}
