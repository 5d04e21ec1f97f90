/*
 * Protobuf-lite builder for SessionStatus messages. Each method copies the instance on write,
 * delegates to a static SessionStatus helper, and returns this for chaining.
 */
package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionStatusBuilder extends GeneratedMessageLite.Builder<SessionStatus, SessionStatusBuilder> implements MessageLiteOrBuilder {
    public SessionStatusBuilder(GeneratedMessageLite message) {
        super((SessionStatus) message);
    }

    public final SessionStatusBuilder setSessionId(String value) {
        this.copyOnWrite();
        SessionStatus.setSessionId((SessionStatus) this.instance, value);
        return this;
    }

    /**
     * resetStatus stores the number of SUCCESS, so status_ becomes 0 and getStatus returns
     * SUCCESS.
     */
    public final SessionStatusBuilder clearStatus() {
        this.copyOnWrite();
        SessionStatus.resetStatus((SessionStatus) this.instance);
        return this;
    }
}
