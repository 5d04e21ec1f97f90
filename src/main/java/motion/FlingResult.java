/*
 * Immutable pair of the interpolated value and slope returned by SplineTable.lookupFling, compared
 * by value.
 */
package motion;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object spec) {
        if (this == spec) return true;
        if (!(spec instanceof FlingResult)) return false;
        FlingResult flingResult = (FlingResult) spec;
        if (Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) != 0) return false;
        return Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        // Hash is h(distanceCoefficient)·31 + h(velocityCoefficient), wrapping on int overflow.
        int i = Float.hashCode(this.distanceCoefficient) * 31;
        return Float.hashCode(this.velocityCoefficient) + i;
    }

    @Override
    public final String toString() {
        return "FlingResult(distanceCoefficient=" + this.distanceCoefficient
                + ", velocityCoefficient=" + this.velocityCoefficient + ')';
    }
}
