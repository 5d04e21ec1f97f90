/*
 * Maps the integer numbers stored in NavEvent's direction field to navigation directions and back.
 * forNumber is the one lookup that the value map, valueOf and the verifier all delegate to, so
 * numbers 0 through 4 resolve to constants and every other number yields null.
 * NavEvent.getDirection turns that null into UNRECOGNIZED, which carries no usable number of its
 * own.
 */
package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.Internal;

public enum NavDirection implements Internal.EnumLite {
    NAV_DIRECTION_UNKNOWN(0),
    NAV_DIRECTION_UP(1),
    NAV_DIRECTION_DOWN(2),
    NAV_DIRECTION_LEFT(3),
    NAV_DIRECTION_RIGHT(4),
    UNRECOGNIZED(-1);

    public static final int NAV_DIRECTION_DOWN_VALUE = 2;
    public static final int NAV_DIRECTION_LEFT_VALUE = 3;
    public static final int NAV_DIRECTION_RIGHT_VALUE = 4;
    public static final int NAV_DIRECTION_UNKNOWN_VALUE = 0;
    public static final int NAV_DIRECTION_UP_VALUE = 1;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public NavDirection findValueByNumber(int i) {
            return NavDirection.forNumber(i);
        }
    };
    private final int value;

    public static NavDirection forNumber(int i) {
        if (i == 0) {
            return NAV_DIRECTION_UNKNOWN;
        }
        if (i == 1) {
            return NAV_DIRECTION_UP;
        }
        if (i == 2) {
            return NAV_DIRECTION_DOWN;
        }
        if (i == 3) {
            return NAV_DIRECTION_LEFT;
        }
        // Any number outside 0–4, including -1 (the value UNRECOGNIZED was built with), returns
        // null rather than UNRECOGNIZED.
        if (i != 4) {
            return null;
        }
        return NAV_DIRECTION_RIGHT;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return NavDirectionVerifier.INSTANCE;
    }

    @Deprecated
    public static NavDirection valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        // Because this throws, NavEvent.setDirection(UNRECOGNIZED) fails instead of storing -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static final class NavDirectionVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new NavDirectionVerifier();

        private NavDirectionVerifier() {
        }

        @Override
        public final boolean isInRange(int i) {
            // Accepts exactly 0 through 4, so 5 or -1 return false.
            return NavDirection.forNumber(i) != null;
        }
    }

    NavDirection(int i) {
        this.value = i;
    }
}
