package session;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import common.EmptyMessageBuilder;

import java.nio.ByteBuffer;

public final class EmptyMessage extends
        com.google.protobuf.GeneratedMessageLite<
                EmptyMessage, EmptyMessageBuilder> implements
        MessageLiteOrBuilder {
    private EmptyMessage() {
    }
 
 
    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }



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
                return new EmptyMessage();
            case NEW_BUILDER:
                return new EmptyMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<EmptyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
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



    private volatile static Parser<EmptyMessage> PARSER;

    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        EmptyMessage defaultInstance = new EmptyMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                EmptyMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
