package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamStopResponse extends GeneratedMessageLite<StreamStopResponse, StreamStopResponse.Builder> implements StreamStopResponseOrBuilder {
    private static final StreamStopResponse DEFAULT_INSTANCE;
    private static volatile Parser<StreamStopResponse> PARSER = null;
    public static final int STOPPED_FIELD_NUMBER = 1;
    private boolean stopped_;

    public static final class Builder extends GeneratedMessageLite.Builder<StreamStopResponse, Builder> implements StreamStopResponseOrBuilder {
        private Builder() {
            super(StreamStopResponse.DEFAULT_INSTANCE);
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearStopped() {
            copyOnWrite();
            ((StreamStopResponse) this.instance).clearStopped();
            return this;
        }

        public final boolean getStopped() {
            return ((StreamStopResponse) this.instance).getStopped();
        }

        public final Builder setStopped(boolean value) {
            copyOnWrite();
            ((StreamStopResponse) this.instance).setStopped(value);
            return this;
        }
    }

    static {
        StreamStopResponse streamStopResponse = new StreamStopResponse();
        DEFAULT_INSTANCE = streamStopResponse;
        GeneratedMessageLite.registerDefaultInstance(StreamStopResponse.class, streamStopResponse);
    }

    public static StreamStopResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StreamStopResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StreamStopResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static StreamStopResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStopResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStopResponse parseFrom(ByteString input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStopResponse parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStopResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStopResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStopResponse parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStopResponse parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamStopResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamStopResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamStopResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamStopResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<StreamStopResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private StreamStopResponse() {
    }

    private void clearStopped() {
        this.stopped_ = false;
    }

    private void setStopped(boolean value) {
        this.stopped_ = value;
    }

    public final boolean getStopped() {
        return this.stopped_;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"stopped_"});
            case 3:
                return new StreamStopResponse();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StreamStopResponse> tp = PARSER;
                if (tp == null) {
                    synchronized (StreamStopResponse.class) {
                        tp = PARSER;
                        if (tp == null) {
                            tp = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = tp;
                        }
                    }
                }
                return tp;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
