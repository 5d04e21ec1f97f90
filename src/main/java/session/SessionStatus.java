package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

/**
 * Represent the status of a particular session.
 */
public final class SessionStatus extends GeneratedMessageLite<SessionStatus, SessionStatusBuilder> implements MessageLiteOrBuilder {
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 2;
    private static final SessionStatus DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private String sessionId_;
    private int status_;

    static {
        SessionStatus sessionStatus = new SessionStatus();
        DEFAULT_INSTANCE = sessionStatus;
        GeneratedMessageLite.registerDefaultInstance(SessionStatus.class, sessionStatus);
    }

    public SessionStatus() {
        this.sessionId_ = "";
    }

    public static void setSessionId(SessionStatus message, String value) {
        message.getClass();
        value.getClass();
        message.sessionId_ = value;
    }

    public static void resetStatus(SessionStatus message) {
        message.getClass();
        SessionResult result = SessionResult.UNRECOGNIZED;
        SessionResult result2 = SessionResult.SUCCESS;
        if (result2 != result) {
            message.status_ = result2.number;
        } else {
            result2.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static SessionStatusBuilder newBuilder() {
        return (SessionStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (SessionStatus) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionStatus();
            case NEW_BUILDER:
                return new SessionStatusBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f", new Object[]{"sessionId_", "status_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionStatus.class) {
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

    public final SessionResult getStatus() {
        int n = this.status_;
        SessionResult result = n != 0 ? (n != 1 ? (n != 2 ? null : SessionResult.ERROR_REQUESTED_SESSION_NOT_AVAILABLE) : SessionResult.ERROR_INVALID_SESSION_STATE) : SessionResult.SUCCESS;
        if (result == null) {
            result = SessionResult.UNRECOGNIZED;
        }
        return result;
    }
}
