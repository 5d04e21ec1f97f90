package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionIdMessageBuilder2 extends GeneratedMessageLite.Builder<SessionIdMessage, SessionIdMessageBuilder2>
        implements MessageLiteOrBuilder {

    // устанавливает значение sessionId в сообщении SessionIdMessage
    public final SessionIdMessageBuilder2 setSessionId(String sessionId) {
        //вызывает метод, для отметки объекта для последующей записи
        copyOnWrite();
        //вызывает метод из класса SessionIdMessage, который устанавливает значение SessionId
        SessionIdMessage.setSessionId((SessionIdMessage) this.instance, sessionId);
        return this;
    }

    /**
     * defaultInstance must be a SessionIdMessage. setSessionId calls copyOnWrite first, so edits
     * land on this builder's copy, not the shared default.
     */
    public SessionIdMessageBuilder2(GeneratedMessageLite defaultInstance) {
        super((SessionIdMessage) defaultInstance);
    }
}
