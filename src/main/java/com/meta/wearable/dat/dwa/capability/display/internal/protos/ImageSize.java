/*
 * Maps image size wire numbers 0 and 1 to constants, with UNRECOGNIZED for any other number. The
 * value map and the verifier both delegate to forNumber, so they accept exactly the same numbers.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.Internal;

public enum ImageSize implements Internal.EnumLite {
    IMAGE_ICON(0),
    IMAGE_FILL(1),
    UNRECOGNIZED(-1);

    public static final int IMAGE_FILL_VALUE = 1;
    public static final int IMAGE_ICON_VALUE = 0;
    private static final Internal.EnumLiteMap<ImageSize> internalValueMap = new Internal.EnumLiteMap<ImageSize>() {
        public ImageSize findValueByNumber(int i) {
            return ImageSize.forNumber(i);
        }
    };
    private final int value;

    /**
     * isInRange is true only for 0 and 1.
     */
    public static final class ImageSizeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ImageSizeVerifier();

        private ImageSizeVerifier() {
        }

        public final boolean isInRange(int i) {
            return ImageSize.forNumber(i) != null;
        }
    }

    @Deprecated
    public static ImageSize valueOf(int i) {
        return forNumber(i);
    }

    private ImageSize(int i) {
        this.value = i;
    }

    /**
     * Anything other than 0 or 1 yields null, so forNumber(2) and forNumber(-1) both return null
     * and the verifier reports them out of range.
     */
    public static ImageSize forNumber(int i) {
        if (i == 0) {
            return IMAGE_ICON;
        }
        if (i != 1) {
            return null;
        }
        return IMAGE_FILL;
    }

    public static Internal.EnumLiteMap<ImageSize> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ImageSizeVerifier.INSTANCE;
    }

    /**
     * Throws for UNRECOGNIZED rather than returning its -1 placeholder.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
