/*
 * Protobuf enum for a peak power level, mapping wire numbers 0 to 2 to constants. forNumber does
 * the lookup, and both the value map and the verifier delegate to it, so all three accept the same
 * numbers.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum PeakPowerLevel implements Internal.EnumLite {
    PEAK_POWER_LEVEL_UNKNOWN(0),
    PEAK_POWER_LEVEL_NORMAL(1),
    PEAK_POWER_LEVEL_SHUTDOWN(2),
    /**
     * Placeholder for numbers outside 0 to 2; forNumber never returns it, and its -1 is never
     * exposed because getNumber throws for it.
     */
    UNRECOGNIZED(-1);

    public static final int PEAK_POWER_LEVEL_NORMAL_VALUE = 1;
    public static final int PEAK_POWER_LEVEL_SHUTDOWN_VALUE = 2;
    public static final int PEAK_POWER_LEVEL_UNKNOWN_VALUE = 0;

    /**
     * Checks 0 and 1, then returns null for anything other than 2, so for example 5 yields null
     * and only 2 reaches PEAK_POWER_LEVEL_SHUTDOWN.
     */
    public static PeakPowerLevel forNumber(int value) {
        if (value == 0) {
            return PEAK_POWER_LEVEL_UNKNOWN;
        } else if (value == 1) {
            return PEAK_POWER_LEVEL_NORMAL;
        } else if (value != 2) {
            return null;
        } else {
            return PEAK_POWER_LEVEL_SHUTDOWN;
        }
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    @Deprecated
    public static PeakPowerLevel valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    private PeakPowerLevel(int value) {
        this.value = value;
    }

    static {
        internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public PeakPowerLevel findValueByNumber(int number) {
                return PeakPowerLevel.forNumber(number);
            }
        };
    }

    public static final class PeakPowerLevelVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new PeakPowerLevelVerifier();

        private PeakPowerLevelVerifier() {}

        /**
         * A number counts as in range exactly when forNumber finds a constant for it, so 2 passes
         * and 3 fails.
         */
        @Override
        public final boolean isInRange(int number) {
            return PeakPowerLevel.forNumber(number) != null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PeakPowerLevelVerifier.INSTANCE;
    }

    private final int value;
    private static final Internal.EnumLiteMap internalValueMap;
}
