package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetImageRequest extends GeneratedMessageLite<GetImageRequest, GetImageRequest.Builder>
        implements GetImageRequestOrBuilder {

    public static final int PROPERTIES_FIELD_NUMBER = 1;
    private static final GetImageRequest DEFAULT_INSTANCE = new GetImageRequest();
    private static volatile Parser PARSER;
    private ImageProperties properties_;

    static {
        GeneratedMessageLite.registerDefaultInstance(GetImageRequest.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetImageRequest p) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(p);
    }

    public static GetImageRequest parseDelimitedFrom(InputStream in) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static GetImageRequest parseDelimitedFrom(InputStream in, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, e);
    }

    public static GetImageRequest parseFrom(ByteString d) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, d);
    }

    public static GetImageRequest parseFrom(ByteString d, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, d, e);
    }

    public static GetImageRequest parseFrom(CodedInputStream i) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i);
    }

    public static GetImageRequest parseFrom(CodedInputStream i, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, e);
    }

    public static GetImageRequest parseFrom(InputStream i) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i);
    }

    public static GetImageRequest parseFrom(InputStream i, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, e);
    }

    public static GetImageRequest parseFrom(ByteBuffer b) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static GetImageRequest parseFrom(ByteBuffer b, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, e);
    }

    public static GetImageRequest parseFrom(byte[] b) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
    }

    public static GetImageRequest parseFrom(byte[] b, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, e);
    }

    private GetImageRequest() {}

    private void clearProperties() {
        properties_ = null;
    }

    public static void clearPropertiesField(GetImageRequest request) {
        request.clearProperties();
    }

    public static void mergePropertiesInto(GetImageRequest request, ImageProperties v) {
        request.mergeProperties(v);
    }

    public static void setPropertiesOn(GetImageRequest request, ImageProperties v) {
        request.setProperties(v);
    }

    public static GetImageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeProperties(ImageProperties v) {
        v.getClass();
        if (properties_ != null
                && properties_ != ImageProperties.getDefaultInstance()) {
            properties_ =
                    (ImageProperties) ((ImageProperties.Builder) ImageProperties.newBuilder(properties_).mergeFrom(v))
                            .buildPartial();
        } else {
            properties_ = v;
        }
    }

    public static GetImageRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setProperties(ImageProperties v) {
        v.getClass();
        properties_ = v;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke m, Object a, Object b) {
        switch (m.ordinal()) {
            case 0: return (byte) 1;
            case 1: return null;
            case 2: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[] { "properties_" });
            case 3: return new GetImageRequest();
            case 4: return new Builder(0);
            case 5: return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (GetImageRequest.class) {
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

    public final ImageProperties getProperties() {
        ImageProperties p = properties_;
        return p == null ? ImageProperties.getDefaultInstance() : p;
    }

    public final boolean hasProperties() {
        return properties_ != null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetImageRequest, Builder>
            implements GetImageRequestOrBuilder {
        private Builder() {
            super(GetImageRequest.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearProperties() {
            copyOnWrite(); GetImageRequest.clearPropertiesField((GetImageRequest) instance); return this;
        }

        public final ImageProperties getProperties() {
            return ((GetImageRequest) instance).getProperties();
        }

        public final boolean hasProperties() {
            return ((GetImageRequest) instance).hasProperties();
        }

        public final Builder mergeProperties(ImageProperties v) {
            copyOnWrite(); GetImageRequest.mergePropertiesInto((GetImageRequest) instance, v); return this;
        }

        public final Builder setProperties(ImageProperties.Builder b) {
            copyOnWrite(); GetImageRequest.setPropertiesOn((GetImageRequest) instance, (ImageProperties) b.build()); return this;
        }

        public final Builder setProperties(ImageProperties v) {
            copyOnWrite(); GetImageRequest.setPropertiesOn((GetImageRequest) instance, v); return this;
        }
    }
}
