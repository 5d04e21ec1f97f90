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

public final class Icon extends GeneratedMessageLite<Icon, Icon.Builder> implements IconOrBuilder {
    private static final Icon DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<Icon> PARSER = null;
    public static final int STYLE_FIELD_NUMBER = 2;
    private String name_ = "";
    private int style_;

    public static final class Builder extends GeneratedMessageLite.Builder<Icon, Builder> implements IconOrBuilder {
        private Builder() {
            super(Icon.defaultInstance());
        }

        // The argument is ignored; lets the enclosing class create a builder.
        public Builder(int i) {
            this();
        }

        public final Builder clearName() {
            copyOnWrite();
            Icon.clearNameOf(this.instance);
            return this;
        }

        public final Builder clearStyle() {
            copyOnWrite();
            Icon.clearStyleOf(this.instance);
            return this;
        }

        public final String getName() {
            return ((Icon) this.instance).getName();
        }

        public final ByteString getNameBytes() {
            return ((Icon) this.instance).getNameBytes();
        }

        public final IconStyle getStyle() {
            return ((Icon) this.instance).getStyle();
        }

        public final int getStyleValue() {
            return ((Icon) this.instance).getStyleValue();
        }

        public final Builder setName(String str) {
            copyOnWrite();
            Icon.setNameOf(this.instance, str);
            return this;
        }

        public final Builder setNameBytes(ByteString byteString) {
            copyOnWrite();
            Icon.setNameBytesOf(this.instance, byteString);
            return this;
        }

        public final Builder setStyle(IconStyle iconStyle) {
            copyOnWrite();
            Icon.setStyleOf(this.instance, iconStyle);
            return this;
        }

        public final Builder setStyleValue(int i) {
            copyOnWrite();
            Icon.setStyleValueOf(this.instance, i);
            return this;
        }
    }

    private Icon() {
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearStyle() {
        this.style_ = 0;
    }

    public static Icon getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Icon parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Icon) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Icon parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void setName(String str) {
        str.getClass();
        this.name_ = str;
    }

    private void setNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.name_ = byteString.toStringUtf8();
    }

    private void setStyle(IconStyle iconStyle) {
        this.style_ = iconStyle.getNumber();
    }

    private void setStyleValue(int i) {
        this.style_ = i;
    }

    public static Builder newBuilder(Icon icon) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(icon);
    }

    public static Icon parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Icon) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Icon parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Icon parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Icon parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Icon parseFrom(InputStream inputStream) throws IOException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Icon parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Icon parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Icon parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Icon parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Icon parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (Icon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<Icon> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\f", new Object[]{"name_", "style_"});
            case 3:
                return new Icon();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<Icon> parser = PARSER;
                if (parser == null) {
                    synchronized (Icon.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getName() {
        return this.name_;
    }

    public final ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public final IconStyle getStyle() {
        IconStyle forNumber = IconStyle.forNumber(this.style_);
        return forNumber == null ? IconStyle.UNRECOGNIZED : forNumber;
    }

    public final int getStyleValue() {
        return this.style_;
    }

    static {
        Icon icon = new Icon();
        DEFAULT_INSTANCE = icon;
        GeneratedMessageLite.registerDefaultInstance(Icon.class, icon);
    }

    public static void clearNameOf(Icon icon) {
        icon.clearName();
    }

    public static void clearStyleOf(Icon icon) {
        icon.clearStyle();
    }

    public static void setNameBytesOf(Icon icon, ByteString byteString) {
        icon.setNameBytes(byteString);
    }

    public static void setNameOf(Icon icon, String str) {
        icon.setName(str);
    }

    public static void setStyleOf(Icon icon, IconStyle iconStyle) {
        icon.setStyle(iconStyle);
    }

    public static void setStyleValueOf(Icon icon, int i) {
        icon.setStyleValue(i);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Icon defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
