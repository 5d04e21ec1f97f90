/*
 * Builds at class load a 101-entry table that lookupFling reads by linear interpolation. Each loop
 * bisects on [0,1] for the parameter where one cubic reaches i/100, then stores the other cubic's
 * value there; samples keeps the first loop's results.
 */
package motion;

import kotlin.ranges.RangesKt;

public abstract class SplineTable {
    public static final float[] samples = new float[101];

    static {
        // Each entry is found by bisection on the spline parameter until the curve hits i / 100.
        float[] velocityTable = new float[101];
        // Lower bounds are not reset between i values, so each search starts from the previous
        // solution.
        float distanceLow = 0.0f;
        float velocityLow = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float distanceHigh = 1.0f;
            float x;
            float oneMinusX;
            float spline;
            float cube;
            while (true) {
                x = (distanceHigh - distanceLow) / 2.0f + distanceLow;
                oneMinusX = 1.0f - x;
                spline = x * 3.0f * oneMinusX;
                cube = x * x * x;
                float estimate = (x * 0.35000002f + oneMinusX * 0.175f) * spline + cube;
                // E.g. at i = 0, x = 0.5 gives 0.321875, above 0, so the upper bound drops to 0.5.
                if (Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if (estimate > alpha) {
                    distanceHigh = x;
                    continue;
                }
                distanceLow = x;
            }
            samples[i] = (oneMinusX * 0.5f + x) * spline + cube;
            float velocityHigh = 1.0f;
            float t;
            float oneMinusT;
            float velocitySpline;
            float velocityCube;
            while (true) {
                t = (velocityHigh - velocityLow) / 2.0f + velocityLow;
                oneMinusT = 1.0f - t;
                velocitySpline = t * 3.0f * oneMinusT;
                velocityCube = t * t * t;
                float estimate = (oneMinusT * 0.5f + t) * velocitySpline + velocityCube;
                if (Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if (estimate > alpha) {
                    velocityHigh = t;
                    continue;
                }
                velocityLow = t;
            }
            velocityTable[i] = (t * 0.35000002f + oneMinusT * 0.175f) * velocitySpline + velocityCube;
        }
        // Only entries 0 to 99 come from the loops; the end point is set to exactly 1.
        velocityTable[100] = 1.0f;
        samples[100] = 1.0f;
    }

    /**
     * Clamps intensity to [0,1], takes bucket (int)(100·intensity) and interpolates between that
     * entry and the next: slope becomes velocityCoeff, value distanceCoeff. E.g. 0.255 uses bucket
     * 25, slope (samples[26] − samples[25]) / 0.01 and value samples[25] + 0.005·slope. At 1 the
     * bucket is 100 and the defaults 1 and 0 come back.
     */
    public static FlingResult lookupFling(float intensity) {
        float velocityCoeff = 0.0f;
        float distanceCoeff = 1.0f;
        float clamped = RangesKt.coerceIn(intensity, 0.0f, 1.0f);
        float steps = 100;
        int index = (int) (steps * clamped);

        if (index < 100) {
            float x1 = index / steps;
            int nextIndex = index + 1;
            float[] table = SplineTable.samples;
            float y1 = table[index];
            velocityCoeff = (table[nextIndex] - y1) / (nextIndex / steps - x1);
            distanceCoeff = (clamped - x1) * velocityCoeff + y1;
        }

        return new FlingResult(distanceCoeff, velocityCoeff);
    }
}
