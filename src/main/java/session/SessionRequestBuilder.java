package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * SessionReply.newBuilder returns this type, and setSessionId writes a SessionReply.
 */
public final class SessionRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionRequestBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final void setSessionId(String value) {
        // Copies before writing, so an already built message keeps its value.
        this.copyOnWrite();
        SessionReply.setSessionId((SessionReply) this.instance, value);
    }
}
