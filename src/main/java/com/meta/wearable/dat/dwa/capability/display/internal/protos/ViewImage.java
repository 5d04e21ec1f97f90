package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ViewImage extends GeneratedMessageLite<ViewImage, ViewImage.Builder> implements ViewImageOrBuilder {
    public static final int CORNER_RADIUS_FIELD_NUMBER = 3;
    private static final ViewImage DEFAULT_INSTANCE;
    public static final int IMAGE_URI_FIELD_NUMBER = 1;
    private static volatile Parser<ViewImage> PARSER = null;
    public static final int SIZE_PRESET_FIELD_NUMBER = 2;
    private int cornerRadius_;
    private String imageUri_;
    private int sizePreset_;

    public static final class Builder extends GeneratedMessageLite.Builder<ViewImage, Builder> implements ViewImageOrBuilder {
        private Builder() {
            super(ViewImage.defaultInstance());
        }

        public final Builder clearCornerRadius() {
            copyOnWrite();
            ViewImage.clearCornerRadiusOf((ViewImage) this.instance);
            return this;
        }

        public final Builder clearImageUri() {
            copyOnWrite();
            ViewImage.clearImageUriOf((ViewImage) this.instance);
            return this;
        }

        public final Builder clearSizePreset() {
            copyOnWrite();
            ViewImage.clearSizePresetOf((ViewImage) this.instance);
            return this;
        }

        public final CornerRadius getCornerRadius() {
            return ((ViewImage) this.instance).getCornerRadius();
        }

        public final int getCornerRadiusValue() {
            return ((ViewImage) this.instance).getCornerRadiusValue();
        }

        public final String getImageUri() {
            return ((ViewImage) this.instance).getImageUri();
        }

        public final ByteString getImageUriBytes() {
            return ((ViewImage) this.instance).getImageUriBytes();
        }

        public final ImageSize getSizePreset() {
            return ((ViewImage) this.instance).getSizePreset();
        }

        public final int getSizePresetValue() {
            return ((ViewImage) this.instance).getSizePresetValue();
        }

        public final Builder setCornerRadius(CornerRadius cornerRadius) {
            copyOnWrite();
            ViewImage.setCornerRadiusOf((ViewImage) this.instance, cornerRadius);
            return this;
        }

        public final Builder setCornerRadiusValue(int i) {
            copyOnWrite();
            ViewImage.setCornerRadiusValueOf((ViewImage) this.instance, i);
            return this;
        }

        public final Builder setImageUri(String str) {
            copyOnWrite();
            ViewImage.setImageUriOf((ViewImage) this.instance, str);
            return this;
        }

        public final Builder setImageUriBytes(ByteString byteString) {
            copyOnWrite();
            ViewImage.setImageUriBytesOf((ViewImage) this.instance, byteString);
            return this;
        }

        public final Builder setSizePreset(ImageSize imageSize) {
            copyOnWrite();
            ViewImage.setSizePresetOf((ViewImage) this.instance, imageSize);
            return this;
        }

        public final Builder setSizePresetValue(int i) {
            copyOnWrite();
            ViewImage.setSizePresetValueOf((ViewImage) this.instance, i);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }

    static {
        ViewImage viewImage = new ViewImage();
        DEFAULT_INSTANCE = viewImage;
        GeneratedMessageLite.registerDefaultInstance(ViewImage.class, viewImage);
    }

    private ViewImage() {
        this.imageUri_ = "";
    }

    private void clearCornerRadius() {
        this.cornerRadius_ = 0;
    }

    public static void clearCornerRadiusOf(ViewImage viewImage) {
        viewImage.clearCornerRadius();
    }

    private void clearImageUri() {
        this.imageUri_ = getDefaultInstance().getImageUri();
    }

    public static void clearImageUriOf(ViewImage viewImage) {
        viewImage.clearImageUri();
    }

    private void clearSizePreset() {
        this.sizePreset_ = 0;
    }

    public static void clearSizePresetOf(ViewImage viewImage) {
        viewImage.clearSizePreset();
    }

    public static ViewImage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ViewImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ViewImage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ViewImage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<ViewImage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCornerRadius(CornerRadius cornerRadius) {
        this.cornerRadius_ = cornerRadius.getNumber();
    }

    public static void setCornerRadiusOf(ViewImage viewImage, CornerRadius cornerRadius) {
        viewImage.setCornerRadius(cornerRadius);
    }

    private void setCornerRadiusValue(int i) {
        this.cornerRadius_ = i;
    }

    public static void setCornerRadiusValueOf(ViewImage viewImage, int i) {
        viewImage.setCornerRadiusValue(i);
    }

    private void setImageUri(String str) {
        str.getClass();
        this.imageUri_ = str;
    }

    public static void setImageUriOf(ViewImage viewImage, String str) {
        viewImage.setImageUri(str);
    }

    private void setImageUriBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.imageUri_ = byteString.toStringUtf8();
    }

    public static void setImageUriBytesOf(ViewImage viewImage, ByteString byteString) {
        viewImage.setImageUriBytes(byteString);
    }

    private void setSizePreset(ImageSize imageSize) {
        this.sizePreset_ = imageSize.getNumber();
    }

    public static void setSizePresetOf(ViewImage viewImage, ImageSize imageSize) {
        viewImage.setSizePreset(imageSize);
    }

    private void setSizePresetValue(int i) {
        this.sizePreset_ = i;
    }

    public static void setSizePresetValueOf(ViewImage viewImage, int i) {
        viewImage.setSizePresetValue(i);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\f\u0003\f", new Object[]{"imageUri_", "sizePreset_", "cornerRadius_"});
            case 3:
                return new ViewImage();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ViewImage> parser = PARSER;
                if (parser == null) {
                    synchronized (ViewImage.class) {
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

    public final CornerRadius getCornerRadius() {
        CornerRadius forNumber = CornerRadius.forNumber(this.cornerRadius_);
        return forNumber == null ? CornerRadius.UNRECOGNIZED : forNumber;
    }

    public final int getCornerRadiusValue() {
        return this.cornerRadius_;
    }

    public final String getImageUri() {
        return this.imageUri_;
    }

    public final ByteString getImageUriBytes() {
        return ByteString.copyFromUtf8(this.imageUri_);
    }

    public final ImageSize getSizePreset() {
        ImageSize forNumber = ImageSize.forNumber(this.sizePreset_);
        return forNumber == null ? ImageSize.UNRECOGNIZED : forNumber;
    }

    public final int getSizePresetValue() {
        return this.sizePreset_;
    }

    public static ViewImage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ViewImage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Builder newBuilder(ViewImage viewImage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(viewImage);
    }

    public static ViewImage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ViewImage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ViewImage parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ViewImage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ViewImage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ViewImage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ViewImage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ViewImage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ViewImage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }
}
