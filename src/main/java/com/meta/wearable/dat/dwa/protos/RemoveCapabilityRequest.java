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

public final class RemoveCapabilityRequest extends GeneratedMessageLite<RemoveCapabilityRequest, RemoveCapabilityRequest.Builder> implements RemoveCapabilityRequestOrBuilder {
    public static final int CAPABILITY_FIELD_NUMBER = 1;
    private static final RemoveCapabilityRequest DEFAULT_INSTANCE;
    private static volatile Parser<RemoveCapabilityRequest> PARSER;
    private int capability_;

    static {
        RemoveCapabilityRequest removeCapabilityRequest = new RemoveCapabilityRequest();
        DEFAULT_INSTANCE = removeCapabilityRequest;
        GeneratedMessageLite.registerDefaultInstance(RemoveCapabilityRequest.class, removeCapabilityRequest);
    }

    private RemoveCapabilityRequest() {
    }

    @Override
    public final int getCapabilityValue() {
        return this.capability_;
    }

    public static void setCapabilityValueOf(RemoveCapabilityRequest removeCapabilityRequest, int i) {
        removeCapabilityRequest.setCapabilityValue(i);
    }

    private void setCapabilityValue(int capabilityValue) {
        this.capability_ = capabilityValue;
    }

    @Override
    public final Capability getCapability() {
        Capability forNumber = Capability.forNumber(this.capability_);
        return forNumber == null ? Capability.UNRECOGNIZED : forNumber;
    }

    public static void setCapabilityOf(RemoveCapabilityRequest removeCapabilityRequest, Capability capability) {
        removeCapabilityRequest.setCapability(capability);
    }

    private void setCapability(Capability value) {
        this.capability_ = value.getNumber();
    }

    public static void clearCapabilityOf(RemoveCapabilityRequest removeCapabilityRequest) {
        removeCapabilityRequest.clearCapability();
    }

    private void clearCapability() {
        this.capability_ = 0;
    }

    public static RemoveCapabilityRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RemoveCapabilityRequest defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static RemoveCapabilityRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoveCapabilityRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoveCapabilityRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RemoveCapabilityRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RemoveCapabilityRequest parseFrom(ByteString input) throws IOException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoveCapabilityRequest parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoveCapabilityRequest parseFrom(CodedInputStream input) throws IOException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoveCapabilityRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoveCapabilityRequest parseFrom(InputStream input) throws IOException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoveCapabilityRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RemoveCapabilityRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RemoveCapabilityRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RemoveCapabilityRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"capability_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
            case 3:
                return new RemoveCapabilityRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RemoveCapabilityRequest> localParser = PARSER;
                if (localParser != null) {
                    return localParser;
                }
                synchronized (RemoveCapabilityRequest.class) {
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

    public static Builder newBuilder(RemoveCapabilityRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<RemoveCapabilityRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RemoveCapabilityRequest, Builder> implements RemoveCapabilityRequestOrBuilder {
        @Override
        public final Capability getCapability() {
            return ((RemoveCapabilityRequest) this.instance).getCapability();
        }

        @Override
        public final int getCapabilityValue() {
            return ((RemoveCapabilityRequest) this.instance).getCapabilityValue();
        }

        public final Builder clearCapability() {
            copyOnWrite();
            RemoveCapabilityRequest.clearCapabilityOf((RemoveCapabilityRequest) this.instance);
            return this;
        }

        public final Builder setCapability(Capability capability) {
            copyOnWrite();
            RemoveCapabilityRequest.setCapabilityOf((RemoveCapabilityRequest) this.instance, capability);
            return this;
        }

        public final Builder setCapabilityValue(int capabilityValue) {
            copyOnWrite();
            RemoveCapabilityRequest.setCapabilityValueOf((RemoveCapabilityRequest) this.instance, capabilityValue);
            return this;
        }

        private Builder() {
            super(RemoveCapabilityRequest.defaultInstanceForBuilder());
        }

        // The argument is ignored; used by dynamicMethod to create a fresh builder.
        public Builder(int i) {
            this();
        }
    }
}
