package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class CapabilityQueryResponse extends GeneratedMessageLite<CapabilityQueryResponse, CapabilityQueryResponse.Builder> implements CapabilityQueryResponseOrBuilder {
    public static final int CAPABILITIES_FIELD_NUMBER = 1;
    private static final CapabilityQueryResponse DEFAULT_INSTANCE;
    private static volatile Parser<CapabilityQueryResponse> PARSER;
    private Internal.ProtobufList capabilities_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<CapabilityQueryResponse, Builder> implements CapabilityQueryResponseOrBuilder {
        private Builder() {
            super(CapabilityQueryResponse.defaultInstance());
        }

        public final Builder addAllCapabilities(Iterable<? extends CapabilityInfo> iterable) {
            copyOnWrite();
            CapabilityQueryResponse.addAllCapabilitiesTo((CapabilityQueryResponse) this.instance, iterable);
            return this;
        }

        public final Builder addCapabilities(int i, CapabilityInfo.Builder builder) {
            copyOnWrite();
            CapabilityQueryResponse.addCapabilityTo((CapabilityQueryResponse) this.instance, i, (CapabilityInfo) builder.build());
            return this;
        }

        public final Builder addCapabilities(CapabilityInfo.Builder builder) {
            copyOnWrite();
            CapabilityQueryResponse.appendCapabilityTo((CapabilityQueryResponse) this.instance, (CapabilityInfo) builder.build());
            return this;
        }

        public final Builder clearCapabilities() {
            copyOnWrite();
            CapabilityQueryResponse.clearCapabilitiesFrom((CapabilityQueryResponse) this.instance);
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.CapabilityQueryResponseOrBuilder
        public final CapabilityInfo getCapabilities(int i) {
            return ((CapabilityQueryResponse) this.instance).getCapabilities(i);
        }

        @Override // com.meta.wearable.dat.dwa.protos.CapabilityQueryResponseOrBuilder
        public final int getCapabilitiesCount() {
            return ((CapabilityQueryResponse) this.instance).getCapabilitiesCount();
        }

        @Override // com.meta.wearable.dat.dwa.protos.CapabilityQueryResponseOrBuilder
        public final List<CapabilityInfo> getCapabilitiesList() {
            return Collections.unmodifiableList(((CapabilityQueryResponse) this.instance).getCapabilitiesList());
        }

        public final Builder removeCapabilities(int i) {
            copyOnWrite();
            CapabilityQueryResponse.removeCapabilityFrom((CapabilityQueryResponse) this.instance, i);
            return this;
        }

        public final Builder setCapabilities(int i, CapabilityInfo.Builder builder) {
            copyOnWrite();
            CapabilityQueryResponse.setCapabilityIn((CapabilityQueryResponse) this.instance, i, (CapabilityInfo) builder.build());
            return this;
        }

        public Builder(int i) {
            this();
        }

        public final Builder addCapabilities(int i, CapabilityInfo capabilityInfo) {
            copyOnWrite();
            CapabilityQueryResponse.addCapabilityTo((CapabilityQueryResponse) this.instance, i, capabilityInfo);
            return this;
        }

        public final Builder addCapabilities(CapabilityInfo capabilityInfo) {
            copyOnWrite();
            CapabilityQueryResponse.appendCapabilityTo((CapabilityQueryResponse) this.instance, capabilityInfo);
            return this;
        }

        public final Builder setCapabilities(int i, CapabilityInfo capabilityInfo) {
            copyOnWrite();
            CapabilityQueryResponse.setCapabilityIn((CapabilityQueryResponse) this.instance, i, capabilityInfo);
            return this;
        }
    }

    static {
        CapabilityQueryResponse capabilityQueryResponse = new CapabilityQueryResponse();
        DEFAULT_INSTANCE = capabilityQueryResponse;
        GeneratedMessageLite.registerDefaultInstance(CapabilityQueryResponse.class, capabilityQueryResponse);
    }

    private CapabilityQueryResponse() {
    }

    private void addCapabilities(int i, CapabilityInfo capabilityInfo) {
        capabilityInfo.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.add(i, capabilityInfo);
    }

    private void addCapabilities(CapabilityInfo capabilityInfo) {
        capabilityInfo.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.add(capabilityInfo);
    }

    private void addAllCapabilities(Iterable<? extends CapabilityInfo> iterable) {
        ensureCapabilitiesIsMutable();
        AbstractMessageLite.addAll(iterable, this.capabilities_);
    }

    private void clearCapabilities() {
        this.capabilities_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces the shared list with a mutable copy before the first change.
    private void ensureCapabilitiesIsMutable() {
        Internal.ProtobufList current = this.capabilities_;
        if (!current.isModifiable()) {
            this.capabilities_ = GeneratedMessageLite.mutableCopy(current);
        }
    }

    public static void addAllCapabilitiesTo(CapabilityQueryResponse capabilityQueryResponse, Iterable iterable) {
        capabilityQueryResponse.addAllCapabilities(iterable);
    }

    public static void addCapabilityTo(CapabilityQueryResponse capabilityQueryResponse, int i, CapabilityInfo capabilityInfo) {
        capabilityQueryResponse.addCapabilities(i, capabilityInfo);
    }

    public static void appendCapabilityTo(CapabilityQueryResponse capabilityQueryResponse, CapabilityInfo capabilityInfo) {
        capabilityQueryResponse.addCapabilities(capabilityInfo);
    }

    public static void clearCapabilitiesFrom(CapabilityQueryResponse capabilityQueryResponse) {
        capabilityQueryResponse.clearCapabilities();
    }

    public static void removeCapabilityFrom(CapabilityQueryResponse capabilityQueryResponse, int i) {
        capabilityQueryResponse.removeCapabilities(i);
    }

    public static void setCapabilityIn(CapabilityQueryResponse capabilityQueryResponse, int i, CapabilityInfo capabilityInfo) {
        capabilityQueryResponse.setCapabilities(i, capabilityInfo);
    }

    public static CapabilityQueryResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CapabilityQueryResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CapabilityQueryResponse capabilityQueryResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(capabilityQueryResponse);
    }

    public static CapabilityQueryResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CapabilityQueryResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CapabilityQueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapabilityQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CapabilityQueryResponse parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapabilityQueryResponse parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static CapabilityQueryResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CapabilityQueryResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CapabilityQueryResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static CapabilityQueryResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CapabilityQueryResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CapabilityQueryResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<CapabilityQueryResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeCapabilities(int i) {
        ensureCapabilitiesIsMutable();
        this.capabilities_.remove(i);
    }

    private void setCapabilities(int i, CapabilityInfo capabilityInfo) {
        capabilityInfo.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.set(i, capabilityInfo);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                // always initialized: the message has no required fields
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"capabilities_", CapabilityInfo.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b",
                        objects);
            case 3:
                return new CapabilityQueryResponse();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<CapabilityQueryResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CapabilityQueryResponse.class) {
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

    @Override // com.meta.wearable.dat.dwa.protos.CapabilityQueryResponseOrBuilder
    public final CapabilityInfo getCapabilities(int i) {
        return (CapabilityInfo) this.capabilities_.get(i);
    }

    @Override // com.meta.wearable.dat.dwa.protos.CapabilityQueryResponseOrBuilder
    public final int getCapabilitiesCount() {
        return this.capabilities_.size();
    }

    @Override // com.meta.wearable.dat.dwa.protos.CapabilityQueryResponseOrBuilder
    public final List<CapabilityInfo> getCapabilitiesList() {
        return this.capabilities_;
    }

    public final CapabilityInfoOrBuilder getCapabilitiesOrBuilder(int i) {
        return (CapabilityInfoOrBuilder) this.capabilities_.get(i);
    }

    public final List<? extends CapabilityInfoOrBuilder> getCapabilitiesOrBuilderList() {
        return this.capabilities_;
    }
}
