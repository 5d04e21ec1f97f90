package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SessionIdRequest extends GeneratedMessageLite<SessionIdRequest, SessionRequestBuilder2>
        implements MessageLiteOrBuilder {
    private static final SessionIdRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    //Тип поля и номер
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private String sessionId_ = "";

    static {
        //Создание экземпляра при загрузке
        DEFAULT_INSTANCE = new SessionIdRequest();

        //регистрация дефолтного экземпляра
        GeneratedMessageLite.registerDefaultInstance(SessionIdRequest.class, DEFAULT_INSTANCE);
    }

    // установка значения в sessionId_
    public static void setSessionId(SessionIdRequest sessionIdRequest, String sessionId) {
        // проверка sessionIdRequest на null
        sessionIdRequest.getClass();
        // проверка sessionId на null
        sessionId.getClass();

        // задает значение sessionId_ равным значению sessionId
        sessionIdRequest.sessionId_ = sessionId;
    }

    // создает строитель для SessionIdRequest, значения задаются его методами
    public static SessionRequestBuilder2 newBuilder() {
        return (SessionRequestBuilder2) DEFAULT_INSTANCE.createBuilder();
    }


    // разбор сообщения из ByteBuffer
    public static SessionIdRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SessionIdRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    @Override
    //используеться для точной настройки и создание функционала сгенерированного класса сессии
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // используеться для проверки какой метод будет вызван
        switch (method) {
            //switch для обработки различных значений MethodToInvoke
            //создает новый экземпляр
            case NEW_MUTABLE_INSTANCE:
                return new SessionIdRequest();

            //создает строитель SessionRequestBuilder2
            case NEW_BUILDER:
                return new SessionRequestBuilder2(DEFAULT_INSTANCE);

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
                    synchronized (SessionIdRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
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
