package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SessionReply extends GeneratedMessageLite<SessionReply, SessionRequestBuilder> implements MessageLiteOrBuilder {
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private static final SessionReply DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private String sessionId_;

    static {
        SessionReply sessionReply = new SessionReply();
        DEFAULT_INSTANCE = sessionReply;
        GeneratedMessageLite.registerDefaultInstance(SessionReply.class, sessionReply);
    }

    public SessionReply() {
        this.sessionId_ = "";
    }

    public static void setSessionId(SessionReply message, String value) {
        message.getClass();
        message.sessionId_ = value;
    }

    public static SessionRequestBuilder newBuilder() {
        return (SessionRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SessionReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionReply();
            case NEW_BUILDER:
                return new SessionRequestBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"sessionId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionReply.class) {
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
