package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CaptureResponsePayload extends GeneratedMessageLite<CaptureResponsePayload, CaptureResponsePayload.Builder>
        implements CaptureResponsePayloadOrBuilder {

    public static final int CAPTURE_PHOTO_FIELD_NUMBER = 1;
    public static final int GET_IMAGE_FIELD_NUMBER = 2;
    public static final int SET_IMAGE_PROPERTIES_FIELD_NUMBER = 3;
    private static final CaptureResponsePayload DEFAULT_INSTANCE = new CaptureResponsePayload();
    private static volatile Parser PARSER;
    private Object responseType_;
    private int responseTypeCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(CaptureResponsePayload.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CaptureResponsePayload p) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(p);
    }

    public static CaptureResponsePayload parseDelimitedFrom(InputStream in) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static CaptureResponsePayload parseDelimitedFrom(InputStream in, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, e);
    }

    public static CaptureResponsePayload parseFrom(ByteString d) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, d);
    }

    public static CaptureResponsePayload parseFrom(ByteString d, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, d, e);
    }

    public static CaptureResponsePayload parseFrom(CodedInputStream i) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i);
    }

    public static CaptureResponsePayload parseFrom(CodedInputStream i, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, e);
    }

    public static CaptureResponsePayload parseFrom(InputStream i) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i);
    }

    public static CaptureResponsePayload parseFrom(InputStream i, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, e);
    }

    public static CaptureResponsePayload parseFrom(ByteBuffer b) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static CaptureResponsePayload parseFrom(ByteBuffer b, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, e);
    }

    public static CaptureResponsePayload parseFrom(byte[] b) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static CaptureResponsePayload parseFrom(byte[] b, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, e);
    }

    private CaptureResponsePayload() {}

    private void clearCapturePhoto() {
        if (responseTypeCase_ == 1) {
            responseTypeCase_ = 0;
            responseType_ = null;
        }
    }

    private void clearGetImage() {
        if (responseTypeCase_ == 2) {
            responseTypeCase_ = 0;
            responseType_ = null;
        }
    }

    private void clearResponseType() {
        responseTypeCase_ = 0;
        responseType_ = null;
    }

    private void clearSetImageProperties() {
        if (responseTypeCase_ == 3) {
            responseTypeCase_ = 0;
            responseType_ = null;
        }
    }

    public static void clearCapturePhotoField(CaptureResponsePayload payload) {
        payload.clearCapturePhoto();
    }

    public static void clearGetImageField(CaptureResponsePayload payload) {
        payload.clearGetImage();
    }

    public static void clearResponseTypeField(CaptureResponsePayload payload) {
        payload.clearResponseType();
    }

    public static CaptureResponsePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearSetImagePropertiesField(CaptureResponsePayload payload) {
        payload.clearSetImageProperties();
    }

    public static void mergeCapturePhotoInto(CaptureResponsePayload payload, CapturePhotoResponse v) {
        payload.mergeCapturePhoto(v);
    }

    public static void mergeGetImageInto(CaptureResponsePayload payload, GetImageResponse v) {
        payload.mergeGetImage(v);
    }

    public static void mergeSetImagePropertiesInto(CaptureResponsePayload payload, SetImagePropertiesResponse v) {
        payload.mergeSetImageProperties(v);
    }

    public static void setCapturePhotoOn(CaptureResponsePayload payload, CapturePhotoResponse v) {
        payload.setCapturePhoto(v);
    }

    public static void setGetImageOn(CaptureResponsePayload payload, GetImageResponse v) {
        payload.setGetImage(v);
    }

    private void mergeCapturePhoto(CapturePhotoResponse v) {
        v.getClass();
        if (responseTypeCase_ == 1
                && responseType_ != CapturePhotoResponse.getDefaultInstance()) {
            responseType_ =
                    ((CapturePhotoResponse.Builder) CapturePhotoResponse.newBuilder((CapturePhotoResponse) responseType_)
                            .mergeFrom(v))
                            .buildPartial();
        } else {
            responseType_ = v;
        }
        responseTypeCase_ = 1;
    }

    private void mergeGetImage(GetImageResponse v) {
        v.getClass();
        if (responseTypeCase_ == 2
                && responseType_ != GetImageResponse.getDefaultInstance()) {
            responseType_ =
                    ((GetImageResponse.Builder) GetImageResponse.newBuilder((GetImageResponse) responseType_)
                            .mergeFrom(v))
                            .buildPartial();
        } else {
            responseType_ = v;
        }
        responseTypeCase_ = 2;
    }

    private void mergeSetImageProperties(SetImagePropertiesResponse v) {
        v.getClass();
        if (responseTypeCase_ == 3
                && responseType_ != SetImagePropertiesResponse.getDefaultInstance()) {
            responseType_ =
                    ((SetImagePropertiesResponse.Builder)
                                    SetImagePropertiesResponse.newBuilder((SetImagePropertiesResponse) responseType_)
                                            .mergeFrom(v))
                            .buildPartial();
        } else {
            responseType_ = v;
        }
        responseTypeCase_ = 3;
    }

    public static void setSetImagePropertiesOn(CaptureResponsePayload payload, SetImagePropertiesResponse v) {
        payload.setSetImageProperties(v);
    }

    public static CaptureResponsePayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setCapturePhoto(CapturePhotoResponse v) {
        v.getClass();
        responseType_ = v;
        responseTypeCase_ = 1;
    }

    private void setGetImage(GetImageResponse v) {
        v.getClass();
        responseType_ = v;
        responseTypeCase_ = 2;
    }

    private void setSetImageProperties(SetImagePropertiesResponse v) {
        v.getClass();
        responseType_ = v;
        responseTypeCase_ = 3;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke m, Object a, Object b) {
        switch (m.ordinal()) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", new Object[] { "responseType_", "responseTypeCase_", CapturePhotoResponse.class, GetImageResponse.class, SetImagePropertiesResponse.class });
            case 3: return new CaptureResponsePayload();
            case 4: return new Builder(0);
            case 5: return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (CaptureResponsePayload.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final CapturePhotoResponse getCapturePhoto() {
        return responseTypeCase_ == 1
                ? (CapturePhotoResponse) responseType_
                : CapturePhotoResponse.getDefaultInstance();
    }

    public final GetImageResponse getGetImage() {
        return responseTypeCase_ == 2
                ? (GetImageResponse) responseType_
                : GetImageResponse.getDefaultInstance();
    }

    public final ResponseTypeCase getResponseTypeCase() {
        return ResponseTypeCase.forNumber(responseTypeCase_);
    }

    public final SetImagePropertiesResponse getSetImageProperties() {
        return responseTypeCase_ == 3
                ? (SetImagePropertiesResponse) responseType_
                : SetImagePropertiesResponse.getDefaultInstance();
    }

    public final boolean hasCapturePhoto() {
        return responseTypeCase_ == 1;
    }

    public final boolean hasGetImage() {
        return responseTypeCase_ == 2;
    }

    public final boolean hasSetImageProperties() {
        return responseTypeCase_ == 3;
    }

    public enum ResponseTypeCase {
        CAPTURE_PHOTO(1),
        GET_IMAGE(2),
        SET_IMAGE_PROPERTIES(3),
        RESPONSETYPE_NOT_SET(0);

        private final int value;

        ResponseTypeCase(int value) {
            this.value = value;
        }

        public static ResponseTypeCase forNumber(int number) {
            switch (number) {
                case 0: return RESPONSETYPE_NOT_SET;
                case 1: return CAPTURE_PHOTO;
                case 2: return GET_IMAGE;
                case 3: return SET_IMAGE_PROPERTIES;
                default: return null;
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CaptureResponsePayload, Builder>
            implements CaptureResponsePayloadOrBuilder {
        private Builder() {
            super(CaptureResponsePayload.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearCapturePhoto() {
            copyOnWrite(); CaptureResponsePayload.clearCapturePhotoField((CaptureResponsePayload) instance); return this;
        }

        public final Builder clearGetImage() {
            copyOnWrite(); CaptureResponsePayload.clearGetImageField((CaptureResponsePayload) instance); return this;
        }

        public final Builder clearResponseType() {
            copyOnWrite(); CaptureResponsePayload.clearResponseTypeField((CaptureResponsePayload) instance); return this;
        }

        public final Builder clearSetImageProperties() {
            copyOnWrite(); CaptureResponsePayload.clearSetImagePropertiesField((CaptureResponsePayload) instance); return this;
        }

        public final CapturePhotoResponse getCapturePhoto() {
            return ((CaptureResponsePayload) instance).getCapturePhoto();
        }

        public final GetImageResponse getGetImage() {
            return ((CaptureResponsePayload) instance).getGetImage();
        }

        public final ResponseTypeCase getResponseTypeCase() {
            return ((CaptureResponsePayload) instance).getResponseTypeCase();
        }

        public final SetImagePropertiesResponse getSetImageProperties() {
            return ((CaptureResponsePayload) instance).getSetImageProperties();
        }

        public final boolean hasCapturePhoto() {
            return ((CaptureResponsePayload) instance).hasCapturePhoto();
        }

        public final boolean hasGetImage() {
            return ((CaptureResponsePayload) instance).hasGetImage();
        }

        public final boolean hasSetImageProperties() {
            return ((CaptureResponsePayload) instance).hasSetImageProperties();
        }

        public final Builder mergeCapturePhoto(CapturePhotoResponse v) {
            copyOnWrite(); CaptureResponsePayload.mergeCapturePhotoInto((CaptureResponsePayload) instance, v); return this;
        }

        public final Builder mergeGetImage(GetImageResponse v) {
            copyOnWrite(); CaptureResponsePayload.mergeGetImageInto((CaptureResponsePayload) instance, v); return this;
        }

        public final Builder mergeSetImageProperties(SetImagePropertiesResponse v) {
            copyOnWrite(); CaptureResponsePayload.mergeSetImagePropertiesInto((CaptureResponsePayload) instance, v); return this;
        }

        public final Builder setCapturePhoto(CapturePhotoResponse.Builder b) {
            copyOnWrite(); CaptureResponsePayload.setCapturePhotoOn((CaptureResponsePayload) instance, (CapturePhotoResponse) b.build()); return this;
        }

        public final Builder setCapturePhoto(CapturePhotoResponse v) {
            copyOnWrite(); CaptureResponsePayload.setCapturePhotoOn((CaptureResponsePayload) instance, v); return this;
        }

        public final Builder setGetImage(GetImageResponse.Builder b) {
            copyOnWrite(); CaptureResponsePayload.setGetImageOn((CaptureResponsePayload) instance, (GetImageResponse) b.build()); return this;
        }

        public final Builder setGetImage(GetImageResponse v) {
            copyOnWrite(); CaptureResponsePayload.setGetImageOn((CaptureResponsePayload) instance, v); return this;
        }

        public final Builder setSetImageProperties(SetImagePropertiesResponse.Builder b) {
            copyOnWrite(); CaptureResponsePayload.setSetImagePropertiesOn((CaptureResponsePayload) instance, (SetImagePropertiesResponse) b.build()); return this;
        }

        public final Builder setSetImageProperties(SetImagePropertiesResponse v) {
            copyOnWrite(); CaptureResponsePayload.setSetImagePropertiesOn((CaptureResponsePayload) instance, v); return this;
        }
    }
}
