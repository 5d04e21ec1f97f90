package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BundleSessionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BundleSessionBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * A null id throws NullPointerException, and copyOnWrite keeps the source message unchanged.
     */
    public final void setSessionId(String str) {
        copyOnWrite();
        BundleSession.setSessionId((BundleSession) this.instance, str);
    }
}
