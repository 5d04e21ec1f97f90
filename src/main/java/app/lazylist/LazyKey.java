/*
 * A Parcelable key that wraps a single int index. Equality and hashing depend only on that index,
 * it is written to a parcel as one int, and LazyKeyCreator rebuilds it.
 */
package app.lazylist;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyKey implements Parcelable {
    public static final Parcelable.Creator<LazyKey> CREATOR;
    public final int index;

    static {
        LazyKeyCreator lazyKeyCreator = new LazyKeyCreator();
        CREATOR = lazyKeyCreator;
    }

    public LazyKey(int n) {
        this.index = n;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LazyKey)) {
            return false;
        }
        LazyKey lazyKey = (LazyKey)object;
        return this.index == lazyKey.index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DefaultLazyKey(index=").append(this.index).append(')').toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Only the index is written, which matches the single readInt in LazyKeyCreator.
        int n2 = this.index;
        parcel.writeInt(n2);
    }
}
