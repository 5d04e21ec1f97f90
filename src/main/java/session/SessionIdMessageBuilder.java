package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionIdMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionIdMessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    /**
     * Writes to a SessionResponse, so this builder must wrap one or the cast fails.
     */
    public final void setSessionId(String str) {
        copyOnWrite();
        SessionResponse.setSessionId((SessionResponse) this.instance, str);
    }
}
