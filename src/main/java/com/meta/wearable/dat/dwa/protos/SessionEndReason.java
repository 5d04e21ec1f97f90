/*
 * Maps session end reasons numbered 0 to 5 onto enum constants and back, with UNRECOGNIZED
 * covering numbers outside that range. Lookups by number go through forNumber, whether they come
 * from the value map, the verifier or the deprecated valueOf. That makes forNumber the one place
 * that decides which numbers are known, and getNumber reverses it for every constant except
 * UNRECOGNIZED.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum SessionEndReason implements Internal.EnumLite {
    SESSION_END_REASON_UNKNOWN(0),
    SESSION_END_REASON_PEAK_POWER_CRITICAL(1),
    SESSION_END_REASON_THERMAL_CRITICAL(2),
    SESSION_END_REASON_THERMAL_EMERGENCY(3),
    SESSION_END_REASON_THERMAL_SHUTDOWN(4),
    SESSION_END_REASON_BATTERY_LOW(5),
    UNRECOGNIZED(-1);

    public static final int SESSION_END_REASON_BATTERY_LOW_VALUE = 5;
    public static final int SESSION_END_REASON_PEAK_POWER_CRITICAL_VALUE = 1;
    public static final int SESSION_END_REASON_THERMAL_CRITICAL_VALUE = 2;
    public static final int SESSION_END_REASON_THERMAL_EMERGENCY_VALUE = 3;
    public static final int SESSION_END_REASON_THERMAL_SHUTDOWN_VALUE = 4;
    public static final int SESSION_END_REASON_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public SessionEndReason findValueByNumber(int number) {
            return SessionEndReason.forNumber(number);
        }
    };
    private final int value;

    /**
     * Only an alias of forNumber, so it returns null for an unknown number rather than throwing
     * like the name-based Enum.valueOf.
     */
    @Deprecated
    public static SessionEndReason valueOf(int value) {
        return forNumber(value);
    }

    @Override
    public final int getNumber() {
        // Throws for UNRECOGNIZED because its -1 is not a real reason number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * The nested checks test 0 through 5 in turn and return null for anything else. For example, 4
     * passes the first four inequalities and gives SESSION_END_REASON_THERMAL_SHUTDOWN, while 6 or
     * -1 reaches the innermost return null.
     */
    public static SessionEndReason forNumber(int value) {
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (value != 5) {
                                return null;
                            }
                            return SESSION_END_REASON_BATTERY_LOW;
                        }
                        return SESSION_END_REASON_THERMAL_SHUTDOWN;
                    }
                    return SESSION_END_REASON_THERMAL_EMERGENCY;
                }
                return SESSION_END_REASON_THERMAL_CRITICAL;
            }
            return SESSION_END_REASON_PEAK_POWER_CRITICAL;
        }
        return SESSION_END_REASON_UNKNOWN;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return SessionEndReasonVerifier.INSTANCE;
    }

    public static final class SessionEndReasonVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new SessionEndReasonVerifier();

        private SessionEndReasonVerifier() {
        }

        @Override
        public final boolean isInRange(int number) {
            // A number counts as in range exactly when forNumber knows it, so 0 to 5 pass and the
            // -1 of UNRECOGNIZED does not.
            return SessionEndReason.forNumber(number) != null;
        }
    }

    SessionEndReason(int value) {
        this.value = value;
    }
}
