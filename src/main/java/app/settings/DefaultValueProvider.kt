/*
 * Returns a value chosen by the integer `kind`. Depending on the kind, the value is a list
 * serializer, a new UUID string, a constant, the current time, a random int, a new mutable state
 * holder or a freshly built triangle mesh. Some kinds throw `IllegalStateException` instead. Each
 * `invoke` computes its value again, so kind 4 gives a new UUID and kind 26 builds a new mesh on
 * every call. Kinds 12, 13, 23 and 24, and any other unlisted value, reach the `else` branch and
 * throw `IllegalArgumentException`.
 */
package app.settings

import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import app.ui6.SphereMesh as MeshBuilder
import app.ui6.Face as Triangle
import app.ui6.Vec3
import ca.weltatec.belvito.data.FieldNote
import ca.weltatec.belvito.features.record.Chapter
import ca.weltatec.belvito.features.record.Recording
import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * `kind` is fixed at construction, so one instance always yields the same kind of value.
 */
class DefaultValueProvider(@JvmField val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Evaluates the companion object as a statement and discards it; kinds 0 to 3 all
                // return equal `List<String>` serializers.
                FieldNote.Companion
                return ListSerializer(String.serializer())
            }
            1 -> {
                FieldNote.Companion
                return ListSerializer(String.serializer())
            }
            2 -> {
                FieldNote.Companion
                return ListSerializer(String.serializer())
            }
            3 -> {
                FieldNote.Companion
                return ListSerializer(String.serializer())
            }
            // A new random UUID string is produced on each call.
            4 -> return UUID.randomUUID().toString()
            5 -> return Unit
            6 -> return null
            7 -> return null
            // composeRuntimeError always throws.
            8 -> composeRuntimeError("Unexpected call to default provider")
            9 -> throw IllegalStateException("CompositionLocal LocalHostDefaultProvider not present")
            10 -> return false
            // `nextInt(2147418112)` gives 0 to 2147418111, and adding 65536 gives 65536 to
            // 2147483647, which is `Int.MAX_VALUE`, so the sum never overflows.
            11 -> return Random.nextInt(2147418112) + 65536
            14 -> return true
            15 -> {
                Recording.Companion
                return ListSerializer(Chapter.serializer())
            }
            16 -> {
                Recording.Companion
                return ListSerializer(String.serializer())
            }
            17 -> return null
            // Returns the current time in milliseconds on each call.
            18 -> return System.currentTimeMillis()
            19 -> return true
            // Kinds 20, 21 and 22 each return a new state holder per call, so callers never share
            // one.
            20 -> return mutableStateOf(false)
            21 -> return mutableStateOf(null)
            22 -> return mutableStateOf(false)
            25 -> {
                LocalSaveableStateRegistry
                return null
            }
            26 -> {
                // Triangle mesh: a rounded outline turned into rings and a filled face on
                // each side, a tube along a path on each side, and small cylinders.
                val triangles = ArrayList<Triangle>()
                val outline = listOf(
                    Vec3(-0.62f, 0.37f, 0.0f),
                    Vec3(-0.42f, 0.46f, 0.0f),
                    Vec3(0.45f, 0.46f, 0.0f),
                    Vec3(0.72f, 0.37f, 0.0f),
                    Vec3(0.64f, -0.12f, 0.0f),
                    Vec3(0.45f, -0.43f, 0.0f),
                    Vec3(-0.32f, -0.46f, 0.0f),
                    Vec3(-0.54f, -0.27f, 0.0f),
                )
                // Rounds each corner with a quadratic curve between the midpoints of its edges.
                val smoothed = ArrayList<Vec3>()
                // Each of the 8 corners becomes 6 curve points, giving 48 rim points.
                val outlineSize = outline.size
                var i = 0
                while (i < outlineSize) {
                    val corner = outline[i] as Vec3
                    // `start` is the midpoint of the edge into the corner; for `i` = 0 the
                    // previous index is (8 + 0 - 1) % 8 = 7.
                    val start = (outline[(outline.size + i - 1) % outline.size] as Vec3).plus(corner).times(0.5f)
                    // `i` is incremented before `end` is computed, so `outline[i % size]` is the
                    // next corner; at `i` = 7 it becomes 8, and 8 % 8 = 0 wraps to the first
                    // corner.
                    i++
                    val end = corner.plus(outline[i % outline.size] as Vec3).times(0.5f)
                    // `t` runs from 0 to 5/6 and never reaches 1, because the next corner's curve
                    // starts at this corner's `end`; `t` = 0 gives exactly `start`.
                    for (step in 0 until 6) {
                        val t = step / 6.0f
                        val u = 1 - t
                        smoothed.add(start.times(u * u).plus(corner.times(2 * t * u)).plus(end.times(t * t)))
                    }
                }
                val rim: List<Vec3> = smoothed
                // The loop body runs once with `side` = -1 and once with `side` = 1, and
                // multiplies x values by `side` to place each half.
                for (number in listOf(-1.0f, 1.0f)) {
                    // `toFloat` on a `Float` returns the same value.
                    val side = number.toFloat()
                    val ring1 = MeshBuilder.transformVertices(rim, side, 0.98f, 0.98f, -0.14f)
                    val ring2 = MeshBuilder.transformVertices(rim, side, 1.0f, 1.0f, -0.075f)
                    val ring3 = MeshBuilder.transformVertices(rim, side, 0.97f, 0.97f, 0.075f)
                    val ring4 = MeshBuilder.transformVertices(rim, side, 0.8f, 0.73f, 0.075f)
                    val ring5 = MeshBuilder.transformVertices(rim, side, 0.77f, 0.7f, 0.025f)
                    val ring6 = MeshBuilder.transformVertices(rim, side, 0.77f, 0.7f, -0.14f)
                    // The six strips chain `ring1` to `ring6` and then back to `ring1`, so the
                    // bands form a closed loop.
                    MeshBuilder.addStripQuads(triangles, ring1, ring2)
                    MeshBuilder.addStripQuads(triangles, ring2, ring3)
                    MeshBuilder.addStripQuads(triangles, ring3, ring4)
                    MeshBuilder.addStripQuads(triangles, ring4, ring5)
                    MeshBuilder.addStripQuads(triangles, ring5, ring6)
                    MeshBuilder.addStripQuads(triangles, ring6, ring1)
                    // Fills the inner ring with a fan around its center.
                    val innerRing = MeshBuilder.transformVertices(rim, side, 0.77f, 0.7f, -0.005f)
                    val innerSize = innerRing.size
                    var j = 0
                    // `j` is incremented before `second` is read, so the last triangle joins the
                    // final vertex back to `innerRing[0]`.
                    while (j < innerSize) {
                        val center = Vec3(0.82f * side, 0.0f, -0.018f)
                        val first = innerRing[j] as Vec3
                        j++
                        val second = innerRing[j % innerRing.size] as Vec3
                        triangles.add(Triangle(center, first, second, 1))
                    }
                    val pathX = 1.53f * side
                    val path = listOf(
                        Vec3(1.46f * side, 0.27f, -0.09f),
                        Vec3(pathX, 0.25f, -0.45f),
                        Vec3(pathX, 0.23f, -1.22f),
                        Vec3(1.48f * side, 0.13f, -1.72f),
                        Vec3(1.34f * side, -0.19f, -2.12f),
                    )
                    // `widths` and `heights` are read by path index, so they must keep the same
                    // length as `path` (5), or `widths[index]` throws.
                    val widths = listOf(0.115f, 0.12f, 0.095f, 0.067f, 0.055f)
                    val heights = listOf(0.145f, 0.15f, 0.12f, 0.085f, 0.065f)
                    // The eight profile points form a square with cut corners, spanning -1 to 1 on
                    // both axes. At the first path point, (-0.7, 1.0) becomes an offset of
                    // (-0.0805, 0.145, 0).
                    val profile = listOf(
                        Pair(-0.7f, 1.0f),
                        Pair(0.7f, 1.0f),
                        Pair(1.0f, 0.7f),
                        Pair(1.0f, -0.7f),
                        Pair(0.7f, -1.0f),
                        Pair(-0.7f, -1.0f),
                        Pair(-1.0f, -0.7f),
                        Pair(-1.0f, 0.7f),
                    )
                    // One cross-section of the profile, scaled per point, at every point of the path.
                    val sections = ArrayList<List<Vec3>>(path.size)
                    val iterator = path.iterator()
                    var index = 0
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val nextIndex = index + 1
                        // `index` can only go negative after an int overflow, which five path
                        // points never reach.
                        if (index < 0) {
                            throw ArithmeticException("Index overflow has happened.")
                        }
                        val point = item as Vec3
                        val section = ArrayList<Vec3>(profile.size)
                        for (pair in profile) {
                            val px = pair.first
                            val py = pair.second
                            section.add(point.plus(Vec3((widths[index] as Number).toFloat() * px,
                                py * (heights[index] as Number).toFloat(), 0.0f)))
                        }
                        sections.add(section)
                        index = nextIndex
                    }
                    // Five sections give four adjacent pairs, so the tube has four strips.
                    for (pair in sections.zipWithNext()) {
                        MeshBuilder.addStripQuads(triangles, pair.first, pair.second)
                    }
                    // Closes both ends of the tube.
                    val profileSize = profile.size
                    // The head cap lists `nextK` before `k` and the tail cap lists `k` before
                    // `nextK`, so the vertex order of the two caps is reversed.
                    for (k in 0 until profileSize) {
                        val nextK = (k + 1) % profile.size
                        val headPoint = path.first() as Vec3
                        val headA = (sections.first() as List<*>)[nextK] as Vec3
                        val headB = (sections.first() as List<*>)[k] as Vec3
                        triangles.add(Triangle(headPoint, headA, headB, 0))
                        val tailPoint = path.last() as Vec3
                        val tailA = (sections.last() as List<*>)[k] as Vec3
                        val tailB = (sections.last() as List<*>)[nextK] as Vec3
                        triangles.add(Triangle(tailPoint, tailA, tailB, 0))
                    }
                    // The rings at `frontX` are added on both sides, but the last argument on the
                    // second ring (1 or 2) and the extra rings guarded by `side < 0` make the two
                    // sides differ.
                    val frontX = side * 1.37f
                    MeshBuilder.addRing(triangles, Vec3(frontX, 0.31f, 0.065f), Vec3(frontX, 0.31f, 0.1f), 0.087f, 0)
                    MeshBuilder.addRing(triangles, Vec3(frontX, 0.31f, 0.105f), Vec3(frontX, 0.31f, 0.118f), 0.06f,
                        if (side < 0.0f) 1 else 2)
                    if (side < 0.0f) {
                        MeshBuilder.addRing(triangles, Vec3(frontX, 0.31f, 0.12f), Vec3(frontX, 0.31f, 0.125f), 0.026f, 3)
                    }
                    val sideX = 1.5f * side
                    MeshBuilder.addRing(triangles, Vec3(sideX, 0.28f, -0.14f), Vec3(sideX, 0.28f, -0.24f),
                        0.025f, 2)
                    if (side < 0.0f) {
                        MeshBuilder.addRing(triangles, Vec3(pathX, 0.405f, -0.49f), Vec3(pathX, 0.415f, -0.49f), 0.06f, 0)
                    }
                }
                // Joins the two sides with cylinders along a short arc.
                for (pair in listOf(
                    Vec3(-0.25f, 0.23f, 0.015f),
                    Vec3(-0.14f, 0.31f, 0.025f),
                    Vec3(0.0f, 0.32f, 0.03f),
                    Vec3(0.14f, 0.31f, 0.025f),
                    Vec3(0.25f, 0.23f, 0.015f),
                ).zipWithNext()) {
                    // Five arc points give four cylinders, placed symmetrically about x = 0.
                    MeshBuilder.addRing(triangles, pair.first, pair.second, 0.085f, 0)
                }
                // `toList` returns a list separate from the `ArrayList` that was built up.
                return triangles.toList()
            }
            27 -> throw IllegalStateException("AppGraph not provided")
            28 -> throw IllegalStateException("Activity not provided")
            else -> throw IllegalArgumentException("No default of kind $kind")
        }
    }
}
