package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SessionResponse2 extends GeneratedMessageLite<SessionResponse2, SessionResponseBuilder> implements MessageLiteOrBuilder { // Класс сообщения ответа сессии, расширяет GeneratedMessageLite

    //переменная хранения дефолтного значения
    private static final SessionResponse2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER; // Парсер сообщения, создается при первом обращении

    //Тип поля и номер публичная и финальная
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    //поля сообщения, приватные и не финальные
    private int status_; // приватная переменная статуса int
    private String sessionId_ = ""; // приватная переменная sessionId String

    //Создание экземпляра при загрузке
    static {
        DEFAULT_INSTANCE = new SessionResponse2();

        //регистрация дефолтного экземпляра
        GeneratedMessageLite.registerDefaultInstance(SessionResponse2.class, DEFAULT_INSTANCE);
    }

    //устанавливает значение для поля session id с проверкой на null

    public static void setSessionId(SessionResponse2 sessionResponse2, String sessionId) {
        sessionResponse2.getClass();
        sessionId.getClass();
        sessionResponse2.sessionId_ = sessionId;
    }


    //сбрасывает статус в значение SUCCESS

    public static void clearStatus(SessionResponse2 sessionResponse) {
        sessionResponse.getClass();
        if (SessionStatus3.SUCCESS == SessionStatus3.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            sessionResponse.status_ = SessionStatus3.SUCCESS.number;
        }
    }

    //создает и возвращает новые билдеры поля для сессии.

    public static SessionResponseBuilder newBuilder() {
        return (SessionResponseBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    //используеться для превращение в байтов в объект для сессии

    public static SessionResponse2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SessionResponse2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    //используеться для точной настройки и создание функционала сгенерированного класса сессии

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1){
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                // создание ново экзепмляра
                return new SessionResponse2();
            // создание строителя для сессии
            case NEW_BUILDER:
                return new SessionResponseBuilder(DEFAULT_INSTANCE);
            // описание полей сообщения
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"sessionId_", "status_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\f", objects);
            // получение дефолотного значения возврат дефолтного значения
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
                // возврат парсера
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null){
                    // повторная проверка под блокировкой
                    synchronized (SessionResponse2.class) {
                        parser = PARSER;
                        if (parser == null){
                            // создание парсера
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                //сообщение всегда инициализировано
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        //возврат если ненайдено случаи
        throw new UnsupportedOperationException();
    }

    //ПОЛУЧЕНИЕ ЗНАЧЕНИЕ ПОЛЯ СЕССИЯ берет значение sesionId из сессии как строку
    public final String getSessionId() {
        return this.sessionId_;
    }

    //получение статуса сессии
    public final SessionStatus3 getStatus() {
        SessionStatus3 status;
        //создание переменно результата который нужен для хранения значения полня стутуса из сессии
        switch(this.status_) {
            case 0:
                status = SessionStatus3.SUCCESS; // сохранение в переменную
                break;
            case 1:
                status = SessionStatus3.ERROR_INVALID_SESSION_STATE;
                break;
            case 2:
                status = SessionStatus3.ERROR_REQUESTED_SESSION_NOT_AVAILABLE;
                break;
            default:
                status = null;
        }

        SessionStatus3 result = status;
        return result == null ? SessionStatus3.UNRECOGNIZED : result;
    }
}
