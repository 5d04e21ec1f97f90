/*
 * Maps icon style wire numbers 0 to 2 to constants, with UNRECOGNIZED standing for any other
 * number read from a message. forNumber does the lookup, and the value map and the verifier both
 * delegate to it, so all three agree on which numbers are known.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum IconStyle implements Internal.EnumLite {
    ICON_STYLE_UNKNOWN(0),
    ICON_STYLE_FILLED(1),
    ICON_STYLE_OUTLINE(2),
    /**
     * The -1 here is a placeholder that getNumber refuses to return.
     */
    UNRECOGNIZED(-1);

    public static final int ICON_STYLE_FILLED_VALUE = 1;
    public static final int ICON_STYLE_OUTLINE_VALUE = 2;
    public static final int ICON_STYLE_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap<IconStyle> internalValueMap = new Internal.EnumLiteMap<IconStyle>() {
        public IconStyle findValueByNumber(int i) {
            return IconStyle.forNumber(i);
        }
    };
    private final int value;

    public static final class IconStyleVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new IconStyleVerifier();

        private IconStyleVerifier() {
        }

        public final boolean isInRange(int i) {
            return IconStyle.forNumber(i) != null;
        }
    }

    @Deprecated
    public static IconStyle valueOf(int i) {
        return forNumber(i);
    }

    private IconStyle(int i) {
        this.value = i;
    }

    /**
     * Returns null, not UNRECOGNIZED, for unknown numbers: forNumber(3) is null, and Icon.getStyle
     * turns that into UNRECOGNIZED while getStyleValue still returns 3.
     */
    public static IconStyle forNumber(int i) {
        if (i == 0) {
            return ICON_STYLE_UNKNOWN;
        }
        if (i == 1) {
            return ICON_STYLE_FILLED;
        }
        if (i != 2) {
            return null;
        }
        return ICON_STYLE_OUTLINE;
    }

    public static Internal.EnumLiteMap<IconStyle> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return IconStyleVerifier.INSTANCE;
    }

    /**
     * Throws for UNRECOGNIZED, so Icon.setStyle fails when it is passed that constant.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
