package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CapturePhotoResponse extends GeneratedMessageLite<CapturePhotoResponse, CapturePhotoResponse.Builder> implements CapturePhotoResponseOrBuilder {
    public static final int ACCEPTED_FIELD_NUMBER = 1;
    private static final CapturePhotoResponse DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private boolean accepted_;

    public static final class Builder extends GeneratedMessageLite.Builder<CapturePhotoResponse, Builder> implements CapturePhotoResponseOrBuilder {
        public Builder(int unused) {
            this();
        }

        public final Builder clearAccepted() {
            copyOnWrite();
            CapturePhotoResponse.clearAccepted2((CapturePhotoResponse) this.instance);
            return this;
        }

        public final boolean getAccepted() {
            return ((CapturePhotoResponse) this.instance).getAccepted();
        }

        public final Builder setAccepted(boolean accepted) {
            copyOnWrite();
            CapturePhotoResponse.setAccepted2((CapturePhotoResponse) this.instance, accepted);
            return this;
        }

        private Builder() {
            super(CapturePhotoResponse.getDefaultInstanceInternal());
        }
    }

    static {
        CapturePhotoResponse capturePhotoResponse = new CapturePhotoResponse();
        DEFAULT_INSTANCE = capturePhotoResponse;
        GeneratedMessageLite.registerDefaultInstance(CapturePhotoResponse.class, capturePhotoResponse);
    }

    private CapturePhotoResponse() {
    }

    private void clearAccepted() {
        this.accepted_ = false;
    }

    public static void clearAccepted2(CapturePhotoResponse capturePhotoResponse) {
        capturePhotoResponse.clearAccepted();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CapturePhotoResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CapturePhotoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static void setAccepted2(CapturePhotoResponse capturePhotoResponse, boolean accepted) {
        capturePhotoResponse.setAccepted(accepted);
    }

    public static Builder newBuilder(CapturePhotoResponse capturePhotoResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(capturePhotoResponse);
    }

    public static CapturePhotoResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CapturePhotoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CapturePhotoResponse parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapturePhotoResponse parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CapturePhotoResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CapturePhotoResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CapturePhotoResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CapturePhotoResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CapturePhotoResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CapturePhotoResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (CapturePhotoResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static CapturePhotoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccepted(boolean accepted) {
        this.accepted_ = accepted;
    }

    public static CapturePhotoResponse getDefaultInstanceInternal() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"accepted_"});
            case 3:
                return new CapturePhotoResponse();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CapturePhotoResponse.class) {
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

    public final boolean getAccepted() {
        return this.accepted_;
    }
}
