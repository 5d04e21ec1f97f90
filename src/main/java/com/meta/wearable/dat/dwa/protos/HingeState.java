/*
 * Protobuf enum for the heartbeat's hinge state, mapping wire numbers 0 to 2 to constants.
 * forNumber does the lookup, and the value map and verifier both delegate to it, so all three
 * agree on which numbers are known.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum HingeState implements Internal.EnumLite {
    HINGE_STATE_UNKNOWN(0),
    HINGE_STATE_CLOSED(1),
    HINGE_STATE_OPEN(2),
    /**
     * Stands for numbers outside 0 to 2; forNumber never returns it, but
     * HeartbeatEvent.getHingeState substitutes it when forNumber gives null.
     */
    UNRECOGNIZED(-1);

    public static final int HINGE_STATE_CLOSED_VALUE = 1;
    public static final int HINGE_STATE_OPEN_VALUE = 2;
    public static final int HINGE_STATE_UNKNOWN_VALUE = 0;

    /**
     * Any number other than 0, 1 or 2 yields null, for example 3 or -1, so callers must handle
     * null.
     */
    public static HingeState forNumber(int value) {
        if (value == 0) {
            return HINGE_STATE_UNKNOWN;
        } else if (value == 1) {
            return HINGE_STATE_CLOSED;
        } else if (value != 2) {
            return null;
        } else {
            return HINGE_STATE_OPEN;
        }
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static HingeState valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for one throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    private HingeState(int value) {
        this.value = value;
    }

    static {
        internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public HingeState findValueByNumber(int number) {
                return HingeState.forNumber(number);
            }
        };
    }

    public static final class HingeStateVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new HingeStateVerifier();

        private HingeStateVerifier() {}

        @Override
        public final boolean isInRange(int number) {
            return HingeState.forNumber(number) != null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return HingeStateVerifier.INSTANCE;
    }

    private final int value;
    private static final Internal.EnumLiteMap internalValueMap;
}
