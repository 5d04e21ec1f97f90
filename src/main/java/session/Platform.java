/*
 * Protobuf-lite enum of platform values. Each constant carries its wire number, and UNRECOGNIZED
 * is -1.
 */
package session;

import com.google.protobuf.Internal;

public enum Platform implements Internal.EnumLite {
    PLATFORM_UNKNOWN(0),
    PLATFORM_IOS(1),
    PLATFORM_ANDROID(2),
    UNRECOGNIZED(-1);

    public final int number;

    Platform(int n) {
        this.number = n;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
