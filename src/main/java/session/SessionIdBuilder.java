package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionIdBuilder extends GeneratedMessageLite.Builder<SessionRequest, SessionIdBuilder>
        implements MessageLiteOrBuilder {

    // созданный класс SessionIdBuilder, используеться в сообщении для создание сообщения типа Session ID
    public final SessionIdBuilder setSessionId(String sessionId) {
        //вызывает метод, для отметки объекта для последующей записи
        copyOnWrite();
        //вызывает метод из класса SessionRequest, который устанавливает значение SessionId
        SessionRequest.setSessionId((SessionRequest)this.instance, sessionId);
        return this;
    }

    /**
     * defaultInstance must be a SessionRequest, because setSessionId casts the builder's instance
     * to it; copyOnWrite keeps that default unchanged.
     */
    public SessionIdBuilder(GeneratedMessageLite defaultInstance) {
        super((SessionRequest) defaultInstance);
    }
}
