package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CaptureEventPayload extends GeneratedMessageLite<CaptureEventPayload, CaptureEventPayload.Builder> implements CaptureEventPayloadOrBuilder {
    public static final int CAPTURE_EVENT_FIELD_NUMBER = 1;
    private static final CaptureEventPayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Object eventType_;
    private int eventTypeCase_;

    public enum EventTypeCase {
        CAPTURE_EVENT(1),
        EVENTTYPE_NOT_SET(0);

        private final int value;

        EventTypeCase(int value) {
            this.value = value;
        }

        public static EventTypeCase forNumber(int number) {
            if (number == 0) {
                return EVENTTYPE_NOT_SET;
            }
            if (number != 1) {
                return null;
            }
            return CAPTURE_EVENT;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CaptureEventPayload, Builder> implements CaptureEventPayloadOrBuilder {
        public Builder(int unused) {
            this();
        }

        public final Builder clearCaptureEvent() {
            copyOnWrite();
            CaptureEventPayload.clearCaptureEvent2((CaptureEventPayload) this.instance);
            return this;
        }

        public final Builder clearEventType() {
            copyOnWrite();
            CaptureEventPayload.clearEventType2((CaptureEventPayload) this.instance);
            return this;
        }

        public final CaptureEvent getCaptureEvent() {
            return ((CaptureEventPayload) this.instance).getCaptureEvent();
        }

        public final EventTypeCase getEventTypeCase() {
            return ((CaptureEventPayload) this.instance).getEventTypeCase();
        }

        public final boolean hasCaptureEvent() {
            return ((CaptureEventPayload) this.instance).hasCaptureEvent();
        }

        public final Builder mergeCaptureEvent(CaptureEvent captureEvent) {
            copyOnWrite();
            CaptureEventPayload.mergeCaptureEvent2((CaptureEventPayload) this.instance, captureEvent);
            return this;
        }

        public final Builder setCaptureEvent(CaptureEvent captureEvent) {
            copyOnWrite();
            CaptureEventPayload.setCaptureEvent2((CaptureEventPayload) this.instance, captureEvent);
            return this;
        }

        private Builder() {
            super(CaptureEventPayload.getDefaultInstanceInternal());
        }

        public final Builder setCaptureEvent(CaptureEvent.Builder builder) {
            copyOnWrite();
            CaptureEventPayload.setCaptureEvent2((CaptureEventPayload) this.instance, (CaptureEvent) builder.build());
            return this;
        }
    }

    static {
        CaptureEventPayload captureEventPayload = new CaptureEventPayload();
        DEFAULT_INSTANCE = captureEventPayload;
        GeneratedMessageLite.registerDefaultInstance(CaptureEventPayload.class, captureEventPayload);
    }

    private CaptureEventPayload() {
    }

    private void clearCaptureEvent() {
        if (this.eventTypeCase_ == 1) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void clearEventType() {
        this.eventTypeCase_ = 0;
        this.eventType_ = null;
    }

    public static void clearCaptureEvent2(CaptureEventPayload captureEventPayload) {
        captureEventPayload.clearCaptureEvent();
    }

    public static void clearEventType2(CaptureEventPayload captureEventPayload) {
        captureEventPayload.clearEventType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void mergeCaptureEvent2(CaptureEventPayload captureEventPayload, CaptureEvent captureEvent) {
        captureEventPayload.mergeCaptureEvent(captureEvent);
    }

    public static CaptureEventPayload parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CaptureEventPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static void setCaptureEvent2(CaptureEventPayload captureEventPayload, CaptureEvent captureEvent) {
        captureEventPayload.setCaptureEvent(captureEvent);
    }

    public static Builder newBuilder(CaptureEventPayload captureEventPayload) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(captureEventPayload);
    }

    public static CaptureEventPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CaptureEventPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CaptureEventPayload parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CaptureEventPayload parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CaptureEventPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CaptureEventPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CaptureEventPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CaptureEventPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CaptureEventPayload parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CaptureEventPayload parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CaptureEventPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static CaptureEventPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void mergeCaptureEvent(CaptureEvent captureEvent) {
        captureEvent.getClass();
        if (this.eventTypeCase_ == 1 && this.eventType_ != CaptureEvent.getDefaultInstance()) {
            captureEvent = (CaptureEvent) ((CaptureEvent.Builder) CaptureEvent.newBuilder((CaptureEvent) this.eventType_).mergeFrom(captureEvent)).buildPartial();
        }
        this.eventType_ = captureEvent;
        this.eventTypeCase_ = 1;
    }

    private void setCaptureEvent(CaptureEvent captureEvent) {
        captureEvent.getClass();
        this.eventType_ = captureEvent;
        this.eventTypeCase_ = 1;
    }

    public static CaptureEventPayload getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001<\u0000", new Object[]{"eventType_", "eventTypeCase_", CaptureEvent.class});
            case 3:
                return new CaptureEventPayload();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureEventPayload.class) {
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

    public final CaptureEvent getCaptureEvent() {
        if (this.eventTypeCase_ == 1) {
            return (CaptureEvent) this.eventType_;
        }
        return CaptureEvent.getDefaultInstance();
    }

    public final EventTypeCase getEventTypeCase() {
        return EventTypeCase.forNumber(this.eventTypeCase_);
    }

    public final boolean hasCaptureEvent() {
        if (this.eventTypeCase_ == 1) {
            return true;
        }
        return false;
    }
}
