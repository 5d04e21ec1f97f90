/*
 * Maps the wire integers 0 through 6 to sampling-rate constants and back, with UNRECOGNIZED
 * standing for any number outside that set. forNumber is the single lookup: the protobuf value map
 * and the range verifier both delegate to it, so a new constant must be added there before either
 * will accept it.
 */
package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.Internal;

public enum ImuSamplingRate implements Internal.EnumLite {
    IMU_SAMPLING_RATE_UNKNOWN(0),
    IMU_SAMPLING_RATE_5HZ(1),
    IMU_SAMPLING_RATE_10HZ(2),
    IMU_SAMPLING_RATE_15HZ(3),
    IMU_SAMPLING_RATE_24HZ(4),
    IMU_SAMPLING_RATE_30HZ(5),
    IMU_SAMPLING_RATE_60HZ(6),
    UNRECOGNIZED(-1);

    public static final int IMU_SAMPLING_RATE_10HZ_VALUE = 2;
    public static final int IMU_SAMPLING_RATE_15HZ_VALUE = 3;
    public static final int IMU_SAMPLING_RATE_24HZ_VALUE = 4;
    public static final int IMU_SAMPLING_RATE_30HZ_VALUE = 5;
    public static final int IMU_SAMPLING_RATE_5HZ_VALUE = 1;
    public static final int IMU_SAMPLING_RATE_60HZ_VALUE = 6;
    public static final int IMU_SAMPLING_RATE_UNKNOWN_VALUE = 0;

    /**
     * Lookup handed to the protobuf runtime, which returns null for unknown numbers exactly as
     * forNumber does.
     */
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap<ImuSamplingRate>() {
        @Override
        public ImuSamplingRate findValueByNumber(int i) {
            return ImuSamplingRate.forNumber(i);
        }
    };

    private final int value;

    ImuSamplingRate(int i) {
        this.value = i;
    }

    @Deprecated
    public static ImuSamplingRate valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Unmatched input yields null rather than UNRECOGNIZED: forNumber(6) gives the 60HZ constant,
     * while forNumber(7) or forNumber(-1) gives null.
     */
    public static ImuSamplingRate forNumber(int i) {
        if (i == 0) {
            return IMU_SAMPLING_RATE_UNKNOWN;
        }
        if (i == 1) {
            return IMU_SAMPLING_RATE_5HZ;
        }
        if (i == 2) {
            return IMU_SAMPLING_RATE_10HZ;
        }
        if (i == 3) {
            return IMU_SAMPLING_RATE_15HZ;
        }
        if (i == 4) {
            return IMU_SAMPLING_RATE_24HZ;
        }
        if (i == 5) {
            return IMU_SAMPLING_RATE_30HZ;
        }
        if (i != 6) {
            return null;
        }
        return IMU_SAMPLING_RATE_60HZ;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ImuSamplingRateVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // The -1 stored in UNRECOGNIZED is never handed out, so asking that constant for its
        // number throws instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static final class ImuSamplingRateVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ImuSamplingRateVerifier();

        private ImuSamplingRateVerifier() {
        }

        @Override
        public final boolean isInRange(int i) {
            // A number is in range exactly when forNumber finds a constant, so 0 through 6 pass
            // and -1 fails even though UNRECOGNIZED carries it.
            return ImuSamplingRate.forNumber(i) != null;
        }
    }
}
