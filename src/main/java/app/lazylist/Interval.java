/*
 * An immutable pair of start and end indices with value equality; the constructor requires start
 * to be at least 0 and end to be at least start.
 */
package app.lazylist;

import androidx.compose.ui.internal.InlineClassHelperKt;

public final class Interval {
    public final int start;
    public final int end;

    /**
     * Both fields are set before the checks. Interval(2, 2) passes, while Interval(3, 2) fails the
     * second check and Interval(-1, 0) fails the first.
     */
    public Interval(int n, int n2) {
        this.start = n;
        this.end = n2;
        if (!(n >= 0)) {
            InlineClassHelperKt.throwIllegalArgumentException("negative start index");
        }
        if (!(n2 >= n)) {
            InlineClassHelperKt.throwIllegalArgumentException("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval)object;
        if (this.start != interval.start) {
            return false;
        }
        return this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times start plus end, so Interval(1, 2) hashes to 33.
        int n = Integer.hashCode(this.start) * 31;
        n += Integer.hashCode(this.end);
        return n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Interval(start=");
        int n = this.start;
        stringBuilder = stringBuilder.append(n).append(", end=");
        n = this.end;
        return stringBuilder.append(n).append(')').toString();
    }
}
