package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechRequestPayload extends GeneratedMessageLite<SpeechRequestPayload, SpeechRequestPayload.Builder> implements SpeechRequestPayloadOrBuilder {
    /**
     * Protobuf type {@code SpeechRequestPayload}
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SpeechRequestPayload, Builder> implements SpeechRequestPayloadOrBuilder {
        private Builder() {
            super(SpeechRequestPayload.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        /**
         * <code>SpeechStartRequest speech_start = 1;</code>
         */
        public final Builder setSpeechStart(SpeechStartRequest.Builder builderForValue) {
            copyOnWrite();
            SpeechRequestPayload.setSpeechStartOf((SpeechRequestPayload) instance, (SpeechStartRequest) builderForValue.build());
            return this;
        }

        /**
         * <code>SpeechStartRequest speech_start = 1;</code>
         */
        public final Builder setSpeechStart(SpeechStartRequest value) {
            copyOnWrite();
            SpeechRequestPayload.setSpeechStartOf((SpeechRequestPayload) instance, value);
            return this;
        }

        /**
         * <code>SpeechStopRequest speech_stop = 2;</code>
         */
        public final Builder setSpeechStop(SpeechStopRequest.Builder builderForValue) {
            copyOnWrite();
            SpeechRequestPayload.setSpeechStopOf((SpeechRequestPayload) instance, (SpeechStopRequest) builderForValue.build());
            return this;
        }

        /**
         * <code>SpeechStopRequest speech_stop = 2;</code>
         */
        public final Builder setSpeechStop(SpeechStopRequest value) {
            copyOnWrite();
            SpeechRequestPayload.setSpeechStopOf((SpeechRequestPayload) instance, value);
            return this;
        }

        public final Builder clearRequestType() {
            copyOnWrite();
            SpeechRequestPayload.clearRequestTypeOf((SpeechRequestPayload) instance);
            return this;
        }

        /**
         * <code>SpeechStartRequest speech_start = 1;</code>
         */
        public final Builder clearSpeechStart() {
            copyOnWrite();
            SpeechRequestPayload.clearSpeechStartOf((SpeechRequestPayload) instance);
            return this;
        }

        /**
         * <code>SpeechStopRequest speech_stop = 2;</code>
         */
        public final Builder clearSpeechStop() {
            copyOnWrite();
            SpeechRequestPayload.clearSpeechStopOf((SpeechRequestPayload) instance);
            return this;
        }

        public final RequestTypeCase getRequestTypeCase() {
            return ((SpeechRequestPayload) instance).getRequestTypeCase();
        }

        /**
         * <code>SpeechStartRequest speech_start = 1;</code>
         */
        public final SpeechStartRequest getSpeechStart() {
            return ((SpeechRequestPayload) instance).getSpeechStart();
        }

        /**
         * <code>SpeechStopRequest speech_stop = 2;</code>
         */
        public final SpeechStopRequest getSpeechStop() {
            return ((SpeechRequestPayload) instance).getSpeechStop();
        }

        /**
         * <code>SpeechStartRequest speech_start = 1;</code>
         */
        public final boolean hasSpeechStart() {
            return ((SpeechRequestPayload) instance).hasSpeechStart();
        }

        /**
         * <code>SpeechStopRequest speech_stop = 2;</code>
         */
        public final boolean hasSpeechStop() {
            return ((SpeechRequestPayload) instance).hasSpeechStop();
        }

        /**
         * <code>SpeechStartRequest speech_start = 1;</code>
         */
        public final Builder mergeSpeechStart(SpeechStartRequest value) {
            copyOnWrite();
            SpeechRequestPayload.mergeSpeechStartOf((SpeechRequestPayload) instance, (SpeechStartRequest) value);
            return this;
        }

        /**
         * <code>SpeechStopRequest speech_stop = 2;</code>
         */
        public final Builder mergeSpeechStop(SpeechStopRequest value) {
            copyOnWrite();
            SpeechRequestPayload.mergeSpeechStopOf((SpeechRequestPayload) instance, (SpeechStopRequest) value);
            return this;
        }
    }

    public enum RequestTypeCase {
        SPEECH_START(1),
        SPEECH_STOP(2),
        REQUESTTYPE_NOT_SET(0);

        private final int value;

        private RequestTypeCase(int value) {
            this.value = value;
        }

        public static RequestTypeCase forNumber(int i) {
            switch (i) {
                case 0:
                    return REQUESTTYPE_NOT_SET;
                case 1:
                    return SPEECH_START;
                case 2:
                    return SPEECH_STOP;
                default:
                    return null;
            }
        }
    }

    public static void clearRequestTypeOf(SpeechRequestPayload speechRequestPayload) {
        speechRequestPayload.clearRequestType();
    }

    public static void clearSpeechStartOf(SpeechRequestPayload speechRequestPayload) {
        speechRequestPayload.clearSpeechStart();
    }

    public static void clearSpeechStopOf(SpeechRequestPayload speechRequestPayload) {
        speechRequestPayload.clearSpeechStop();
    }

    public static void mergeSpeechStartOf(SpeechRequestPayload speechRequestPayload, SpeechStartRequest speechStartRequest) {
        speechRequestPayload.mergeSpeechStart(speechStartRequest);
    }

    public static void mergeSpeechStopOf(SpeechRequestPayload speechRequestPayload, SpeechStopRequest speechStopRequest) {
        speechRequestPayload.mergeSpeechStop(speechStopRequest);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSpeechStartOf(SpeechRequestPayload speechRequestPayload, SpeechStartRequest speechStartRequest) {
        speechRequestPayload.setSpeechStart(speechStartRequest);
    }

    public static void setSpeechStopOf(SpeechRequestPayload speechRequestPayload, SpeechStopRequest speechStopRequest) {
        speechRequestPayload.setSpeechStop(speechStopRequest);
    }

    public static Builder newBuilder(SpeechRequestPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SpeechRequestPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object obj) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0", new Object[]{"requestType_", "requestTypeCase_", SpeechStartRequest.class, SpeechStopRequest.class});
            case 3:
                return new SpeechRequestPayload();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SpeechRequestPayload.class) {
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

    public static SpeechRequestPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private SpeechRequestPayload() {
    }

    public static SpeechRequestPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpeechRequestPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    private void clearRequestType() {
        this.requestTypeCase_ = 0;
        this.requestType_ = null;
    }

    private void mergeSpeechStart(SpeechStartRequest speechStartRequest) {
        speechStartRequest.getClass();
        if (this.requestTypeCase_ != 1 || this.requestType_ == SpeechStartRequest.getDefaultInstance()) {
            this.requestType_ = speechStartRequest;
        } else {
            this.requestType_ = ((SpeechStartRequest.Builder) SpeechStartRequest.newBuilder((SpeechStartRequest) this.requestType_).mergeFrom(speechStartRequest)).buildPartial();
        }
        this.requestTypeCase_ = 1;
    }

    private void mergeSpeechStop(SpeechStopRequest speechStopRequest) {
        speechStopRequest.getClass();
        if (this.requestTypeCase_ != 2 || this.requestType_ == SpeechStopRequest.getDefaultInstance()) {
            this.requestType_ = speechStopRequest;
        } else {
            this.requestType_ = ((SpeechStopRequest.Builder) SpeechStopRequest.newBuilder((SpeechStopRequest) this.requestType_).mergeFrom(speechStopRequest)).buildPartial();
        }
        this.requestTypeCase_ = 2;
    }

    public static SpeechRequestPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    private void setSpeechStart(SpeechStartRequest speechStartRequest) {
        speechStartRequest.getClass();
        this.requestType_ = speechStartRequest;
        this.requestTypeCase_ = 1;
    }

    private void setSpeechStop(SpeechStopRequest speechStopRequest) {
        speechStopRequest.getClass();
        this.requestType_ = speechStopRequest;
        this.requestTypeCase_ = 2;
    }

    public static SpeechRequestPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpeechRequestPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static SpeechRequestPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpeechRequestPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SpeechRequestPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SpeechRequestPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    private void clearSpeechStart() {
        if (this.requestTypeCase_ == 1) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    private void clearSpeechStop() {
        if (this.requestTypeCase_ == 2) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    static {
        SpeechRequestPayload speechRequestPayload = new SpeechRequestPayload();
        DEFAULT_INSTANCE = speechRequestPayload;
        GeneratedMessageLite.registerDefaultInstance(SpeechRequestPayload.class, speechRequestPayload);
    }

    public final RequestTypeCase getRequestTypeCase() {
        return RequestTypeCase.forNumber(this.requestTypeCase_);
    }

    public static SpeechRequestPayload parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SpeechRequestPayload parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    private static final SpeechRequestPayload DEFAULT_INSTANCE;
    private int requestTypeCase_ = 0;
    private Object requestType_;

    public static SpeechRequestPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;
    public static final int SPEECH_START_FIELD_NUMBER = 1;

    /**
     * <code>SpeechStartRequest speech_start = 1;</code>
     */
    public final SpeechStartRequest getSpeechStart() {
        if (this.requestTypeCase_ == 1) {
            return (SpeechStartRequest) this.requestType_;
        }
        return SpeechStartRequest.getDefaultInstance();
    }

    /**
     * <code>SpeechStartRequest speech_start = 1;</code>
     */
    public final boolean hasSpeechStart() {
        return this.requestTypeCase_ == 1;
    }

    public static final int SPEECH_STOP_FIELD_NUMBER = 2;

    /**
     * <code>SpeechStopRequest speech_stop = 2;</code>
     */
    public final SpeechStopRequest getSpeechStop() {
        if (this.requestTypeCase_ == 2) {
            return (SpeechStopRequest) this.requestType_;
        }
        return SpeechStopRequest.getDefaultInstance();
    }

    /**
     * <code>SpeechStopRequest speech_stop = 2;</code>
     */
    public final boolean hasSpeechStop() {
        return this.requestTypeCase_ == 2;
    }
}
