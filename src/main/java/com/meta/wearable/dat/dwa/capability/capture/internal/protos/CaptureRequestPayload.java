package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class CaptureRequestPayload extends GeneratedMessageLite<CaptureRequestPayload, CaptureRequestPayload.Builder> implements CaptureRequestPayloadOrBuilder {
    public static final int CAPTURE_PHOTO_FIELD_NUMBER = 1;
    private static final CaptureRequestPayload DEFAULT_INSTANCE;
    public static final int GET_IMAGE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int SET_IMAGE_PROPERTIES_FIELD_NUMBER = 3;
    private Object requestType_;
    private int requestTypeCase_ = 0;

    public enum RequestTypeCase {
        CAPTURE_PHOTO(1),
        GET_IMAGE(2),
        SET_IMAGE_PROPERTIES(3),
        REQUESTTYPE_NOT_SET(0);

        private final int value;

        RequestTypeCase(int value) {
            this.value = value;
        }

        public static RequestTypeCase forNumber(int value) {
            if (value == 0) {
                return REQUESTTYPE_NOT_SET;
            }
            if (value == 1) {
                return CAPTURE_PHOTO;
            }
            if (value == 2) {
                return GET_IMAGE;
            }
            if (value != 3) {
                return null;
            }
            return SET_IMAGE_PROPERTIES;
        }
    }

    private CaptureRequestPayload() {}

    private void clearCapturePhoto() {
        if (this.requestTypeCase_ == 1) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    private void clearGetImage() {
        if (this.requestTypeCase_ == 2) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    private void clearRequestType() {
        this.requestTypeCase_ = 0;
        this.requestType_ = null;
    }

    public static void clearRequestTypeOf(CaptureRequestPayload $this) {
        $this.clearRequestType();
    }

    private void clearSetImageProperties() {
        if (this.requestTypeCase_ == 3) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    public static CaptureRequestPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCapturePhoto(CapturePhotoRequest value) {
        Objects.requireNonNull(value);
        if (this.requestTypeCase_ == 1 && this.requestType_ != CapturePhotoRequest.getDefaultInstance()) {
            this.requestType_ = CapturePhotoRequest.newBuilder((CapturePhotoRequest) this.requestType_).mergeFrom(value).buildPartial();
        } else {
            this.requestType_ = value;
        }
        this.requestTypeCase_ = 1;
    }

    private void mergeGetImage(GetImageRequest value) {
        Objects.requireNonNull(value);
        if (this.requestTypeCase_ == 2 && this.requestType_ != GetImageRequest.getDefaultInstance()) {
            this.requestType_ = GetImageRequest.newBuilder((GetImageRequest) this.requestType_).mergeFrom(value).buildPartial();
        } else {
            this.requestType_ = value;
        }
        this.requestTypeCase_ = 2;
    }

    public static void mergeGetImageOf(CaptureRequestPayload $this, GetImageRequest value) {
        $this.mergeGetImage(value);
    }

    private void mergeSetImageProperties(SetImagePropertiesRequest value) {
        Objects.requireNonNull(value);
        if (this.requestTypeCase_ == 3 && this.requestType_ != SetImagePropertiesRequest.getDefaultInstance()) {
            this.requestType_ = SetImagePropertiesRequest.newBuilder((SetImagePropertiesRequest) this.requestType_).mergeFrom(value).buildPartial();
        } else {
            this.requestType_ = value;
        }
        this.requestTypeCase_ = 3;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CaptureRequestPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static CaptureRequestPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CaptureRequestPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CaptureRequestPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CaptureRequestPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CaptureRequestPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CaptureRequestPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CaptureRequestPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CaptureRequestPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CaptureRequestPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CaptureRequestPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CaptureRequestPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CaptureRequestPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CaptureRequestPayload) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void clearCapturePhotoOf(CaptureRequestPayload $this) {
        $this.clearCapturePhoto();
    }

    public static void clearGetImageOf(CaptureRequestPayload $this) {
        $this.clearGetImage();
    }

    public static void clearSetImagePropertiesOf(CaptureRequestPayload $this) {
        $this.clearSetImageProperties();
    }

    public static void mergeCapturePhotoOf(CaptureRequestPayload $this, CapturePhotoRequest value) {
        $this.mergeCapturePhoto(value);
    }

    public static void mergeSetImagePropertiesOf(CaptureRequestPayload $this, SetImagePropertiesRequest value) {
        $this.mergeSetImageProperties(value);
    }

    public static void setCapturePhotoOf(CaptureRequestPayload $this, CapturePhotoRequest value) {
        $this.setCapturePhoto(value);
    }

    public static void setGetImageOf(CaptureRequestPayload $this, GetImageRequest value) {
        $this.setGetImage(value);
    }

    public static void setSetImagePropertiesOf(CaptureRequestPayload $this, SetImagePropertiesRequest value) {
        $this.setSetImageProperties(value);
    }

    private void setCapturePhoto(CapturePhotoRequest value) {
        Objects.requireNonNull(value);
        this.requestType_ = value;
        this.requestTypeCase_ = 1;
    }

    public static CaptureRequestPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setGetImage(GetImageRequest value) {
        Objects.requireNonNull(value);
        this.requestType_ = value;
        this.requestTypeCase_ = 2;
    }

    private void setSetImageProperties(SetImagePropertiesRequest value) {
        Objects.requireNonNull(value);
        this.requestType_ = value;
        this.requestTypeCase_ = 3;
    }

    // Dispatches on the ordinal of the requested GeneratedMessageLite operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArrNewMessageInfo = {"requestType_", "requestTypeCase_", CapturePhotoRequest.class, GetImageRequest.class, SetImagePropertiesRequest.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", objArrNewMessageInfo);
            case 3:
                return new CaptureRequestPayload();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CaptureRequestPayload.class) {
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

    public final CapturePhotoRequest getCapturePhoto() {
        return this.requestTypeCase_ == 1 ? (CapturePhotoRequest) this.requestType_ : CapturePhotoRequest.getDefaultInstance();
    }

    public final GetImageRequest getGetImage() {
        return this.requestTypeCase_ == 2 ? (GetImageRequest) this.requestType_ : GetImageRequest.getDefaultInstance();
    }

    public final RequestTypeCase getRequestTypeCase() {
        return RequestTypeCase.forNumber(this.requestTypeCase_);
    }

    public final SetImagePropertiesRequest getSetImageProperties() {
        return this.requestTypeCase_ == 3 ? (SetImagePropertiesRequest) this.requestType_ : SetImagePropertiesRequest.getDefaultInstance();
    }

    public final boolean hasCapturePhoto() {
        return this.requestTypeCase_ == 1;
    }

    public final boolean hasGetImage() {
        return this.requestTypeCase_ == 2;
    }

    public final boolean hasSetImageProperties() {
        return this.requestTypeCase_ == 3;
    }

    static {
        CaptureRequestPayload captureRequestPayload = new CaptureRequestPayload();
        DEFAULT_INSTANCE = captureRequestPayload;
        GeneratedMessageLite.registerDefaultInstance(CaptureRequestPayload.class, captureRequestPayload);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CaptureRequestPayload, Builder> implements CaptureRequestPayloadOrBuilder {
        private Builder() {
            super(CaptureRequestPayload.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearCapturePhoto() {
            copyOnWrite();
            CaptureRequestPayload.clearCapturePhotoOf((CaptureRequestPayload) this.instance);
            return this;
        }

        public final Builder clearGetImage() {
            copyOnWrite();
            CaptureRequestPayload.clearGetImageOf((CaptureRequestPayload) this.instance);
            return this;
        }

        public final Builder clearRequestType() {
            copyOnWrite();
            CaptureRequestPayload.clearRequestTypeOf((CaptureRequestPayload) this.instance);
            return this;
        }

        public final Builder clearSetImageProperties() {
            copyOnWrite();
            CaptureRequestPayload.clearSetImagePropertiesOf((CaptureRequestPayload) this.instance);
            return this;
        }

        public final CapturePhotoRequest getCapturePhoto() {
            return ((CaptureRequestPayload) this.instance).getCapturePhoto();
        }

        public final GetImageRequest getGetImage() {
            return ((CaptureRequestPayload) this.instance).getGetImage();
        }

        public final RequestTypeCase getRequestTypeCase() {
            return ((CaptureRequestPayload) this.instance).getRequestTypeCase();
        }

        public final SetImagePropertiesRequest getSetImageProperties() {
            return ((CaptureRequestPayload) this.instance).getSetImageProperties();
        }

        public final boolean hasCapturePhoto() {
            return ((CaptureRequestPayload) this.instance).hasCapturePhoto();
        }

        public final boolean hasGetImage() {
            return ((CaptureRequestPayload) this.instance).hasGetImage();
        }

        public final boolean hasSetImageProperties() {
            return ((CaptureRequestPayload) this.instance).hasSetImageProperties();
        }

        public final Builder mergeCapturePhoto(CapturePhotoRequest value) {
            copyOnWrite();
            CaptureRequestPayload.mergeCapturePhotoOf((CaptureRequestPayload) this.instance, value);
            return this;
        }

        public final Builder mergeGetImage(GetImageRequest value) {
            copyOnWrite();
            CaptureRequestPayload.mergeGetImageOf((CaptureRequestPayload) this.instance, value);
            return this;
        }

        public final Builder mergeSetImageProperties(SetImagePropertiesRequest value) {
            copyOnWrite();
            CaptureRequestPayload.mergeSetImagePropertiesOf((CaptureRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setCapturePhoto(CapturePhotoRequest.Builder builderForValue) {
            copyOnWrite();
            CaptureRequestPayload.setCapturePhotoOf((CaptureRequestPayload) this.instance, (CapturePhotoRequest) builderForValue.build());
            return this;
        }

        public final Builder setGetImage(GetImageRequest.Builder builderForValue) {
            copyOnWrite();
            CaptureRequestPayload.setGetImageOf((CaptureRequestPayload) this.instance, (GetImageRequest) builderForValue.build());
            return this;
        }

        public final Builder setSetImageProperties(SetImagePropertiesRequest.Builder builderForValue) {
            copyOnWrite();
            CaptureRequestPayload.setSetImagePropertiesOf((CaptureRequestPayload) this.instance, (SetImagePropertiesRequest) builderForValue.build());
            return this;
        }

        public final Builder setCapturePhoto(CapturePhotoRequest value) {
            copyOnWrite();
            CaptureRequestPayload.setCapturePhotoOf((CaptureRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setGetImage(GetImageRequest value) {
            copyOnWrite();
            CaptureRequestPayload.setGetImageOf((CaptureRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setSetImageProperties(SetImagePropertiesRequest value) {
            copyOnWrite();
            CaptureRequestPayload.setSetImagePropertiesOf((CaptureRequestPayload) this.instance, value);
            return this;
        }
    }
}
