/*
 * Maps the status numbers 0 to 3 onto enum constants and back, with UNRECOGNIZED standing in for
 * any other number. forNumber is the single lookup. The value map, the verifier and valueOf all
 * delegate to it, so a new constant needs a branch there before lookups and range checks can find
 * it.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum ResponseStatus implements Internal.EnumLite {
    RESPONSE_STATUS_UNKNOWN(0),
    RESPONSE_STATUS_OK(1),
    RESPONSE_STATUS_ERROR(2),
    RESPONSE_STATUS_UNSUPPORTED(3),
    UNRECOGNIZED(-1);

    public static final int RESPONSE_STATUS_ERROR_VALUE = 2;
    public static final int RESPONSE_STATUS_OK_VALUE = 1;
    public static final int RESPONSE_STATUS_UNKNOWN_VALUE = 0;
    public static final int RESPONSE_STATUS_UNSUPPORTED_VALUE = 3;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public ResponseStatus findValueByNumber(int number) {
            return ResponseStatus.forNumber(number);
        }
    };
    private final int value;

    @Deprecated
    public static ResponseStatus valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED carries -1 only as a placeholder, so asking for its number throws rather
        // than leaking -1 as if it were a real status.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for unlisted numbers. For example, 7 fails all four checks
     * and returns null, while 2 stops at the third check and gives RESPONSE_STATUS_ERROR.
     */
    public static ResponseStatus forNumber(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        return null;
                    }
                    return RESPONSE_STATUS_UNSUPPORTED;
                }
                return RESPONSE_STATUS_ERROR;
            }
            return RESPONSE_STATUS_OK;
        }
        return RESPONSE_STATUS_UNKNOWN;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ResponseStatusVerifier.INSTANCE;
    }

    public static final class ResponseStatusVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ResponseStatusVerifier();

        private ResponseStatusVerifier() {
        }

        @Override
        public final boolean isInRange(int number) {
            return ResponseStatus.forNumber(number) != null;
        }
    }

    ResponseStatus(int value) {
        this.value = value;
    }
}
