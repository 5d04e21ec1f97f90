package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionResponseBuilder extends GeneratedMessageLite.Builder<SessionResponse2, SessionResponseBuilder>
        implements MessageLiteOrBuilder {

    // строитель для SessionResponse2

    //устанавливает значение session Id
    public final SessionResponseBuilder setSessionId(String sessionId) {
        //вызывает метод, для отметки объекта для последующей записи
        copyOnWrite();
        //вызывает метод из класса SessionResponse2, который устанавливает значение SessionId
        SessionResponse2.setSessionId((SessionResponse2)this.instance, sessionId);
        return this;
    }

    //Очищает статус

    public final SessionResponseBuilder clearStatus() {
        // copyOnWrite must run first so the reset goes to this builder's own copy and never to the
        // shared default instance.
        copyOnWrite();
        // Clearing stores SUCCESS, number 0.
        SessionResponse2.clearStatus((SessionResponse2)this.instance);
        return this;
    }

    public SessionResponseBuilder(GeneratedMessageLite defaultInstance) {
        super((SessionResponse2) defaultInstance);
    }
}
