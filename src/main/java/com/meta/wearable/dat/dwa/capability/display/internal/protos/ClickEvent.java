package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ClickEvent extends GeneratedMessageLite<ClickEvent, ClickEvent.Builder> implements ClickEventOrBuilder {
    private static final ClickEvent DEFAULT_INSTANCE;
    public static final int IDENTIFIER_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private String identifier_ = "";

    static {
        ClickEvent clickEvent = new ClickEvent();
        DEFAULT_INSTANCE = clickEvent;
        registerDefaultInstance(ClickEvent.class, clickEvent);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClickEvent, Builder> implements ClickEventOrBuilder {
        public Builder(int i) {
            this();
        }

        public final Builder clearIdentifier() {
            copyOnWrite();
            ClickEvent.clearIdentifierOf((ClickEvent) this.instance);
            return this;
        }

        public final String getIdentifier() {
            return ((ClickEvent) this.instance).getIdentifier();
        }

        public final ByteString getIdentifierBytes() {
            return ((ClickEvent) this.instance).getIdentifierBytes();
        }

        public final Builder setIdentifier(String str) {
            copyOnWrite();
            ClickEvent.setIdentifierOf((ClickEvent) this.instance, str);
            return this;
        }

        public final Builder setIdentifierBytes(ByteString byteString) {
            copyOnWrite();
            ClickEvent.setIdentifierBytesOf((ClickEvent) this.instance, byteString);
            return this;
        }

        private Builder() {
            super(ClickEvent.getDefaultClickEvent());
        }
    }

    private ClickEvent() {
    }

    private void clearIdentifier() {
        this.identifier_ = getDefaultInstance().getIdentifier();
    }

    public static ClickEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdentifier(String str) {
        str.getClass();
        this.identifier_ = str;
    }

    private void setIdentifierBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.identifier_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", new Object[]{"identifier_"});
            case 3:
                return new ClickEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClickEvent.class) {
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

    public final String getIdentifier() {
        return this.identifier_;
    }

    public final ByteString getIdentifierBytes() {
        return ByteString.copyFromUtf8(this.identifier_);
    }

    public static ClickEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static void clearIdentifierOf(ClickEvent clickEvent) {
        clickEvent.clearIdentifier();
    }

    public static ClickEvent parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ClickEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Builder newBuilder(ClickEvent clickEvent) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(clickEvent);
    }

    public static void setIdentifierOf(ClickEvent clickEvent, String str) {
        clickEvent.setIdentifier(str);
    }

    public static ClickEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static void setIdentifierBytesOf(ClickEvent clickEvent, ByteString byteString) {
        clickEvent.setIdentifierBytes(byteString);
    }

    public static ClickEvent getDefaultClickEvent() {
        return DEFAULT_INSTANCE;
    }

    public static ClickEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ClickEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ClickEvent parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ClickEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ClickEvent) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ClickEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ClickEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ClickEvent parseFrom(InputStream inputStream) throws IOException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ClickEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ClickEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ClickEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }
}
