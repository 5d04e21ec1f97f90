/*
 * Rebuilds a LazyKey from the one int that writeToParcel writes, and allocates arrays of LazyKey.
 */
package app.lazylist;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyKeyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LazyKey(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int n) {
        return new LazyKey[n];
    }
}
