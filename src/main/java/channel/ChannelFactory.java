package channel;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Entry headers of the safe-parcel format that SafeParcelReader reads: the field id in the low 16
 * bits and the size in the high 16, or, for a size of 65535 or more, 0xFFFF in the high bits and the
 * size in the next int.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    /** Writes the header of entry id; a size of 65535 leaves a slot that finishHeader fills. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 65535) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Puts the size of the payload that began at start into the slot just before it. */
    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
