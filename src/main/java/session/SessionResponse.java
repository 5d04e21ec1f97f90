package session;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class SessionResponse extends
        com.google.protobuf.GeneratedMessageLite<
                SessionResponse, SessionIdMessageBuilder> implements
        MessageLiteOrBuilder {
    private SessionResponse() {
        sessionId_ = "";
    }

    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private String sessionId_;
    /**
     * @return The sessionId.
     */
    public final String getSessionId() {
        return sessionId_;
    }

    /**
     * @param value The sessionId to set.
     */
    public static void setSessionId(SessionResponse instance,
            String value) {
        instance.getClass();
        value.getClass();
        instance.sessionId_ = value;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;

    /**
     * @return The status.
     */
    public final SessionStatus2 getStatus() {
        SessionStatus2 result;
        switch (status_) {
            case 0:
                result = SessionStatus2.SUCCESS;
                break;
            case 1:
                result = SessionStatus2.ERROR_REQUESTED_SESSION_NOT_AVAILABLE;
                break;
            default: result = null;
        }
        return result == null ? SessionStatus2.UNRECOGNIZED : result;
    }
    
    
    public static SessionIdMessageBuilder newBuilder() {
        return (SessionIdMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionResponse parseFromBuffer(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    @Override public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.
                    MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionResponse();
            case NEW_BUILDER:
                return new SessionIdMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000"
                                + "\u0000\u0001\u0208\u0002\f", new Object[] {
                                "sessionId_",
                                "status_",
                        });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SessionResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (SessionResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default: break;
        }
        throw new UnsupportedOperationException();
    }

    private volatile static Parser<SessionResponse> PARSER;
    private static final SessionResponse DEFAULT_INSTANCE;

    static {
        SessionResponse defaultInstance = new SessionResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SessionResponse.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
