/*
 * Immutable result of a fling estimate holding the signed start velocity, the distance and the
 * duration, compared by value.
 */
package motion;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object spec) {
        if (this == spec) return true;
        if (!(spec instanceof FlingInfo)) return false;
        FlingInfo flingInfo = (FlingInfo) spec;
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0) return false;
        if (Float.compare(this.distance, flingInfo.distance) != 0) return false;
        return this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (h(velocity)·31 + h(distance))·31 + h(duration) in int
        // arithmetic, where overflow simply wraps.
        int hash = (Float.hashCode(this.initialVelocity) * 31 + Float.hashCode(this.distance)) * 31;
        return Long.hashCode(this.duration) + hash;
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}
