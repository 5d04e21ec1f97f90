package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayableObject extends GeneratedMessageLite<DisplayableObject, DisplayableObject.Builder> implements DisplayableObjectOrBuilder {
    private static final DisplayableObject DEFAULT_INSTANCE;
    public static final int LAYOUT_FIELD_NUMBER = 2;
    private static volatile Parser<DisplayableObject> PARSER;
    private Object displayableObject_;
    private int displayableObjectCase_ = 0;

    public static final class Builder extends GeneratedMessageLite.Builder<DisplayableObject, Builder> implements DisplayableObjectOrBuilder {
        private Builder() {
            super(DisplayableObject.defaultInstance());
        }

        // The argument is ignored; lets the enclosing class create a builder.
        public Builder(int i) {
            this();
        }

        public final Builder setLayout(ViewRequest viewRequest) {
            copyOnWrite();
            DisplayableObject.setLayoutOf(this.instance, viewRequest);
            return this;
        }

        public final Builder clearDisplayableObject() {
            copyOnWrite();
            DisplayableObject.clearDisplayableObjectOf(this.instance);
            return this;
        }

        public final Builder clearLayout() {
            copyOnWrite();
            DisplayableObject.clearLayoutOf(this.instance);
            return this;
        }

        public final DisplayableObjectCase getDisplayableObjectCase() {
            return ((DisplayableObject) this.instance).getDisplayableObjectCase();
        }

        public final ViewRequest getLayout() {
            return ((DisplayableObject) this.instance).getLayout();
        }

        public final boolean hasLayout() {
            return ((DisplayableObject) this.instance).hasLayout();
        }

        public final Builder mergeLayout(ViewRequest viewRequest) {
            copyOnWrite();
            DisplayableObject.mergeLayoutOf(this.instance, viewRequest);
            return this;
        }

        public final Builder setLayout(ViewRequest.Builder builder) {
            copyOnWrite();
            DisplayableObject.setLayoutOf(this.instance, (ViewRequest) builder.build());
            return this;
        }
    }

    public enum DisplayableObjectCase {
        LAYOUT(2),
        DISPLAYABLEOBJECT_NOT_SET(0);

        private final int value;

        DisplayableObjectCase(int i) {
            this.value = i;
        }

        public static DisplayableObjectCase forNumber(int i) {
            if (i == 0) {
                return DISPLAYABLEOBJECT_NOT_SET;
            }
            if (i != 2) {
                return null;
            }
            return LAYOUT;
        }
    }

    private DisplayableObject() {
    }

    private void clearDisplayableObject() {
        this.displayableObjectCase_ = 0;
        this.displayableObject_ = null;
    }

    private void clearLayout() {
        if (this.displayableObjectCase_ == 2) {
            this.displayableObjectCase_ = 0;
            this.displayableObject_ = null;
        }
    }

    public static DisplayableObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeLayout(ViewRequest viewRequest) {
        viewRequest.getClass();
        if (this.displayableObjectCase_ != 2 || this.displayableObject_ == ViewRequest.getDefaultInstance()) {
            this.displayableObject_ = viewRequest;
        } else {
            this.displayableObject_ = ((ViewRequest.Builder) ViewRequest.newBuilder((ViewRequest) this.displayableObject_).mergeFrom(viewRequest)).buildPartial();
        }
        this.displayableObjectCase_ = 2;
    }

    public static DisplayableObject parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (DisplayableObject) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DisplayableObject parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void setLayout(ViewRequest viewRequest) {
        viewRequest.getClass();
        this.displayableObject_ = viewRequest;
        this.displayableObjectCase_ = 2;
    }

    public static Builder newBuilder(DisplayableObject displayableObject) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(displayableObject);
    }

    public static DisplayableObject parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DisplayableObject) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DisplayableObject parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static DisplayableObject parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static DisplayableObject parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static DisplayableObject parseFrom(InputStream inputStream) throws IOException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DisplayableObject parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DisplayableObject parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DisplayableObject parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static DisplayableObject parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static DisplayableObject parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (DisplayableObject) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<DisplayableObject> parser() {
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
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\u0001\0\u0002\u0002\u0001\0\0\0\u0002<\0", new Object[]{"displayableObject_", "displayableObjectCase_", ViewRequest.class});
            case 3:
                return new DisplayableObject();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<DisplayableObject> parser = PARSER;
                if (parser == null) {
                    synchronized (DisplayableObject.class) {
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

    public final DisplayableObjectCase getDisplayableObjectCase() {
        return DisplayableObjectCase.forNumber(this.displayableObjectCase_);
    }

    public final ViewRequest getLayout() {
        if (this.displayableObjectCase_ == 2) {
            return (ViewRequest) this.displayableObject_;
        }
        return ViewRequest.getDefaultInstance();
    }

    public final boolean hasLayout() {
        if (this.displayableObjectCase_ == 2) {
            return true;
        }
        return false;
    }

    static {
        DisplayableObject displayableObject = new DisplayableObject();
        DEFAULT_INSTANCE = displayableObject;
        GeneratedMessageLite.registerDefaultInstance(DisplayableObject.class, displayableObject);
    }

    public static void clearDisplayableObjectOf(DisplayableObject displayableObject) {
        displayableObject.clearDisplayableObject();
    }

    public static void clearLayoutOf(DisplayableObject displayableObject) {
        displayableObject.clearLayout();
    }

    public static void mergeLayoutOf(DisplayableObject displayableObject, ViewRequest viewRequest) {
        displayableObject.mergeLayout(viewRequest);
    }

    public static void setLayoutOf(DisplayableObject displayableObject, ViewRequest viewRequest) {
        displayableObject.setLayout(viewRequest);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DisplayableObject defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
