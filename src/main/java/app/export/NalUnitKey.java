package app.export;

/**
 * Key made of start, headerIndex and type. All three must match for equality.
 */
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
        // The hash folds start, headerIndex and type in that order, consistent with equals.
        return Integer.hashCode(this.type) + t.I_2.a(this.headerIndex, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return com.facebook.wearable.airship.api.a_2.m(com.facebook.wearable.airship.api.a_2.n(this.start, this.headerIndex,
                "Nal(start=", ", headerIdx=", ", type="), this.type, ")");
    }
}
