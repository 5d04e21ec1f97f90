package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SessionIdMessage extends GeneratedMessageLite<SessionIdMessage, SessionIdMessageBuilder2>
        implements MessageLiteOrBuilder {
    //переменная хранения дефолтного значения
    private static final SessionIdMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    //Тип поля и номер публичная и финальная
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    //значение sessionId, приватное и не финальное
    private String sessionId_ = "";

    static {
        //Создание экземпляра при загрузке
        DEFAULT_INSTANCE = new SessionIdMessage();

        //регистрация дефолтного экземпляра
        GeneratedMessageLite.registerDefaultInstance(SessionIdMessage.class, DEFAULT_INSTANCE);
    }

    // установка значения в sessionId_
    public static void setSessionId(SessionIdMessage sessionIdMessage, String sessionId) {
        // проверка sessionIdMessage на null
        sessionIdMessage.getClass();
        // задает значение sessionId_ равным значению sessionId
        sessionIdMessage.sessionId_ = sessionId;
    }

    // создает строитель для SessionIdMessage, значения задаются его методами
    public static SessionIdMessageBuilder2 newBuilder() {
        return (SessionIdMessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    // разбор сообщения из ByteBuffer
    public static SessionIdMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SessionIdMessage)parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    // используеться для точной настройки и создание функционала сгенерированного класса сессии
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // используеться для проверки какой метод будет вызван
        switch (method) {
            //switch для обработки различных значений MethodToInvoke
            //создает новый экземпляр
            case NEW_MUTABLE_INSTANCE:
                return new SessionIdMessage();
            //создает строитель SessionIdMessageBuilder2
            case NEW_BUILDER:
                return new SessionIdMessageBuilder2(DEFAULT_INSTANCE);
            //описание полей сообщения
            case BUILD_MESSAGE_INFO:
                // использует метод newMessageInfo  который принемает 3 пораметра
                //1 - это экземпляр defaultInstance
                //2 - бинарную информацию о объекте
                // 3 - массив объектов с именем полей
                Object[] objects = new Object[]{"sessionId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
            //Возвращает экземпляр дефолтный
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            //возвращает PARSER, создается при первом обращении
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized(SessionIdMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    // метод getSessionId, который возвращает текущее значение поля sessionId
    public final String getSessionId() {
        return this.sessionId_;
    }
}
