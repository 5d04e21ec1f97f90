/*
 * Converts between the integer codes 0 to 3 carried in messages and the four known press
 * constants. forNumber is the single lookup: valueOf, the value map and the verifier all delegate
 * to it. It returns null for any other code, and getNumber reverses it for every constant except
 * UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum CapturePressType implements EnumLite {
    CAPTURE_PRESS_TYPE_UNKNOWN(0),
    CAPTURE_PRESS_TYPE_SHORT_PRESS(1),
    CAPTURE_PRESS_TYPE_HOLD(2),
    CAPTURE_PRESS_TYPE_DOUBLE_PRESS(3),
    /**
     * Its value -1 is only a marker; forNumber never returns it, even for -1.
     */
    UNRECOGNIZED(-1);

    public static final int CAPTURE_PRESS_TYPE_DOUBLE_PRESS_VALUE = 3;
    public static final int CAPTURE_PRESS_TYPE_HOLD_VALUE = 2;
    public static final int CAPTURE_PRESS_TYPE_SHORT_PRESS_VALUE = 1;
    public static final int CAPTURE_PRESS_TYPE_UNKNOWN_VALUE = 0;
    /**
     * Lookups by number go through forNumber, so any code outside 0 to 3 maps to null.
     */
    private static final EnumLiteMap internalValueMap = new EnumLiteMap() {
        @Override
        public CapturePressType findValueByNumber(int i) {
            return CapturePressType.forNumber(i);
        }
    };
    private final int value;

    public static final class CapturePressTypeVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new CapturePressTypeVerifier();

        private CapturePressTypeVerifier() {
        }

        @Override
        public final boolean isInRange(int i) {
            // Example: 3 is in range, while 4 or -1 gives null and so false.
            return CapturePressType.forNumber(i) != null;
        }
    }

    @Deprecated
    public static CapturePressType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Example: forNumber(2) returns HOLD, while forNumber(7) fails every equality check, reaches
     * the i != 3 test and returns null.
     */
    public static CapturePressType forNumber(int i) {
        if (i == 0) {
            return CAPTURE_PRESS_TYPE_UNKNOWN;
        }
        if (i == 1) {
            return CAPTURE_PRESS_TYPE_SHORT_PRESS;
        }
        if (i == 2) {
            return CAPTURE_PRESS_TYPE_HOLD;
        }
        if (i != 3) {
            return null;
        }
        return CAPTURE_PRESS_TYPE_DOUBLE_PRESS;
    }

    public static EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return CapturePressTypeVerifier.INSTANCE;
    }

    CapturePressType(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no valid code to write back, so it fails instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
