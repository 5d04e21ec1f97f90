/*
 * Builds SessionDev messages. setSessionId copies the working message on first write, stores the
 * string through SessionDev's static setter and returns this builder for chaining.
 */
package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionDevBuilder extends GeneratedMessageLite.Builder<SessionDev, SessionDevBuilder> implements MessageLiteOrBuilder {
    public SessionDevBuilder(GeneratedMessageLite generatedMessageLite) {
        super((SessionDev) generatedMessageLite);
    }

    public final SessionDevBuilder setSessionId(String str) {
        copyOnWrite();
        SessionDev.setSessionId((SessionDev) this.instance, str);
        return this;
    }
}
