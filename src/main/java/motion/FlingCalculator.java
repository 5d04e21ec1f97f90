/*
 * Estimates how far and how long a fling travels from its start velocity. The constructor folds
 * screen density and fixed factors into physicalCoefficient; computeFling takes the log from
 * computeDeceleration and raises e to multiples of it set by FlingConstants.decelerationRate,
 * scaling distance by friction times that coefficient.
 */
package motion;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final float friction;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, Density googleMap) {
        this.friction = friction;
        float density = googleMap.getDensity();
        float decelerationRate = FlingConstants.decelerationRate;
        this.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f;
    }

    public final FlingInfo computeFling(float velocity) {
        // With r about 2.358 and C = friction times physicalCoefficient, distance = C·e^(1.736·l)
        // and duration = 1000·e^(0.736·l); when |velocity|·0.35 equals C, l is 0, giving distance
        // C and duration 1000.
        double l = computeDeceleration(velocity);
        double decelerationRate = FlingConstants.decelerationRate;
        double decelMinusOne = decelerationRate - 1.0;
        double coefficient = this.friction * this.physicalCoefficient;
        float distance = (float) (Math.exp(decelerationRate / decelMinusOne * l) * coefficient);
        long duration = (long) (Math.exp(l / decelMinusOne) * 1000.0);
        return new FlingInfo(velocity, distance, duration);
    }

    /**
     * abs makes the result ignore velocity sign; zero velocity gives log 0, negative infinity, so
     * computeFling returns distance 0 and duration 0.
     */
    public final double computeDeceleration(float k) {
        float[] bounds = SplineTable.samples;
        float coefficient = this.friction * this.physicalCoefficient;
        return Math.log((double) (Math.abs(k) * 0.35f) / coefficient);
    }
}
