package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SessionRequest extends GeneratedMessageLite<SessionRequest, SessionIdBuilder> implements MessageLiteOrBuilder {
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private static final SessionRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private String sessionId_;

    static {
        SessionRequest sessionRequest = new SessionRequest();
        DEFAULT_INSTANCE = sessionRequest;
        GeneratedMessageLite.registerDefaultInstance(SessionRequest.class, sessionRequest);
    }

    public SessionRequest() {
        this.sessionId_ = "";
    }

    public static void setSessionId(SessionRequest message, String value) {
        message.getClass();
        value.getClass();
        message.sessionId_ = value;
    }

    public static SessionIdBuilder newBuilder() {
        return (SessionIdBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionRequest();
            case NEW_BUILDER:
                return new SessionIdBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"sessionId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionRequest.class) {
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getSessionId() {
        return this.sessionId_;
    }
}
