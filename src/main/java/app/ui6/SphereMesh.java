/*
 * Geometry helpers for a triangle mesh made of Vec3 points and Face triangles; the mesh itself is
 * built lazily by DefaultValueProvider(26) the first time sphereMesh is read. The static methods
 * append triangles to a list the caller owns, either joining two vertex rings or building a
 * ten-sided capped tube whose rim points come from circlePoint, while transformVertices returns a
 * rescaled copy of a vertex list.
 */
package app.ui6;

import app.settings.DefaultValueProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

import java.util.List;

import java.util.ListIterator;

public abstract class SphereMesh {

    public static final Lazy<List<Face>> sphereMesh = LazyKt.lazy((kotlin.jvm.functions.Function0) new DefaultValueProvider(26));

    public static void addStripQuads(List<Face> faces, List<Vec3> top, List<Vec3> bottom) {
        int n = top.size();
        for (int i = 0; i < n; i++) {
            // j wraps to 0 on the last step, so with three vertices i = 2 joins vertex 2 to vertex
            // 0 and closes the strip; bottom needs at least as many vertices as top.
            int j = (i + 1) % top.size();
            Vec3 a = top.get(i);
            Vec3 b = top.get(j);
            Vec3 c = bottom.get(j);
            Vec3 d = bottom.get(i);
            faces.add(new Face(a, b, c, 0));
            faces.add(new Face(a, c, d, 0));
        }
    }

    public static final ArrayList<Vec3> transformVertices(List<Vec3> vertices, float sx, float sy, float aspectRatio, float depth) {
        ArrayList<Vec3> result = new ArrayList<>(vertices.size());
        ListIterator iterator = vertices.listIterator(0);
        while (iterator.hasNext()) {
            Vec3 vertex = (Vec3) iterator.next();
            // sy scales x before the 0.82 shift and sx scales it after: x = 1, sy = 2, sx = 1
            // gives 2.82. Depth drops by 0.055 per unit of |x|, so depth 1 with x = 1 gives z
            // 0.945.
            float shiftedX = vertex.getX() * sy + 0.82f;
            float newZ = depth - Math.abs(vertex.getX()) * 0.055f;
            Vec3 newVertex = new Vec3(shiftedX * sx, vertex.getY() * aspectRatio, newZ);
            result.add(newVertex);
        }
        return result;
    }

    public static final void addRing(List<Face> faces, Vec3 top, Vec3 bottom, float radius, int height) {
        Vec3 r = bottom.minus(top).normalized();
        // Perpendicular to the axis: axis x (0, 1, 0)
        Vec3 u = new Vec3(r.getY() * 0.0f - r.getZ() * 1.0f, r.getZ() * 0.0f - r.getX() * 0.0f, r.getX() * 1.0f - r.getY() * 0.0f).normalized();
        // u works out to (-r.z, 0, r.x), which has zero length when the axis lies along y.
        Vec3 v = r.cross(u).normalized();

        // On the last pass s + 1 reaches 10, whose angle 2π matches s = 0 and closes the ring;
        // each pass adds four faces, so each call adds 40.
        for (int s = 0; s < 10; s++) {
            Vec3 p0 = circlePoint(u, radius, v, s);
            Vec3 p1 = circlePoint(u, radius, v, s + 1);

            Vec3 t0 = top.plus(p0);
            Vec3 b0 = bottom.plus(p0);
            Vec3 b1 = bottom.plus(p1);
            Vec3 t1 = top.plus(p1);

            // Side quad
            faces.add(new Face(t0, b0, b1, height));
            faces.add(new Face(t0, b1, t1, height));

            // End caps
            faces.add(new Face(top, top.plus(p1), top.plus(p0), height));
            faces.add(new Face(bottom, bottom.plus(p0), bottom.plus(p1), height));
        }
    }

    public static final Vec3 circlePoint(Vec3 u, float r, Vec3 v, int s) {
        // s = 0 gives u * r and s = 5 gives about -u * r, so the points lie on a circle of radius
        // r in the plane of u and v.
        double angle = Math.PI * 2 * s / 10;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        Vec3 t0 = u.times(cos * r);
        Vec3 t1 = v.times(sin * r);
        return t0.plus(t1);
    }
}
