/*
 * Despite its name, this protobuf-lite builder produces SessionReply messages. setSessionId copies
 * the instance on write, then stores the value through SessionReply.setSessionId.
 */
package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionRequestBuilder extends GeneratedMessageLite.Builder<SessionReply, SessionRequestBuilder> implements MessageLiteOrBuilder {
    public SessionRequestBuilder(GeneratedMessageLite message) {
        super((SessionReply) message);
    }

    public final SessionRequestBuilder setSessionId(String value) {
        this.copyOnWrite();
        SessionReply.setSessionId((SessionReply) this.instance, value);
        return this;
    }
}
