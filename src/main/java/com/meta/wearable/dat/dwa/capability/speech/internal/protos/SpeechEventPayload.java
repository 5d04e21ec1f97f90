package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechEventPayload extends GeneratedMessageLite<SpeechEventPayload, SpeechEventPayload.Builder> implements SpeechEventPayloadOrBuilder {
    /**
     * Protobuf type {@code SpeechEventPayload}
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SpeechEventPayload, Builder> implements SpeechEventPayloadOrBuilder {
        private Builder() {
            super(SpeechEventPayload.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        /**
         * <code>SpeechEvent speech_event = 1;</code>
         */
        public final Builder setSpeechEvent(SpeechEvent.Builder builderForValue) {
            copyOnWrite();
            SpeechEventPayload.setSpeechEventOf((SpeechEventPayload) instance, (SpeechEvent) builderForValue.build());
            return this;
        }

        /**
         * <code>SpeechEvent speech_event = 1;</code>
         */
        public final Builder setSpeechEvent(SpeechEvent value) {
            copyOnWrite();
            SpeechEventPayload.setSpeechEventOf((SpeechEventPayload) instance, (SpeechEvent) value);
            return this;
        }

        public final Builder clearEventType() {
            copyOnWrite();
            SpeechEventPayload.clearEventTypeOf((SpeechEventPayload) instance);
            return this;
        }

        /**
         * <code>SpeechEvent speech_event = 1;</code>
         */
        public final Builder clearSpeechEvent() {
            copyOnWrite();
            SpeechEventPayload.clearSpeechEventOf((SpeechEventPayload) instance);
            return this;
        }

        public final EventTypeCase getEventTypeCase() {
            return ((SpeechEventPayload) instance).getEventTypeCase();
        }

        /**
         * <code>SpeechEvent speech_event = 1;</code>
         */
        public final SpeechEvent getSpeechEvent() {
            return ((SpeechEventPayload) instance).getSpeechEvent();
        }

        /**
         * <code>SpeechEvent speech_event = 1;</code>
         */
        public final boolean hasSpeechEvent() {
            return ((SpeechEventPayload) instance).hasSpeechEvent();
        }

        /**
         * <code>SpeechEvent speech_event = 1;</code>
         */
        public final Builder mergeSpeechEvent(SpeechEvent value) {
            copyOnWrite();
            SpeechEventPayload.mergeSpeechEventOf((SpeechEventPayload) instance, (SpeechEvent) value);
            return this;
        }
    }

    public enum EventTypeCase {
        SPEECH_EVENT(1),
        EVENTTYPE_NOT_SET(0);

        private final int value;

        private EventTypeCase(int value) {
            this.value = value;
        }

        public static EventTypeCase forNumber(int i) {
            switch (i) {
                case 0:
                    return EVENTTYPE_NOT_SET;
                case 1:
                    return SPEECH_EVENT;
                default:
                    return null;
            }
        }
    }

    public static void clearEventTypeOf(SpeechEventPayload speechEventPayload) {
        speechEventPayload.clearEventType();
    }

    public static void clearSpeechEventOf(SpeechEventPayload speechEventPayload) {
        speechEventPayload.clearSpeechEvent();
    }

    public static void mergeSpeechEventOf(SpeechEventPayload speechEventPayload, SpeechEvent speechEvent) {
        speechEventPayload.mergeSpeechEvent(speechEvent);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSpeechEventOf(SpeechEventPayload speechEventPayload, SpeechEvent speechEvent) {
        speechEventPayload.setSpeechEvent(speechEvent);
    }

    public static Builder newBuilder(SpeechEventPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SpeechEventPayload defaultInstance() {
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\u0001\0\u0001\u0001\u0001\0\0\0\u0001<\0", new Object[]{"eventType_", "eventTypeCase_", SpeechEvent.class});
            case 3:
                return new SpeechEventPayload();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SpeechEventPayload.class) {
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

    public static SpeechEventPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private SpeechEventPayload() {
    }

    public static SpeechEventPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SpeechEventPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    private void clearEventType() {
        this.eventTypeCase_ = 0;
        this.eventType_ = null;
    }

    private void mergeSpeechEvent(SpeechEvent speechEvent) {
        speechEvent.getClass();
        if (this.eventTypeCase_ != 1 || this.eventType_ == SpeechEvent.getDefaultInstance()) {
            this.eventType_ = speechEvent;
        } else {
            this.eventType_ = ((SpeechEvent.Builder) SpeechEvent.newBuilder((SpeechEvent) this.eventType_).mergeFrom(speechEvent)).buildPartial();
        }
        this.eventTypeCase_ = 1;
    }

    public static SpeechEventPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    private void setSpeechEvent(SpeechEvent speechEvent) {
        speechEvent.getClass();
        this.eventType_ = speechEvent;
        this.eventTypeCase_ = 1;
    }

    public static SpeechEventPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SpeechEventPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static SpeechEventPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpeechEventPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SpeechEventPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SpeechEventPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    private void clearSpeechEvent() {
        if (this.eventTypeCase_ == 1) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    static {
        SpeechEventPayload speechEventPayload = new SpeechEventPayload();
        DEFAULT_INSTANCE = speechEventPayload;
        GeneratedMessageLite.registerDefaultInstance(SpeechEventPayload.class, speechEventPayload);
    }

    public final EventTypeCase getEventTypeCase() {
        return EventTypeCase.forNumber(this.eventTypeCase_);
    }

    public static SpeechEventPayload parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SpeechEventPayload parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    private static final SpeechEventPayload DEFAULT_INSTANCE;
    private int eventTypeCase_ = 0;
    private Object eventType_;

    public static SpeechEventPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;
    public static final int SPEECH_EVENT_FIELD_NUMBER = 1;

    /**
     * <code>SpeechEvent speech_event = 1;</code>
     */
    public final SpeechEvent getSpeechEvent() {
        if (this.eventTypeCase_ == 1) {
            return (SpeechEvent) this.eventType_;
        }
        return SpeechEvent.getDefaultInstance();
    }

    /**
     * <code>SpeechEvent speech_event = 1;</code>
     */
    public final boolean hasSpeechEvent() {
        return this.eventTypeCase_ == 1;
    }
}
