package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionStatusBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionStatusBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final void setSessionId(String value) {
        this.copyOnWrite();
        // A null value throws here, because setSessionId calls getClass on it.
        SessionStatus.setSessionId((SessionStatus) this.instance, value);
    }

    /**
     * Sets status back to SUCCESS, whose number is 0.
     */
    public final void clearStatus() {
        this.copyOnWrite();
        SessionStatus.resetStatus((SessionStatus) this.instance);
    }
}
