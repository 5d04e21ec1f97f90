package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionDevBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionDevBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * copyOnWrite runs first, so the message this builder started from is never modified.
     */
    public final void setSessionId(String str) {
        copyOnWrite();
        SessionDev.setSessionId((SessionDev) this.instance, str);
    }
}
