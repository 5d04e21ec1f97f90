/*
 * Immutable key of three ints, start, headerIndex and type; equality, hashing and the printed form
 * all use every field, so two keys match only when all three agree.
 */
package app.export;

public final class NalUnitKey {
    public final int start;
    public final int headerIndex;
    public final int type;

    public NalUnitKey(int i, int i2, int i3) {
        this.start = i;
        this.headerIndex = i2;
        this.type = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NalUnitKey)) {
            return false;
        }
        NalUnitKey nalUnitKey = (NalUnitKey) obj;
        if (this.start != nalUnitKey.start) {
            return false;
        }
        if (this.headerIndex != nalUnitKey.headerIndex) {
            return false;
        }
        return this.type == nalUnitKey.type;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (start*31 + headerIndex)*31 + type, so (1, 2, 3) hashes to 33*31
        // + 3 = 1026.
        return Integer.hashCode(this.type) + (Integer.hashCode(this.start) * 31 + Integer.hashCode(this.headerIndex)) * 31;
    }

    @Override
    public final String toString() {
        return "Nal(start=" + this.start + ", headerIdx=" + this.headerIndex + ", type=" + this.type + ")";
    }
}
