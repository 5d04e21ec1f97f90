package session;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class BundleSession extends GeneratedMessageLite<BundleSession, BundleSessionBuilder> implements MessageLiteOrBuilder {
    public static final int BUNDLE_IDENTIFIER_FIELD_NUMBER = 2;
    private static final BundleSession DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private String bundleIdentifier_ = "";
    private String sessionId_ = "";

    public static void setSessionId(BundleSession builder, String sessionId) {
        builder.getClass();
        sessionId.getClass();
        builder.sessionId_ = sessionId;
    }

    public static BundleSessionBuilder newBuilder() {
        return (BundleSessionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BundleSession parseFromBuffer(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (BundleSession) parseFrom(DEFAULT_INSTANCE, buffer);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object firstArg, Object secondArg) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BundleSession();
            case NEW_BUILDER:
                return new BundleSessionBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"sessionId_", "bundleIdentifier_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BundleSession.class) {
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
        BundleSession defaultInstance = new BundleSession();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BundleSession.class, defaultInstance);
    }
}
