package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AudioStreamError extends GeneratedMessageLite<AudioStreamError, AudioStreamError.Builder> implements AudioStreamErrorOrBuilder {
    public static final int ERROR_FIELD_NUMBER = 1;

    private static final AudioStreamError DEFAULT_INSTANCE = new AudioStreamError();

    private static volatile Parser<AudioStreamError> PARSER;
    private int error_;

    static {
        GeneratedMessageLite.registerDefaultInstance(AudioStreamError.class, DEFAULT_INSTANCE);
    }

    private AudioStreamError() {
    }

    private void clearError() {
        this.error_ = 0;
    }

    private void setError(AudioError value) {
        this.error_ = value.getNumber();
    }

    private void setErrorValue(int value) {
        this.error_ = value;
    }

    public static void clearErrorOf(AudioStreamError message) {
        message.clearError();
    }

    public static void setErrorOf(AudioStreamError message, AudioError value) {
        message.setError(value);
    }

    public static void setErrorValueOf(AudioStreamError message, int value) {
        message.setErrorValue(value);
    }

    public static AudioStreamError getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<AudioStreamError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AudioStreamError parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AudioStreamError parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(AudioStreamError prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AudioStreamError parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static AudioStreamError parseFrom(ByteString data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static AudioStreamError parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AudioStreamError parseFrom(CodedInputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static AudioStreamError parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AudioStreamError parseFrom(InputStream input, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static AudioStreamError parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AudioStreamError parseFrom(ByteBuffer data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static AudioStreamError parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AudioStreamError parseFrom(byte[] data, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        return (AudioStreamError) parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static AudioStreamError defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested method.
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"error_"});
            case 3:
                return new AudioStreamError();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.Parser<AudioStreamError> object = PARSER;
                if (object != null) {
                    return object;
                }
                Class cls = AudioStreamError.class;
                synchronized (cls) {
                    object = PARSER;
                    if (object == null) {
                        object = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = object;
                    }
                }
                return object;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final AudioError getError() {
        AudioError forNumber = AudioError.forNumber(this.error_);
        return forNumber == null ? AudioError.UNRECOGNIZED : forNumber;
    }

    @Override
    public final int getErrorValue() {
        return this.error_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AudioStreamError, Builder> implements AudioStreamErrorOrBuilder {

        private Builder() {
            super(AudioStreamError.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearError() {
            copyOnWrite();
            AudioStreamError.clearErrorOf((AudioStreamError) this.instance);
            return this;
        }

        @Override
        public final AudioError getError() {
            return ((AudioStreamError) this.instance).getError();
        }

        @Override
        public final int getErrorValue() {
            return ((AudioStreamError) this.instance).getErrorValue();
        }

        public final Builder setError(AudioError value) {
            copyOnWrite();
            AudioStreamError.setErrorOf((AudioStreamError) this.instance, value);
            return this;
        }

        public final Builder setErrorValue(int value) {
            copyOnWrite();
            AudioStreamError.setErrorValueOf((AudioStreamError) this.instance, value);
            return this;
        }
    }
}
