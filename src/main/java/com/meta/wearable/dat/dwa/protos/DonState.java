/*
 * Maps wire numbers 0, 1 and 2 to enum constants and back. The verifier and value map both route
 * through forNumber, so all three lookups agree on which numbers are known.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum DonState implements Internal.EnumLite {
    DON_STATE_UNKNOWN(0),
    DON_STATE_DOFFED(1),
    DON_STATE_DONNED(2),
    /**
     * The -1 is only a placeholder: forNumber never returns this constant, and getNumber throws
     * for it.
     */
    UNRECOGNIZED(-1);

    public static final int DON_STATE_DOFFED_VALUE = 1;
    public static final int DON_STATE_DONNED_VALUE = 2;
    public static final int DON_STATE_UNKNOWN_VALUE = 0;

    /**
     * Singleton verifier that accepts a number only when forNumber maps it to a constant, so 3 or
     * -1 are out of range.
     */
    public static final class DonStateVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new DonStateVerifier();

        private DonStateVerifier() {
        }

        @Override
        public final boolean isInRange(int x0) {
            return DonState.forNumber(x0) != null;
        }
    }

    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        public final Internal.EnumLite findValueByNumber(int x0) {
            return findDonStateByNumber(x0);
        }

        public final DonState findDonStateByNumber(int n) {
            return DonState.forNumber(n);
        }
    };

    private final int value;

    DonState(int value) {
        this.value = value;
    }

    @Deprecated
    public static DonState valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Unknown numbers such as 7 yield null, not UNRECOGNIZED, so callers must handle null
     * themselves.
     */
    public static DonState forNumber(int n) {
        switch (n) {
            case 0:
                return DON_STATE_UNKNOWN;
            case 1:
                return DON_STATE_DOFFED;
            case 2:
                return DON_STATE_DONNED;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return DonStateVerifier.INSTANCE;
    }

    /**
     * Refusing UNRECOGNIZED keeps its -1 placeholder from being treated as a real wire value.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
