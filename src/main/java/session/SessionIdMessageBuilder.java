/*
 * Builds SessionResponse messages. Its only setter copies the working message before the first
 * change, so messages already built keep their values, then hands the session ID to
 * SessionResponse.setSessionId.
 */
package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionIdMessageBuilder extends GeneratedMessageLite.Builder<SessionResponse, SessionIdMessageBuilder> implements MessageLiteOrBuilder {
    public SessionIdMessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super((SessionResponse) generatedMessageLite);
    }

    public final SessionIdMessageBuilder setSessionId(String str) {
        copyOnWrite();
        SessionResponse.setSessionId((SessionResponse) this.instance, str);
        return this;
    }
}
