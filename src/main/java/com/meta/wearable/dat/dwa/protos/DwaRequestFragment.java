package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaRequestFragment extends GeneratedMessageLite<DwaRequestFragment, DwaRequestFragment.Builder> implements DwaRequestFragmentOrBuilder {
    public static final int CAPABILITY_PAYLOAD_CHUNK_FIELD_NUMBER = 1;
    private static final DwaRequestFragment DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private ByteString capabilityPayloadChunk_ = ByteString.EMPTY;

    static {
        DwaRequestFragment obj = new DwaRequestFragment();
        DEFAULT_INSTANCE = obj;
        GeneratedMessageLite.registerDefaultInstance(DwaRequestFragment.class, obj);
    }

    private DwaRequestFragment() {}

    private void clearCapabilityPayloadChunk() {
        this.capabilityPayloadChunk_ = getDefaultInstance().getCapabilityPayloadChunk();
    }

    public static DwaRequestFragment getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setCapabilityPayloadChunk(ByteString value) {
        value.getClass();
        this.capabilityPayloadChunk_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DwaRequestFragment prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DwaRequestFragment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestFragment parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DwaRequestFragment)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestFragment parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestFragment parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestFragment)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestFragment parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestFragment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestFragment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestFragment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestFragment) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the declaration order of MethodToInvoke.
        switch (method.ordinal()) {
            case 0:
                // No required fields, so the message is always initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"capabilityPayloadChunk_"});
            case 3:
                return new DwaRequestFragment();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (DwaRequestFragment.class) {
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

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestFragmentOrBuilder
    public final ByteString getCapabilityPayloadChunk() {
        return this.capabilityPayloadChunk_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DwaRequestFragment, Builder> implements DwaRequestFragmentOrBuilder {
        private Builder() {
            super(DwaRequestFragment.defaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        public final Builder clearCapabilityPayloadChunk() {
            copyOnWrite();
            DwaRequestFragment.resetCapabilityPayloadChunk((DwaRequestFragment) this.instance);
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestFragmentOrBuilder
        public final ByteString getCapabilityPayloadChunk() {
            return ((DwaRequestFragment) this.instance).getCapabilityPayloadChunk();
        }

        public final Builder setCapabilityPayloadChunk(ByteString value) {
            copyOnWrite();
            DwaRequestFragment.applyCapabilityPayloadChunk((DwaRequestFragment) this.instance, value);
            return this;
        }
    }

    public static void resetCapabilityPayloadChunk(DwaRequestFragment dwaRequestFragment) {
        dwaRequestFragment.clearCapabilityPayloadChunk();
    }

    public static void applyCapabilityPayloadChunk(DwaRequestFragment dwaRequestFragment, ByteString byteString) {
        dwaRequestFragment.setCapabilityPayloadChunk(byteString);
    }

    public static DwaRequestFragment defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
