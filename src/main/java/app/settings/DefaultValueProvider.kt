package app.settings

import androidx.lifecycle.X
import app.mesh.MeshBuilder
import app.mesh.Triangle
import app.ui6.Vec3
import ca.weltatec.belvito.data.FieldNote
import ca.weltatec.belvito.features.record.Chapter
import ca.weltatec.belvito.features.record.Recording
import app.export.H_2
import java.util.LinkedHashMap
import java.util.UUID
import q7.Y_2

/**
 * kind picks the default to return. Any value outside 0..28 falls through to else.
 */
class DefaultValueProvider(@JvmField val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                FieldNote.Companion
                return q7.c_2(Y_2.a)
            }
            1 -> {
                FieldNote.Companion
                return q7.c_2(Y_2.a)
            }
            2 -> {
                FieldNote.Companion
                return q7.c_2(Y_2.a)
            }
            3 -> {
                FieldNote.Companion
                return q7.c_2(Y_2.a)
            }
            // Each call makes a new random value, so no two calls share one.
            4 -> return UUID.randomUUID().toString()
            5 -> return Unit
            6 -> {
                c.i_2.a
                return null
            }
            7 -> {
                c.j.a
                return null
            }
            // b is called before the throw, so the throw always follows it.
            8 -> {
                c0.l_2.b("Unexpected call to default provider")
                throw E6.f_2(0)
            }
            9 -> throw IllegalStateException("CompositionLocal LocalHostDefaultProvider not present")
            10 -> return false
            // 2147418112 + 65536 is 2^31. A value below 2147418112 keeps the sum within Int, up to
            // 2147483647.
            11 -> return V6.e_2.e.a(2147418112) + 65536
            12 -> return X()
            13 -> {
                val builder = J2.g_2(2)
                val initializer = c1.z_2(28)
                builder.a(g2.b_2::class, initializer)
                return builder.c()
            }
            14 -> {
                H_2.Companion
                return true
            }
            15 -> {
                Recording.Companion
                return q7.c_2(Chapter.`$serializer`)
            }
            16 -> {
                Recording.Companion
                return q7.c_2(Y_2.a)
            }
            17 -> {
                i2.a_2.a
                return null
            }
            18 -> {
                A6.a_2.a
                // The time is read on each call, not once.
                return System.currentTimeMillis()
            }
            19 -> return true
            20 -> return c0.f_2.x(false)
            21 -> return c0.f_2.x(null)
            22 -> return c0.f_2.x(false)
            23 -> {
                n0.b_2.a
                return n0.a_2.a
            }
            // A new empty LinkedHashMap is made on each call.
            24 -> return p0.c_2(LinkedHashMap<Any?, Any?>())
            25 -> {
                p0.g_2.a
                return null
            }
            26 -> {
                // Triangle mesh: a rounded outline turned into rings and a filled face on
                // each side, a tube along a path on each side, and small cylinders.
                val triangles = L3.a_2.T()
                // Eight corners in the z = 0 plane, listed in order around the outline.
                val outline = L3.a_2.e0(arrayOf(
                    Vec3(-0.62f, 0.37f, 0.0f),
                    Vec3(-0.42f, 0.46f, 0.0f),
                    Vec3(0.45f, 0.46f, 0.0f),
                    Vec3(0.72f, 0.37f, 0.0f),
                    Vec3(0.64f, -0.12f, 0.0f),
                    Vec3(0.45f, -0.43f, 0.0f),
                    Vec3(-0.32f, -0.46f, 0.0f),
                    Vec3(-0.54f, -0.27f, 0.0f),
                ))
                // Rounds each corner with a quadratic curve between the midpoints of its edges.
                val smoothed = L3.a_2.T()
                val outlineSize = outline.size
                var i = 0
                while (i < outlineSize) {
                    val corner = outline[i] as Vec3
                    // start is the midpoint of the edge before the corner. For i = 0 that edge
                    // comes from outline[7].
                    val start = (outline[(outline.size + i - 1) % outline.size] as Vec3).plus(corner).times(0.5f)
                    // Incremented before end is built, so i % size reaches the next corner and the
                    // last corner wraps to outline[0].
                    i++
                    val end = corner.plus(outline[i % outline.size] as Vec3).times(0.5f)
                    // t stops at 5/6 because t = 1 would give end, which is also the next corner's
                    // start. This gives 8 × 6 = 48 points.
                    for (step in 0 until 6) {
                        val t = step / 6.0f
                        val u = 1 - t
                        // Quadratic Bezier. At t = 0.5 the point is 0.25·start + 0.5·corner +
                        // 0.25·end.
                        smoothed.add(start.times(u * u).plus(corner.times(2 * t * u)).plus(end.times(t * t)))
                    }
                }
                val rim = L3.a_2.Q(smoothed)
                // side is -1 or 1. Each pass builds one half, mirrored in x.
                for (number in L3.a_2.e0(arrayOf(-1.0f, 1.0f)) as List<Number>) {
                    val side = number.toFloat()
                    val ring1 = MeshBuilder.ring(rim, side, 0.98f, 0.98f, -0.14f)
                    val ring2 = MeshBuilder.ring(rim, side, 1.0f, 1.0f, -0.075f)
                    val ring3 = MeshBuilder.ring(rim, side, 0.97f, 0.97f, 0.075f)
                    val ring4 = MeshBuilder.ring(rim, side, 0.8f, 0.73f, 0.075f)
                    val ring5 = MeshBuilder.ring(rim, side, 0.77f, 0.7f, 0.025f)
                    val ring6 = MeshBuilder.ring(rim, side, 0.77f, 0.7f, -0.14f)
                    MeshBuilder.stitch(triangles, ring1, ring2)
                    MeshBuilder.stitch(triangles, ring2, ring3)
                    MeshBuilder.stitch(triangles, ring3, ring4)
                    MeshBuilder.stitch(triangles, ring4, ring5)
                    MeshBuilder.stitch(triangles, ring5, ring6)
                    // Stitching ring6 back to ring1 closes the loop of six rings.
                    MeshBuilder.stitch(triangles, ring6, ring1)
                    // Fills the inner ring with a fan around its center.
                    val innerRing = MeshBuilder.ring(rim, side, 0.77f, 0.7f, -0.005f)
                    val innerSize = innerRing.size
                    var j = 0
                    while (j < innerSize) {
                        val center = Vec3(0.82f * side, 0.0f, -0.018f)
                        val first = innerRing[j] as Vec3
                        // Incremented before second, so the last triangle wraps back to
                        // innerRing[0].
                        j++
                        val second = innerRing[j % innerRing.size] as Vec3
                        triangles.add(Triangle(center, first, second, 1))
                    }
                    val pathX = 1.53f * side
                    val path = L3.a_2.e0(arrayOf(
                        Vec3(1.46f * side, 0.27f, -0.09f),
                        Vec3(pathX, 0.25f, -0.45f),
                        Vec3(pathX, 0.23f, -1.22f),
                        Vec3(1.48f * side, 0.13f, -1.72f),
                        Vec3(1.34f * side, -0.19f, -2.12f),
                    ))
                    // widths and heights are read by path index, so both must keep one entry per
                    // path point (5).
                    val widths = L3.a_2.e0(arrayOf(0.115f, 0.12f, 0.095f, 0.067f, 0.055f))
                    val heights = L3.a_2.e0(arrayOf(0.145f, 0.15f, 0.12f, 0.085f, 0.065f))
                    // Eight profile points, so each section has 8 points. At the first path point,
                    // (-0.7, 1.0) scales by 0.115 and 0.145 to an offset of (-0.0805, 0.145, 0).
                    val profile = L3.a_2.e0(arrayOf(
                        E6.j(-0.7f, 1.0f),
                        E6.j(0.7f, 1.0f),
                        E6.j(1.0f, 0.7f),
                        E6.j(1.0f, -0.7f),
                        E6.j(0.7f, -1.0f),
                        E6.j(-0.7f, -1.0f),
                        E6.j(-1.0f, -0.7f),
                        E6.j(-1.0f, 0.7f),
                    ))
                    // One cross-section of the profile, scaled per point, at every point of the path.
                    val sections = ArrayList<Any?>(F6.m_2.w0(path, 10))
                    val iterator = path.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val nextIndex = index + 1
                        if (index < 0) {
                            L3.a_2.m0()
                        }
                        val point = item as Vec3
                        val section = ArrayList<Any?>(F6.m_2.w0(profile, 10))
                        for (pair in profile as List<E6.j<*, *>>) {
                            val px = (pair.e as Number).toFloat()
                            val py = (pair.f as Number).toFloat()
                            section.add(point.plus(Vec3((widths[index] as Number).toFloat() * px,
                                py * (heights[index] as Number).toFloat(), 0.0f)))
                        }
                        sections.add(section)
                        index = nextIndex
                    }
                    for (pair in F6.l_2.k1(sections) as List<E6.j<*, *>>) {
                        MeshBuilder.stitch(triangles, pair.e as List<Vec3>, pair.f as List<Vec3>)
                    }
                    // Closes both ends of the tube.
                    val profileSize = profile.size
                    // The head lists nextK before k and the tail k before nextK, so the two caps
                    // wind opposite ways. Swapping either order flips that cap.
                    for (k in 0 until profileSize) {
                        // Wraps 7 to 0, so the last triangle of each cap closes the profile.
                        val nextK = (k + 1) % profile.size
                        val headPoint = F6.l_2.K0(path) as Vec3
                        val headA = (F6.l_2.K0(sections) as List<*>)[nextK] as Vec3
                        val headB = (F6.l_2.K0(sections) as List<*>)[k] as Vec3
                        triangles.add(Triangle(headPoint, headA, headB, 0))
                        val tailPoint = F6.l_2.T0(path) as Vec3
                        val tailA = (F6.l_2.T0(sections) as List<*>)[k] as Vec3
                        val tailB = (F6.l_2.T0(sections) as List<*>)[nextK] as Vec3
                        triangles.add(Triangle(tailPoint, tailA, tailB, 0))
                    }
                    val frontX = side * 1.37f
                    MeshBuilder.addCylinder(triangles, Vec3(frontX, 0.31f, 0.065f), Vec3(frontX, 0.31f, 0.1f), 0.087f, 0)
                    MeshBuilder.addCylinder(triangles, Vec3(frontX, 0.31f, 0.105f), Vec3(frontX, 0.31f, 0.118f), 0.06f,
                        if (side < 0.0f) 1 else 2)
                    // Only the negative side gets this cylinder and the one placed at pathX below.
                    if (side < 0.0f) {
                        MeshBuilder.addCylinder(triangles, Vec3(frontX, 0.31f, 0.12f), Vec3(frontX, 0.31f, 0.125f), 0.026f, 3)
                    }
                    val sideX = 1.5f * side
                    MeshBuilder.addCylinder(triangles, Vec3(sideX, 0.28f, -0.14f), Vec3(sideX, 0.28f, -0.24f),
                        0.025f, 2)
                    if (side < 0.0f) {
                        MeshBuilder.addCylinder(triangles, Vec3(pathX, 0.405f, -0.49f), Vec3(pathX, 0.415f, -0.49f), 0.06f, 0)
                    }
                }
                // Joins the two sides with cylinders along a short arc.
                for (pair in F6.l_2.k1(L3.a_2.e0(arrayOf(
                    Vec3(-0.25f, 0.23f, 0.015f),
                    Vec3(-0.14f, 0.31f, 0.025f),
                    Vec3(0.0f, 0.32f, 0.03f),
                    Vec3(0.14f, 0.31f, 0.025f),
                    Vec3(0.25f, 0.23f, 0.015f),
                ))) as List<E6.j<*, *>>) {
                    MeshBuilder.addCylinder(triangles, pair.e as Vec3, pair.f as Vec3, 0.085f, 0)
                }
                return L3.a_2.Q(triangles)
            }
            // Thrown whenever this default is read.
            27 -> throw IllegalStateException("AppGraph not provided")
            28 -> throw IllegalStateException("Activity not provided")
            else -> return g2.g_2(14)
        }
    }
}
