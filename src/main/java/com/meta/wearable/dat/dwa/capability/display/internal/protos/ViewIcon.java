package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ViewIcon extends GeneratedMessageLite<ViewIcon, ViewIcon.Builder> implements ViewIconOrBuilder {
    public static final int ICON_FIELD_NUMBER = 1;
    private static final ViewIcon DEFAULT_INSTANCE;
    private static volatile Parser<ViewIcon> PARSER;
    private Icon icon_;

    public static final class Builder extends GeneratedMessageLite.Builder<ViewIcon, Builder> implements ViewIconOrBuilder {
        private Builder() {
            super(ViewIcon.defaultInstance());
        }

        public final Builder clearIcon() {
            copyOnWrite();
            ViewIcon.clearIconOf((ViewIcon) this.instance);
            return this;
        }

        public final Icon getIcon() {
            return ((ViewIcon) this.instance).getIcon();
        }

        public final boolean hasIcon() {
            return ((ViewIcon) this.instance).hasIcon();
        }

        public final Builder mergeIcon(Icon icon) {
            copyOnWrite();
            ViewIcon.mergeIconInto((ViewIcon) this.instance, icon);
            return this;
        }

        public final Builder setIcon(Icon icon) {
            copyOnWrite();
            ViewIcon.setIconOf((ViewIcon) this.instance, icon);
            return this;
        }

        public Builder(int i) {
            this();
        }

        public final Builder setIcon(Icon.Builder builder) {
            copyOnWrite();
            ViewIcon.setIconOf((ViewIcon) this.instance, (Icon) builder.build());
            return this;
        }
    }

    static {
        ViewIcon viewIcon = new ViewIcon();
        DEFAULT_INSTANCE = viewIcon;
        GeneratedMessageLite.registerDefaultInstance(ViewIcon.class, viewIcon);
    }

    private ViewIcon() {
    }

    private void clearIcon() {
        this.icon_ = null;
    }

    public static void clearIconOf(ViewIcon viewIcon) {
        viewIcon.clearIcon();
    }

    public static ViewIcon defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ViewIcon getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeIcon(Icon icon) {
        icon.getClass();
        Icon icon2 = this.icon_;
        if (icon2 == null || icon2 == Icon.getDefaultInstance()) {
            this.icon_ = icon;
        } else {
            this.icon_ = (Icon) ((Icon.Builder) Icon.newBuilder(this.icon_).mergeFrom(icon)).buildPartial();
        }
    }

    public static void mergeIconInto(ViewIcon viewIcon, Icon icon) {
        viewIcon.mergeIcon(icon);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ViewIcon parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ViewIcon parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ViewIcon> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIcon(Icon icon) {
        icon.getClass();
        this.icon_ = icon;
    }

    public static void setIconOf(ViewIcon viewIcon, Icon icon) {
        viewIcon.setIcon(icon);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t", new Object[]{"icon_"});
            case 3:
                return new ViewIcon();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ViewIcon> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewIcon.class) {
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

    public final Icon getIcon() {
        Icon icon = this.icon_;
        return icon == null ? Icon.getDefaultInstance() : icon;
    }

    public final boolean hasIcon() {
        return this.icon_ != null;
    }

    public static ViewIcon parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ViewIcon parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Builder newBuilder(ViewIcon viewIcon) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(viewIcon);
    }

    public static ViewIcon parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ViewIcon parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ViewIcon parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ViewIcon parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ViewIcon parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ViewIcon parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ViewIcon parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ViewIcon parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewIcon) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }
}
