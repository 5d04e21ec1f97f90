/*
 * Maps the wire numbers 0, 1 and 2 of an RTP extension to enum constants and back. forNumber is
 * the one lookup that the value map, the verifier and valueOf all call. UNRECOGNIZED stands in for
 * any other number when RtpConfig reads its stored extensions.
 */
package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.Internal;

public enum RtpExtension implements Internal.EnumLite {
    RTP_EXTENSION_ABS_SEND_TIME(0),
    RTP_EXTENSION_IS_KEY_FRAME(1),
    RTP_EXTENSION_EXPERIENCE_DEFINED(2),
    /**
     * getNumber never returns this -1; it throws for UNRECOGNIZED instead.
     */
    UNRECOGNIZED(-1);
    
    public static final int RTP_EXTENSION_ABS_SEND_TIME_VALUE = 0;
    public static final int RTP_EXTENSION_EXPERIENCE_DEFINED_VALUE = 2;
    public static final int RTP_EXTENSION_IS_KEY_FRAME_VALUE = 1;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public RtpExtension findValueByNumber(int i) {
            return RtpExtension.forNumber(i);
        }
    };
    private final int value;

    public static final class RtpExtensionVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new RtpExtensionVerifier();

        private RtpExtensionVerifier() {
        }

        @Override
        public final boolean isInRange(int i) {
            // A number is in range only if forNumber knows it, so both -1 and 3 fail.
            return RtpExtension.forNumber(i) != null;
        }
    }

    @Deprecated
    public static RtpExtension valueOf(int i) {
        return forNumber(i);
    }

    RtpExtension(int i) {
        this.value = i;
    }

    /**
     * Returns null, not UNRECOGNIZED, for numbers outside 0 to 2; RtpConfig's getters turn that
     * null into UNRECOGNIZED.
     */
    public static RtpExtension forNumber(int i) {
        if (i == 0) {
            return RTP_EXTENSION_ABS_SEND_TIME;
        }
        if (i == 1) {
            return RTP_EXTENSION_IS_KEY_FRAME;
        }
        if (i != 2) {
            return null;
        }
        return RTP_EXTENSION_EXPERIENCE_DEFINED;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RtpExtensionVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // Throwing here stops UNRECOGNIZED from being stored as -1, for example through
        // RtpConfig.addExtensions, which calls getNumber.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
