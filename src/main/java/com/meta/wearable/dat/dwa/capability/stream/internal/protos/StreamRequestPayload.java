package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamRequestPayload extends GeneratedMessageLite<StreamRequestPayload, StreamRequestPayload.Builder> implements StreamRequestPayloadOrBuilder {
    private static final StreamRequestPayload DEFAULT_INSTANCE;
    private static volatile Parser<StreamRequestPayload> PARSER = null;
    public static final int STREAM_START_FIELD_NUMBER = 1;
    public static final int STREAM_STOP_FIELD_NUMBER = 2;
    private Object requestType_;
    private int requestTypeCase_ = 0;

    private StreamRequestPayload() {}

    public final RequestTypeCase getRequestTypeCase() {
        return RequestTypeCase.forNumber(this.requestTypeCase_);
    }

    private void clearRequestType() {
        this.requestTypeCase_ = 0;
        this.requestType_ = null;
    }

    public final boolean hasStreamStart() {
        return this.requestTypeCase_ == 1;
    }

    public final StreamStartRequest getStreamStart() {
        if (this.requestTypeCase_ == 1) {
            return (StreamStartRequest) this.requestType_;
        }
        return StreamStartRequest.getDefaultInstance();
    }

    private void setStreamStart(StreamStartRequest value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 1;
    }

    private void mergeStreamStart(StreamStartRequest value) {
        value.getClass();
        if (this.requestTypeCase_ == 1 && this.requestType_ != StreamStartRequest.getDefaultInstance()) {
            this.requestType_ = ((StreamStartRequest.Builder) StreamStartRequest.newBuilder((StreamStartRequest) this.requestType_).mergeFrom(value)).buildPartial();
        } else {
            this.requestType_ = value;
        }
        this.requestTypeCase_ = 1;
    }

    private void clearStreamStart() {
        if (this.requestTypeCase_ == 1) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    public final boolean hasStreamStop() {
        return this.requestTypeCase_ == 2;
    }

    public final StreamStopRequest getStreamStop() {
        if (this.requestTypeCase_ == 2) {
            return (StreamStopRequest) this.requestType_;
        }
        return StreamStopRequest.getDefaultInstance();
    }

    private void setStreamStop(StreamStopRequest value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 2;
    }

    private void mergeStreamStop(StreamStopRequest value) {
        value.getClass();
        if (this.requestTypeCase_ == 2 && this.requestType_ != StreamStopRequest.getDefaultInstance()) {
            this.requestType_ = ((StreamStopRequest.Builder) StreamStopRequest.newBuilder((StreamStopRequest) this.requestType_).mergeFrom(value)).buildPartial();
        } else {
            this.requestType_ = value;
        }
        this.requestTypeCase_ = 2;
    }

    private void clearStreamStop() {
        if (this.requestTypeCase_ == 2) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    public static StreamRequestPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamRequestPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamRequestPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamRequestPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamRequestPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamRequestPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamRequestPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamRequestPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamRequestPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamRequestPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamRequestPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamRequestPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StreamRequestPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public enum RequestTypeCase {
        STREAM_START(1),
        STREAM_STOP(2),
        REQUESTTYPE_NOT_SET(0);
        
        private final int value;

        RequestTypeCase(int value) {
            this.value = value;
        }

        public static RequestTypeCase forNumber(int value) {
            if (value == 0) {
                return REQUESTTYPE_NOT_SET;
            }
            if (value == 1) {
                return STREAM_START;
            }
            if (value != 2) {
                return null;
            }
            return STREAM_STOP;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the ordinals of GeneratedMessageLite.MethodToInvoke
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"requestType_", "requestTypeCase_", StreamStartRequest.class, StreamStopRequest.class});
            case 3:
                return new StreamRequestPayload();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<StreamRequestPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (StreamRequestPayload.class) {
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

    public static StreamRequestPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StreamRequestPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        StreamRequestPayload streamRequestPayload = new StreamRequestPayload();
        DEFAULT_INSTANCE = streamRequestPayload;
        GeneratedMessageLite.registerDefaultInstance(StreamRequestPayload.class, streamRequestPayload);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StreamRequestPayload, Builder> implements StreamRequestPayloadOrBuilder {
        private Builder() {
            super(StreamRequestPayload.DEFAULT_INSTANCE);
        }

        public final RequestTypeCase getRequestTypeCase() {
            return ((StreamRequestPayload) this.instance).getRequestTypeCase();
        }

        public final Builder clearRequestType() {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).clearRequestType();
            return this;
        }

        public final boolean hasStreamStart() {
            return ((StreamRequestPayload) this.instance).hasStreamStart();
        }

        public final StreamStartRequest getStreamStart() {
            return ((StreamRequestPayload) this.instance).getStreamStart();
        }

        public final Builder setStreamStart(StreamStartRequest value) {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).setStreamStart(value);
            return this;
        }

        public final Builder setStreamStart(StreamStartRequest.Builder builderForValue) {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).setStreamStart((StreamStartRequest) builderForValue.build());
            return this;
        }

        public final Builder mergeStreamStart(StreamStartRequest value) {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).mergeStreamStart(value);
            return this;
        }

        public final Builder clearStreamStart() {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).clearStreamStart();
            return this;
        }

        public final boolean hasStreamStop() {
            return ((StreamRequestPayload) this.instance).hasStreamStop();
        }

        public final StreamStopRequest getStreamStop() {
            return ((StreamRequestPayload) this.instance).getStreamStop();
        }

        public final Builder setStreamStop(StreamStopRequest value) {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).setStreamStop(value);
            return this;
        }

        public final Builder setStreamStop(StreamStopRequest.Builder builderForValue) {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).setStreamStop((StreamStopRequest) builderForValue.build());
            return this;
        }

        public final Builder mergeStreamStop(StreamStopRequest value) {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).mergeStreamStop(value);
            return this;
        }

        public final Builder clearStreamStop() {
            copyOnWrite();
            ((StreamRequestPayload) this.instance).clearStreamStop();
            return this;
        }
    }
}
