package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StreamResponsePayload extends GeneratedMessageLite<StreamResponsePayload, StreamResponsePayload.Builder> implements StreamResponsePayloadOrBuilder {
    private static final StreamResponsePayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int STREAM_START_FIELD_NUMBER = 1;
    public static final int STREAM_STOP_FIELD_NUMBER = 2;
    private Object responseType_;
    private int responseTypeCase_ = 0;

    public enum ResponseTypeCase {
        STREAM_START(1),
        STREAM_STOP(2),
        RESPONSETYPE_NOT_SET(0);

        private final int value;

        private ResponseTypeCase(int value) {
            this.value = value;
        }

        public static ResponseTypeCase forNumber(int value) {
            if (value == 0) {
                return RESPONSETYPE_NOT_SET;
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

    private StreamResponsePayload() {}

    public final ResponseTypeCase getResponseTypeCase() {
        return ResponseTypeCase.forNumber(this.responseTypeCase_);
    }

    private void clearResponseType() {
        this.responseTypeCase_ = 0;
        this.responseType_ = null;
    }

    public final boolean hasStreamStart() {
        return this.responseTypeCase_ == 1;
    }

    public final StreamStartResponse getStreamStart() {
        return this.responseTypeCase_ == 1
                ? (StreamStartResponse) this.responseType_
                : StreamStartResponse.getDefaultInstance();
    }

    private void setStreamStart(StreamStartResponse streamStartResponse) {
        streamStartResponse.getClass();
        this.responseType_ = streamStartResponse;
        this.responseTypeCase_ = 1;
    }

    private void mergeStreamStart(StreamStartResponse streamStartResponse) {
        streamStartResponse.getClass();
        if (this.responseTypeCase_ != 1
                || this.responseType_ == StreamStartResponse.getDefaultInstance()) {
            this.responseType_ = streamStartResponse;
        } else {
            this.responseType_ =
                    ((StreamStartResponse.Builder)
                                    StreamStartResponse.newBuilder(
                                            (StreamStartResponse) this.responseType_)
                            .mergeFrom(streamStartResponse)).buildPartial();
        }
        this.responseTypeCase_ = 1;
    }

    private void clearStreamStart() {
        if (this.responseTypeCase_ == 1) {
            this.responseTypeCase_ = 0;
            this.responseType_ = null;
        }
    }

    public final boolean hasStreamStop() {
        return this.responseTypeCase_ == 2;
    }

    public final StreamStopResponse getStreamStop() {
        return this.responseTypeCase_ == 2
                ? (StreamStopResponse) this.responseType_
                : StreamStopResponse.getDefaultInstance();
    }

    private void setStreamStop(StreamStopResponse streamStopResponse) {
        streamStopResponse.getClass();
        this.responseType_ = streamStopResponse;
        this.responseTypeCase_ = 2;
    }

    private void mergeStreamStop(StreamStopResponse streamStopResponse) {
        streamStopResponse.getClass();
        if (this.responseTypeCase_ != 2
                || this.responseType_ == StreamStopResponse.getDefaultInstance()) {
            this.responseType_ = streamStopResponse;
        } else {
            this.responseType_ =
                    ((StreamStopResponse.Builder)
                                    StreamStopResponse.newBuilder(
                                            (StreamStopResponse) this.responseType_)
                            .mergeFrom(streamStopResponse)).buildPartial();
        }
        this.responseTypeCase_ = 2;
    }

    private void clearStreamStop() {
        if (this.responseTypeCase_ == 2) {
            this.responseTypeCase_ = 0;
            this.responseType_ = null;
        }
    }

    // Static accessors used by the Builder to mutate its instance.
    public static void clearResponseTypeOf(StreamResponsePayload payload) {
        payload.clearResponseType();
    }

    public static void clearStreamStartOf(StreamResponsePayload payload) {
        payload.clearStreamStart();
    }

    public static void clearStreamStopOf(StreamResponsePayload payload) {
        payload.clearStreamStop();
    }

    public static void mergeStreamStartOf(StreamResponsePayload payload, StreamStartResponse response) {
        payload.mergeStreamStart(response);
    }

    public static void mergeStreamStopOf(StreamResponsePayload payload, StreamStopResponse response) {
        payload.mergeStreamStop(response);
    }

    public static void setStreamStartOf(StreamResponsePayload payload, StreamStartResponse response) {
        payload.setStreamStart(response);
    }

    public static void setStreamStopOf(StreamResponsePayload payload, StreamStopResponse response) {
        payload.setStreamStop(response);
    }

    public static StreamResponsePayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StreamResponsePayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (StreamResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamResponsePayload parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamResponsePayload)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamResponsePayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (StreamResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamResponsePayload parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamResponsePayload)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamResponsePayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StreamResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StreamResponsePayload parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamResponsePayload)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StreamResponsePayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamResponsePayload parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamResponsePayload)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamResponsePayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (StreamResponsePayload)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamResponsePayload parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamResponsePayload)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StreamResponsePayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (StreamResponsePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StreamResponsePayload parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StreamResponsePayload)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(StreamResponsePayload streamResponsePayload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(streamResponsePayload);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke,
            Object arg0,
            Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects =
                        new Object[] {
                            "responseType_",
                            "responseTypeCase_",
                            StreamStartResponse.class,
                            StreamStopResponse.class
                        };
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000",
                        objects);
            case 3:
                return new StreamResponsePayload();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StreamResponsePayload.class) {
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
        StreamResponsePayload streamResponsePayload = new StreamResponsePayload();
        DEFAULT_INSTANCE = streamResponsePayload;
        GeneratedMessageLite.registerDefaultInstance(
                StreamResponsePayload.class, streamResponsePayload);
    }

    public static StreamResponsePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<StreamResponsePayload, Builder> implements StreamResponsePayloadOrBuilder {
        private Builder() {
            super(StreamResponsePayload.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder setStreamStart(StreamStartResponse value) {
            copyOnWrite();
            StreamResponsePayload.setStreamStartOf(
                    (StreamResponsePayload) this.instance, value);
            return this;
        }

        public final Builder setStreamStart(StreamStartResponse.Builder builderForValue) {
            copyOnWrite();
            StreamResponsePayload.setStreamStartOf(
                    (StreamResponsePayload) this.instance, (StreamStartResponse)
                            builderForValue.build());
            return this;
        }

        public final Builder mergeStreamStart(StreamStartResponse value) {
            copyOnWrite();
            StreamResponsePayload.mergeStreamStartOf(
                    (StreamResponsePayload) this.instance, value);
            return this;
        }

        public final Builder clearStreamStart() {
            copyOnWrite();
            StreamResponsePayload.clearStreamStartOf(
                    (StreamResponsePayload) this.instance);
            return this;
        }

        public final Builder setStreamStop(StreamStopResponse value) {
            copyOnWrite();
            StreamResponsePayload.setStreamStopOf(
                    (StreamResponsePayload) this.instance, value);
            return this;
        }

        public final Builder setStreamStop(StreamStopResponse.Builder builderForValue) {
            copyOnWrite();
            StreamResponsePayload.setStreamStopOf(
                    (StreamResponsePayload) this.instance, (StreamStopResponse)
                            builderForValue.build());
            return this;
        }

        public final Builder mergeStreamStop(StreamStopResponse value) {
            copyOnWrite();
            StreamResponsePayload.mergeStreamStopOf(
                    (StreamResponsePayload) this.instance, value);
            return this;
        }

        public final Builder clearStreamStop() {
            copyOnWrite();
            StreamResponsePayload.clearStreamStopOf(
                    (StreamResponsePayload) this.instance);
            return this;
        }

        public final Builder clearResponseType() {
            copyOnWrite();
            StreamResponsePayload.clearResponseTypeOf(
                    (StreamResponsePayload) this.instance);
            return this;
        }

        public final ResponseTypeCase getResponseTypeCase() {
            return ((StreamResponsePayload) this.instance).getResponseTypeCase();
        }

        public final StreamStartResponse getStreamStart() {
            return ((StreamResponsePayload) this.instance).getStreamStart();
        }

        public final StreamStopResponse getStreamStop() {
            return ((StreamResponsePayload) this.instance).getStreamStop();
        }

        public final boolean hasStreamStart() {
            return ((StreamResponsePayload) this.instance).hasStreamStart();
        }

        public final boolean hasStreamStop() {
            return ((StreamResponsePayload) this.instance).hasStreamStop();
        }
    }
}
