package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoveCapabilityResponse extends GeneratedMessageLite<RemoveCapabilityResponse, RemoveCapabilityResponse.Builder> implements RemoveCapabilityResponseOrBuilder {
    private static final RemoveCapabilityResponse DEFAULT_INSTANCE;
    private static volatile Parser<RemoveCapabilityResponse> PARSER;
    public static final int REMOVED_FIELD_NUMBER = 1;
    private boolean removed_;

    static {
        RemoveCapabilityResponse removeCapabilityResponse = new RemoveCapabilityResponse();
        DEFAULT_INSTANCE = removeCapabilityResponse;
        GeneratedMessageLite.registerDefaultInstance(RemoveCapabilityResponse.class, removeCapabilityResponse);
    }

    private RemoveCapabilityResponse() {
    }

    @Override
    public final boolean getRemoved() {
        return this.removed_;
    }

    public static void setRemovedOf(RemoveCapabilityResponse removeCapabilityResponse, boolean z) {
        removeCapabilityResponse.setRemoved(z);
    }

    private void setRemoved(boolean removed) {
        this.removed_ = removed;
    }

    public static void clearRemovedOf(RemoveCapabilityResponse removeCapabilityResponse) {
        removeCapabilityResponse.clearRemoved();
    }

    private void clearRemoved() {
        this.removed_ = false;
    }

    public static RemoveCapabilityResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RemoveCapabilityResponse defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static RemoveCapabilityResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoveCapabilityResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoveCapabilityResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(ByteString input) throws IOException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoveCapabilityResponse parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(CodedInputStream input) throws IOException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoveCapabilityResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseFrom(InputStream input) throws IOException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoveCapabilityResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoveCapabilityResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoveCapabilityResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoveCapabilityResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"removed_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
            case 3:
                return new RemoveCapabilityResponse();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RemoveCapabilityResponse> localParser = PARSER;
                if (localParser != null) {
                    return localParser;
                }
                synchronized (RemoveCapabilityResponse.class) {
                    localParser = PARSER;
                    if (localParser == null) {
                        localParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = localParser;
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RemoveCapabilityResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<RemoveCapabilityResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RemoveCapabilityResponse, Builder> implements RemoveCapabilityResponseOrBuilder {
        @Override
        public final boolean getRemoved() {
            return ((RemoveCapabilityResponse) this.instance).getRemoved();
        }

        public final Builder setRemoved(boolean removed) {
            copyOnWrite();
            RemoveCapabilityResponse.setRemovedOf((RemoveCapabilityResponse) this.instance, removed);
            return this;
        }

        public final Builder clearRemoved() {
            copyOnWrite();
            RemoveCapabilityResponse.clearRemovedOf((RemoveCapabilityResponse) this.instance);
            return this;
        }

        private Builder() {
            super(RemoveCapabilityResponse.defaultInstanceForBuilder());
        }

        // The argument is ignored; used by dynamicMethod to create a fresh builder.
        public Builder(int i) {
            this();
        }
    }
}
