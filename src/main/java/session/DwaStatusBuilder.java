package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Each setter calls copyOnWrite first, so edits never land on the message this builder started
 * from or has already built.
 */
public final class DwaStatusBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DwaStatusBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void setDwaCompatibilityStatus(DwaCompatibility dwaCompatibility) {
        copyOnWrite();
        DwaStatus.setDwaCompatibilityStatus((DwaStatus) this.instance, dwaCompatibility);
    }

    public final void setDwaLaunchStatus(DwaLaunchState dwaLaunchState) {
        copyOnWrite();
        DwaStatus.setDwaLaunchStatus((DwaStatus) this.instance, dwaLaunchState);
    }

    /**
     * Sets the version code to 1, not 0.
     */
    public final void resetDwaVersionCode() {
        copyOnWrite();
        DwaStatus.resetDwaVersionCode((DwaStatus) this.instance);
    }

    public final void setDwaVersionName(String str) {
        copyOnWrite();
        DwaStatus.setDwaVersionName((DwaStatus) this.instance, str);
    }

    public final void setSessionId(String str) {
        copyOnWrite();
        DwaStatus.setSessionId((DwaStatus) this.instance, str);
    }

    /**
     * Passing UNRECOGNIZED throws IllegalArgumentException, as do the other enum setters.
     */
    public final void setStatus(SessionStatusCode sessionStatusCode) {
        copyOnWrite();
        DwaStatus.setStatus((DwaStatus) this.instance, sessionStatusCode);
    }
}
