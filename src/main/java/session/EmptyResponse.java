package session;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class EmptyResponse extends
        com.google.protobuf.GeneratedMessageLite<
                EmptyResponse, EmptyResponse.Builder> implements
        MessageLiteOrBuilder {
    private EmptyResponse() {
    }
    private static final EmptyResponse DEFAULT_INSTANCE;
 

 
 
    public static void parseFromBuffer(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
  
    @Override public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.
                    MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyResponse();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<EmptyResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyResponse.class) {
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



    private volatile static Parser<EmptyResponse> PARSER;

    static {
        EmptyResponse defaultInstance = new EmptyResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                EmptyResponse.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    /** EmptyResponse has no fields, so its builder adds nothing. */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<EmptyResponse, Builder> {
        private Builder(EmptyResponse defaultInstance) {
            super(defaultInstance);
        }
    }
}
