/*
 * Builds BundleSession messages. Its setter copies the builder's working message on first write,
 * then stores the session ID through BundleSession's static setter, which rejects null with a
 * NullPointerException.
 */
package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BundleSessionBuilder extends GeneratedMessageLite.Builder<BundleSession, BundleSessionBuilder> implements MessageLiteOrBuilder {
    public BundleSessionBuilder(GeneratedMessageLite generatedMessageLite) {
        super((BundleSession) generatedMessageLite);
    }

    public final BundleSessionBuilder setSessionId(String str) {
        copyOnWrite();
        BundleSession.setSessionId((BundleSession) this.instance, str);
        return this;
    }
}
