/*
 * Builds DwaStatus messages. Each method copies the working message on first write, so messages
 * already built keep their values, then forwards to DwaStatus's static setter for one field.
 */
package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DwaStatusBuilder extends GeneratedMessageLite.Builder<DwaStatus, DwaStatusBuilder> implements MessageLiteOrBuilder {
    public DwaStatusBuilder(GeneratedMessageLite generatedMessageLite) {
        super((DwaStatus) generatedMessageLite);
    }

    /**
     * The enum setters here throw an IllegalArgumentException for UNRECOGNIZED, because it has no
     * wire number.
     */
    public final DwaStatusBuilder setDwaCompatibilityStatus(DwaCompatibility dwaCompatibility) {
        copyOnWrite();
        DwaStatus.setDwaCompatibilityStatus((DwaStatus) this.instance, dwaCompatibility);
        return this;
    }

    public final DwaStatusBuilder setDwaLaunchStatus(DwaLaunchState dwaLaunchState) {
        copyOnWrite();
        DwaStatus.setDwaLaunchStatus((DwaStatus) this.instance, dwaLaunchState);
        return this;
    }

    /**
     * Sets the version code to 1, not 0, and returns nothing, so it ends a call chain.
     */
    public final void resetDwaVersionCode() {
        copyOnWrite();
        DwaStatus.resetDwaVersionCode((DwaStatus) this.instance);
    }

    /**
     * DwaStatus rejects a null name with a NullPointerException; the same holds for the session
     * ID.
     */
    public final DwaStatusBuilder setDwaVersionName(String str) {
        copyOnWrite();
        DwaStatus.setDwaVersionName((DwaStatus) this.instance, str);
        return this;
    }

    public final DwaStatusBuilder setSessionId(String str) {
        copyOnWrite();
        DwaStatus.setSessionId((DwaStatus) this.instance, str);
        return this;
    }

    public final DwaStatusBuilder setStatus(SessionStatusCode sessionStatusCode) {
        copyOnWrite();
        DwaStatus.setStatus((DwaStatus) this.instance, sessionStatusCode);
        return this;
    }
}
