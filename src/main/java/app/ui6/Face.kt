/*
 * Bundles three Vec3 points with an integer material; equality compares all four.
 */
package app.ui6

data class Face(val a: Vec3, val b: Vec3, val c: Vec3, val material: Int)
