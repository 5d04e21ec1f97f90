package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SessionDev extends GeneratedMessageLite<SessionDev, SessionDevBuilder> implements MessageLiteOrBuilder {
    private static final SessionDev DEFAULT_INSTANCE;
    public static final int IS_DEV_MODE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private boolean isDevMode_;
    private String sessionId_ = "";

    public static void setSessionId(SessionDev builder, String sessionId) {
        builder.getClass();
        builder.sessionId_ = sessionId;
    }

    public static SessionDevBuilder newBuilder() {
        return (SessionDevBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionDev parseFromBuffer(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (SessionDev) parseFrom(DEFAULT_INSTANCE, buffer);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionDev();
            case NEW_BUILDER:
                return new SessionDevBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0007", new Object[]{"sessionId_", "isDevMode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionDev.class) {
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

    static {
        SessionDev defaultInstance = new SessionDev();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SessionDev.class, defaultInstance);
    }
}
