package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStartRequest extends GeneratedMessageLite<StreamStartRequest, StreamStartRequest.Builder> implements StreamStartRequestOrBuilder {
    private static final StreamStartRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;

    private StreamStartRequest() {}

    public static StreamStartRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StreamStartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (StreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartRequest parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartRequest parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStartRequest parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartRequest parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamStartRequest)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartRequest parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStartRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (StreamStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStartRequest parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamStartRequest)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StreamStartRequest streamStartRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(streamStartRequest);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new StreamStartRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StreamStartRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        StreamStartRequest streamStartRequest = new StreamStartRequest();
        DEFAULT_INSTANCE = streamStartRequest;
        GeneratedMessageLite.registerDefaultInstance(StreamStartRequest.class, streamStartRequest);
    }

    public static StreamStartRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<StreamStartRequest, Builder> implements StreamStartRequestOrBuilder {
        private Builder() {
            super(StreamStartRequest.defaultInstance());
        }

        public Builder(int i) {
            this();
        }
    }
}
