package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayErrorEvent extends GeneratedMessageLite<DisplayErrorEvent, DisplayErrorEvent.Builder>
        implements DisplayErrorEventOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;

    private static volatile Parser<DisplayErrorEvent> PARSER;
    private static final DisplayErrorEvent DEFAULT_INSTANCE = new DisplayErrorEvent();

    private int code_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DisplayErrorEvent.class, DEFAULT_INSTANCE);
    }

    private DisplayErrorEvent() {}

    public static void accessClearCode(DisplayErrorEvent event) {
        event.clearCode();
    }

    public static void accessSetCode(DisplayErrorEvent event, DisplayErrorCode code) {
        event.setCode(code);
    }

    public static void accessSetCodeValue(DisplayErrorEvent event, int value) {
        event.setCodeValue(value);
    }

    public static DisplayErrorEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DisplayErrorEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DisplayErrorEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DisplayErrorEvent parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayErrorEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayErrorEvent parseFrom(ByteString data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayErrorEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayErrorEvent parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayErrorEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayErrorEvent parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayErrorEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayErrorEvent parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayErrorEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayErrorEvent parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayErrorEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DisplayErrorEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] fields = {"code_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\f", fields);
                }
            case 3:
                return new DisplayErrorEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // The parser is created lazily with double-checked locking.
                    Parser<DisplayErrorEvent> parser = PARSER;
                    if (parser == null) {
                        Parser<DisplayErrorEvent> created;
                        synchronized (DisplayErrorEvent.class) {
                            created = PARSER;
                            if (created == null) {
                                created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final DisplayErrorCode getCode() {
        DisplayErrorCode result = DisplayErrorCode.forNumber(code_);
        return (result == null) ? DisplayErrorCode.UNRECOGNIZED : result;
    }

    public final int getCodeValue() {
        return code_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DisplayErrorEvent, Builder>
            implements DisplayErrorEventOrBuilder {
        private Builder() {
            super(DisplayErrorEvent.defaultInstance());
        }

        public Builder(int ignored) {
            this();
        }

        public final Builder clearCode() {
            copyOnWrite();
            DisplayErrorEvent.accessClearCode((DisplayErrorEvent) this.instance);
            return this;
        }

        public final DisplayErrorCode getCode() {
            return ((DisplayErrorEvent) this.instance).getCode();
        }

        public final Builder setCode(DisplayErrorCode value) {
            copyOnWrite();
            DisplayErrorEvent.accessSetCode((DisplayErrorEvent) this.instance, value);
            return this;
        }

        public final int getCodeValue() {
            return ((DisplayErrorEvent) this.instance).getCodeValue();
        }

        public final Builder setCodeValue(int value) {
            copyOnWrite();
            DisplayErrorEvent.accessSetCodeValue((DisplayErrorEvent) this.instance, value);
            return this;
        }
    }

    private void clearCode() {
        this.code_ = 0;
    }

    private void setCode(DisplayErrorCode value) {
        this.code_ = value.getNumber();
    }

    private void setCodeValue(int value) {
        this.code_ = value;
    }
}
