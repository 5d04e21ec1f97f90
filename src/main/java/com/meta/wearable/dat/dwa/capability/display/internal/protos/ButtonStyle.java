/*
 * Maps the wire numbers 0, 1 and 2 to three button styles for protobuf-lite enum fields, with
 * UNRECOGNIZED covering any other number read from the wire.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum ButtonStyle implements Internal.EnumLite {
    BUTTON_PRIMARY(0),
    BUTTON_SECONDARY(1),
    BUTTON_OUTLINE(2),
    UNRECOGNIZED(-1);

    public static final int BUTTON_OUTLINE_VALUE = 2;
    public static final int BUTTON_PRIMARY_VALUE = 0;
    public static final int BUTTON_SECONDARY_VALUE = 1;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap<ButtonStyle>() {
        @Override
        public ButtonStyle findValueByNumber(int i) {
            return ButtonStyle.forNumber(i);
        }
    };
    private final int value;

    public static final class ButtonStyleVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ButtonStyleVerifier();

        private ButtonStyleVerifier() {
        }

        /**
         * True only for 0, 1 and 2, because forNumber returns null for every other number,
         * including -1.
         */
        public final boolean isInRange(int i) {
            return ButtonStyle.forNumber(i) != null;
        }
    }

    ButtonStyle(int i) {
        this.value = i;
    }

    /**
     * Returns null for any number outside 0 to 2 (5 gives null), and both the value map and the
     * verifier rely on that null to reject unknown numbers.
     */
    public static ButtonStyle forNumber(int i) {
        if (i == 0) {
            return BUTTON_PRIMARY;
        }
        if (i == 1) {
            return BUTTON_SECONDARY;
        }
        if (i != 2) {
            return null;
        }
        return BUTTON_OUTLINE;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ButtonStyleVerifier.INSTANCE;
    }

    /**
     * Same as forNumber, including the null result for unknown numbers.
     */
    @Deprecated
    public static ButtonStyle valueOf(int i) {
        return forNumber(i);
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for its -1 throws instead of returning it.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
