/*
 * Holds one mutable integer count, with equality, hash code and string form all based only on that
 * count.
 */
package counter;

public final class DeltaCounter {
    /**
     * Public and mutable, so changing it while the object is a key in a hash map or set changes
     * its hash code.
     */
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof DeltaCounter)) {
            return false;
        }
        
        DeltaCounter o = (DeltaCounter) other;
        return this.count == o.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "DeltaCounter(count=" + this.count + ')';
    }
}
