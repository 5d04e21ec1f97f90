package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechErrorEvent extends GeneratedMessageLite<SpeechErrorEvent, SpeechErrorEvent.Builder>
        implements SpeechErrorEventOrBuilder {
    public static final int ERROR_CODE_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private int errorCode_;
    private String message_ = "";
    private static final SpeechErrorEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<SpeechErrorEvent, Builder>
            implements SpeechErrorEventOrBuilder {
        private Builder() {
            super(SpeechErrorEvent.getDefaultInstanceForBuilder());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearErrorCode() {
            copyOnWrite();
            SpeechErrorEvent.clearErrorCode((SpeechErrorEvent) instance);
            return this;
        }

        public final int getErrorCode() {
            return ((SpeechErrorEvent) instance).getErrorCode();
        }

        public final Builder setErrorCode(int errorCode) {
            copyOnWrite();
            SpeechErrorEvent.setErrorCode((SpeechErrorEvent) instance, errorCode);
            return this;
        }

        public final Builder clearMessage() {
            copyOnWrite();
            SpeechErrorEvent.clearMessage((SpeechErrorEvent) instance);
            return this;
        }

        public final String getMessage() {
            return ((SpeechErrorEvent) instance).getMessage();
        }

        public final ByteString getMessageBytes() {
            return ((SpeechErrorEvent) instance).getMessageBytes();
        }

        public final Builder setMessage(String value) {
            copyOnWrite();
            SpeechErrorEvent.setMessage((SpeechErrorEvent) instance, value);
            return this;
        }

        public final Builder setMessageBytes(ByteString value) {
            copyOnWrite();
            SpeechErrorEvent.setMessageBytes((SpeechErrorEvent) instance, value);
            return this;
        }
    }

    public static SpeechErrorEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    private SpeechErrorEvent() {}

    private void clearErrorCode() {
        errorCode_ = 0;
    }

    private void setErrorCode(int errorCode) {
        errorCode_ = errorCode;
    }

    private void clearMessage() {
        message_ = getDefaultInstance().getMessage();
    }

    private void setMessage(String string) {
        if (string == null) {
            throw new NullPointerException();
        }
        message_ = string;
    }

    private void setMessageBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        message_ = byteString.toStringUtf8();
    }

    // Static accessors used by the Builder to mutate its instance.
    public static void clearErrorCode(SpeechErrorEvent event) {
        event.clearErrorCode();
    }

    public static void clearMessage(SpeechErrorEvent event) {
        event.clearMessage();
    }

    public static void setErrorCode(SpeechErrorEvent event, int errorCode) {
        event.setErrorCode(errorCode);
    }

    public static void setMessage(SpeechErrorEvent event, String value) {
        event.setMessage(value);
    }

    public static void setMessageBytes(SpeechErrorEvent event, ByteString value) {
        event.setMessageBytes(value);
    }

    public final int getErrorCode() {
        return errorCode_;
    }

    public final String getMessage() {
        return message_;
    }

    public final ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
    }

    public static SpeechErrorEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SpeechErrorEvent parseFrom(
            ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SpeechErrorEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SpeechErrorEvent parseFrom(
            ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SpeechErrorEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SpeechErrorEvent parseFrom(
            byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SpeechErrorEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SpeechErrorEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpeechErrorEvent parseDelimitedFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent)
                GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SpeechErrorEvent parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SpeechErrorEvent parseFrom(
            CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechErrorEvent)
                GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SpeechErrorEvent speechErrorEvent) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(speechErrorEvent);
    }

    static {
        SpeechErrorEvent speechErrorEvent = new SpeechErrorEvent();
        DEFAULT_INSTANCE = speechErrorEvent;
        GeneratedMessageLite.registerDefaultInstance(SpeechErrorEvent.class, speechErrorEvent);
    }

    public static SpeechErrorEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static SpeechErrorEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Object type, Object type2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] fieldNames = {"errorCode_", "message_"};
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002Ȉ", fieldNames);
            case 3:
                return new SpeechErrorEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser defaultParser = PARSER;
                if (defaultParser == null) {
                    synchronized (SpeechErrorEvent.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
