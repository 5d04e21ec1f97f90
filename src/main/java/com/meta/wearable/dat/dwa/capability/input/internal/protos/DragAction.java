/*
 * Maps the drag codes 0 to 3 onto four action constants and back. Every path from number to
 * constant (valueOf, the value map and the verifier) calls forNumber, which yields null for
 * unknown codes. getNumber throws for UNRECOGNIZED rather than exposing its -1.
 */
package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum DragAction implements EnumLite {
    DRAG_ACTION_UNKNOWN(0),
    DRAG_ACTION_DOWN(1),
    DRAG_ACTION_MOVE(2),
    DRAG_ACTION_UP(3),
    /**
     * forNumber never produces this constant, not even for -1.
     */
    UNRECOGNIZED(-1);

    public static final int DRAG_ACTION_DOWN_VALUE = 1;
    public static final int DRAG_ACTION_MOVE_VALUE = 2;
    public static final int DRAG_ACTION_UNKNOWN_VALUE = 0;
    public static final int DRAG_ACTION_UP_VALUE = 3;
    private static final EnumLiteMap internalValueMap = new EnumLiteMap() {
        @Override
        public DragAction findValueByNumber(int i) {
            // Unknown numbers come back as null here, not as UNRECOGNIZED.
            return DragAction.forNumber(i);
        }
    };
    private final int value;

    public static final class DragActionVerifier implements EnumVerifier {
        static final EnumVerifier INSTANCE = new DragActionVerifier();

        private DragActionVerifier() {
        }

        @Override
        public final boolean isInRange(int i) {
            // Example: 2 is accepted, while 5 is rejected because forNumber returns null.
            return DragAction.forNumber(i) != null;
        }
    }

    @Deprecated
    public static DragAction valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Example: forNumber(3) skips the first three checks and returns UP; forNumber(-1) returns
     * null.
     */
    public static DragAction forNumber(int i) {
        if (i == 0) {
            return DRAG_ACTION_UNKNOWN;
        }
        if (i == 1) {
            return DRAG_ACTION_DOWN;
        }
        if (i == 2) {
            return DRAG_ACTION_MOVE;
        }
        if (i != 3) {
            return null;
        }
        return DRAG_ACTION_UP;
    }

    public static EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static EnumVerifier internalGetVerifier() {
        return DragActionVerifier.INSTANCE;
    }

    DragAction(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        // Writing -1 back would produce a code that forNumber cannot read.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
