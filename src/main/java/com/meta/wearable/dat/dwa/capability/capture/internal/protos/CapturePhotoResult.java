package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CapturePhotoResult extends GeneratedMessageLite<CapturePhotoResult, CapturePhotoResult.Builder>
        implements CapturePhotoResultOrBuilder {
    public static final int PHOTO_DATA_FIELD_NUMBER = 1;
    public static final int MIME_TYPE_FIELD_NUMBER = 2;
    public static final int WIDTH_FIELD_NUMBER = 3;
    public static final int HEIGHT_FIELD_NUMBER = 4;

    private static final CapturePhotoResult DEFAULT_INSTANCE = new CapturePhotoResult();
    private static volatile Parser<CapturePhotoResult> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(CapturePhotoResult.class, DEFAULT_INSTANCE);
    }

    private ByteString photoData_ = ByteString.EMPTY;
    private String mimeType_ = "";
    private int width_;
    private int height_;

    private CapturePhotoResult() {}

    private void setHeight(int value) {
        height_ = value;
    }

    private void setMimeType(String value) {
        // Throws NullPointerException on null.
        value.getClass();
        mimeType_ = value;
    }

    private void setMimeTypeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        mimeType_ = value.toStringUtf8();
    }

    private void setPhotoData(ByteString value) {
        // Throws NullPointerException on null.
        value.getClass();
        photoData_ = value;
    }

    private void setWidth(int value) {
        width_ = value;
    }

    public static void assignHeight(CapturePhotoResult instance, int value) {
        instance.setHeight(value);
    }

    public static void assignMimeType(CapturePhotoResult instance, String value) {
        instance.setMimeType(value);
    }

    public static void assignMimeTypeBytes(CapturePhotoResult instance, ByteString value) {
        instance.setMimeTypeBytes(value);
    }

    public static void assignPhotoData(CapturePhotoResult instance, ByteString value) {
        instance.setPhotoData(value);
    }

    public static void assignWidth(CapturePhotoResult instance, int value) {
        instance.setWidth(value);
    }

    public static CapturePhotoResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CapturePhotoResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CapturePhotoResult original) {
        return DEFAULT_INSTANCE.createBuilder(original);
    }

    public static CapturePhotoResult parseFrom(ByteBuffer input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapturePhotoResult parseFrom(ByteBuffer input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapturePhotoResult parseFrom(ByteString input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapturePhotoResult parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapturePhotoResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapturePhotoResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapturePhotoResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapturePhotoResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapturePhotoResult parseFrom(byte[] input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CapturePhotoResult parseFrom(byte[] input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CapturePhotoResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CapturePhotoResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CapturePhotoResult, Builder>
            implements CapturePhotoResultOrBuilder {
        private Builder() {
            super(CapturePhotoResult.getSharedDefaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        public final Builder clearHeight() {
            copyOnWrite();
            CapturePhotoResult.resetHeight(instance);
            return this;
        }

        public final Builder clearMimeType() {
            copyOnWrite();
            CapturePhotoResult.resetMimeType(instance);
            return this;
        }

        public final Builder clearPhotoData() {
            copyOnWrite();
            CapturePhotoResult.resetPhotoData(instance);
            return this;
        }

        public final Builder clearWidth() {
            copyOnWrite();
            CapturePhotoResult.resetWidth(instance);
            return this;
        }

        public final int getHeight() {
            return instance.getHeight();
        }

        public final String getMimeType() {
            return instance.getMimeType();
        }

        public final ByteString getMimeTypeBytes() {
            return instance.getMimeTypeBytes();
        }

        public final ByteString getPhotoData() {
            return instance.getPhotoData();
        }

        public final int getWidth() {
            return instance.getWidth();
        }

        public final Builder setHeight(int value) {
            copyOnWrite();
            CapturePhotoResult.assignHeight(instance, value);
            return this;
        }

        public final Builder setMimeType(String value) {
            copyOnWrite();
            CapturePhotoResult.assignMimeType(instance, value);
            return this;
        }

        public final Builder setMimeTypeBytes(ByteString value) {
            copyOnWrite();
            CapturePhotoResult.assignMimeTypeBytes(instance, value);
            return this;
        }

        public final Builder setPhotoData(ByteString value) {
            copyOnWrite();
            CapturePhotoResult.assignPhotoData(instance, value);
            return this;
        }

        public final Builder setWidth(int value) {
            copyOnWrite();
            CapturePhotoResult.assignWidth(instance, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the ordinals of MethodToInvoke.
        switch (method.ordinal()) {
            case 3:
                return new CapturePhotoResult();
            case 0:
                return (byte) 1;
            case 4:
                return new Builder(0);
            case 1:
                return null;
            case 2:
                Object[] objects =
                    new Object[] {
                        "photoData_",
                        "mimeType_",
                        "width_",
                        "height_",
                    };
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\u0208\u0003\u0004\u0004\u0004", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<CapturePhotoResult> parser = PARSER;
                if (parser == null) {
                    synchronized (CapturePhotoResult.class) {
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

    public static void resetHeight(CapturePhotoResult instance) {
        instance.clearHeight();
    }

    public static void resetMimeType(CapturePhotoResult instance) {
        instance.clearMimeType();
    }

    public static void resetPhotoData(CapturePhotoResult instance) {
        instance.clearPhotoData();
    }

    public static void resetWidth(CapturePhotoResult instance) {
        instance.clearWidth();
    }

    private void clearHeight() {
        height_ = 0;
    }

    private void clearMimeType() {
        mimeType_ = getDefaultInstance().getMimeType();
    }

    private void clearPhotoData() {
        photoData_ = getDefaultInstance().getPhotoData();
    }

    private void clearWidth() {
        width_ = 0;
    }

    public static CapturePhotoResult getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getHeight() {
        return height_;
    }

    public final String getMimeType() {
        return mimeType_;
    }

    public final ByteString getMimeTypeBytes() {
        return ByteString.copyFromUtf8(mimeType_);
    }

    public final ByteString getPhotoData() {
        return photoData_;
    }

    public final int getWidth() {
        return width_;
    }

}
