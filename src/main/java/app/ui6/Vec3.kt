/*
 * Immutable 3D float vector with component-wise plus and minus, scalar scaling, a cross product
 * and a normalization that never divides by a near-zero length.
 */
package app.ui6

import kotlin.math.sqrt

data class Vec3(val x: Float, val y: Float, val z: Float) {
    operator fun minus(other: Vec3) = Vec3(x - other.x, y - other.y, z - other.z)
    operator fun plus(other: Vec3) = Vec3(x + other.x, y + other.y, z + other.z)
    operator fun times(s: Float) = Vec3(x * s, y * s, z * s)
    /** Right-hand cross product. */
    fun cross(o: Vec3) = Vec3(
        y * o.z - z * o.y,
        z * o.x - x * o.z,
        x * o.y - y * o.x,
    )
    fun normalized(): Vec3 {
        val len = sqrt(x * x + y * y + z * z)
        // Lengths at or below 1e-5 return the unit z vector (0, 0, 1) instead.
        if (len > 1e-05f) {
            return times(1f / len)
        }
        return Vec3(0f, 0f, 1f)
    }

    override fun toString(): String = "V(x=$x, y=$y, z=$z)"
}
