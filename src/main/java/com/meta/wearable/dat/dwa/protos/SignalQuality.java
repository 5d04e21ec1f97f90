/*
 * Maps signal quality grades numbered 0 to 4 onto enum constants and back, with UNRECOGNIZED for
 * any number outside them. forNumber drives every lookup, since the value map, the verifier and
 * valueOf all call it. getNumber reverses the mapping for every constant except UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum SignalQuality implements Internal.EnumLite {
    SIGNAL_QUALITY_UNKNOWN(0),
    SIGNAL_QUALITY_EXCELLENT(1),
    SIGNAL_QUALITY_GOOD(2),
    SIGNAL_QUALITY_FAIR(3),
    SIGNAL_QUALITY_POOR(4),
    UNRECOGNIZED(-1);

    public static final int SIGNAL_QUALITY_EXCELLENT_VALUE = 1;
    public static final int SIGNAL_QUALITY_FAIR_VALUE = 3;
    public static final int SIGNAL_QUALITY_GOOD_VALUE = 2;
    public static final int SIGNAL_QUALITY_POOR_VALUE = 4;
    public static final int SIGNAL_QUALITY_UNKNOWN_VALUE = 0;
    /**
     * Adapts forNumber to the library's EnumLiteMap lookup interface, so unknown numbers come back
     * null here too.
     */
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public SignalQuality findValueByNumber(int number) {
            return SignalQuality.forNumber(number);
        }
    };
    private final int value;

    @Deprecated
    public static SignalQuality valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no valid number of its own, so this throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Returns null rather than UNRECOGNIZED for an unknown number. For example, 3 clears the first
     * three checks and gives SIGNAL_QUALITY_FAIR, while 5 falls through to null.
     */
    public static SignalQuality forNumber(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            return null;
                        }
                        return SIGNAL_QUALITY_POOR;
                    }
                    return SIGNAL_QUALITY_FAIR;
                }
                return SIGNAL_QUALITY_GOOD;
            }
            return SIGNAL_QUALITY_EXCELLENT;
        }
        return SIGNAL_QUALITY_UNKNOWN;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return SignalQualityVerifier.INSTANCE;
    }

    public static final class SignalQualityVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new SignalQualityVerifier();

        private SignalQualityVerifier() {
        }

        @Override
        public final boolean isInRange(int number) {
            // True for 0 through 4 only, since forNumber returns null for everything else.
            return SignalQuality.forNumber(number) != null;
        }
    }

    SignalQuality(int value) {
        this.value = value;
    }
}
