package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaRequestHeader extends GeneratedMessageLite<DwaRequestHeader, DwaRequestHeader.Builder> implements DwaRequestHeaderOrBuilder {
    public static final int CAPABILITY_FIELD_NUMBER = 3;
    private static final DwaRequestHeader DEFAULT_INSTANCE;
    public static final int MESSAGE_ID_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 4;
    private int capability_;
    private int protocolVersion_;
    private long timestampMs_;
    private String messageId_ = "";

    static {
        DwaRequestHeader obj = new DwaRequestHeader();
        DEFAULT_INSTANCE = obj;
        GeneratedMessageLite.registerDefaultInstance(DwaRequestHeader.class, obj);
    }

    private DwaRequestHeader() {}

    private void clearCapability() {
        this.capability_ = 0;
    }

    private void clearMessageId() {
        this.messageId_ = getDefaultInstance().getMessageId();
    }

    private void clearProtocolVersion() {
        this.protocolVersion_ = 0;
    }

    private void clearTimestampMs() {
        this.timestampMs_ = 0L;
    }

    public static DwaRequestHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setCapability(Capability value) {
        this.capability_ = value.getNumber();
    }

    private void setCapabilityValue(int value) {
        this.capability_ = value;
    }

    private void setMessageId(String value) {
        value.getClass();
        this.messageId_ = value;
    }

    private void setMessageIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.messageId_ = value.toStringUtf8();
    }

    private void setProtocolVersion(int value) {
        this.protocolVersion_ = value;
    }

    private void setTimestampMs(long value) {
        this.timestampMs_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DwaRequestHeader prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DwaRequestHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestHeader parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DwaRequestHeader)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestHeader parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestHeader)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestHeader parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DwaRequestHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DwaRequestHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DwaRequestHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequestHeader) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
                        DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\f\u0004\u0002", new Object[]{"protocolVersion_", "messageId_", "capability_", "timestampMs_"});
            case 3:
                return new DwaRequestHeader();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (DwaRequestHeader.class) {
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

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final Capability getCapability() {
        Capability result = Capability.forNumber(this.capability_);
        return result == null ? Capability.UNRECOGNIZED : result;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final int getCapabilityValue() {
        return this.capability_;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final String getMessageId() {
        return this.messageId_;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final ByteString getMessageIdBytes() {
        return ByteString.copyFromUtf8(this.messageId_);
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final int getProtocolVersion() {
        return this.protocolVersion_;
    }

    @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
    public final long getTimestampMs() {
        return this.timestampMs_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DwaRequestHeader, Builder> implements DwaRequestHeaderOrBuilder {
        private Builder() {
            super(DwaRequestHeader.defaultInstance());
        }

        public Builder(int unused) {
            this();
        }

        public final Builder clearCapability() {
            copyOnWrite();
            DwaRequestHeader.resetCapability((DwaRequestHeader) this.instance);
            return this;
        }

        public final Builder clearMessageId() {
            copyOnWrite();
            DwaRequestHeader.resetMessageId((DwaRequestHeader) this.instance);
            return this;
        }

        public final Builder clearProtocolVersion() {
            copyOnWrite();
            DwaRequestHeader.resetProtocolVersion((DwaRequestHeader) this.instance);
            return this;
        }

        public final Builder clearTimestampMs() {
            copyOnWrite();
            DwaRequestHeader.resetTimestampMs((DwaRequestHeader) this.instance);
            return this;
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final Capability getCapability() {
            return ((DwaRequestHeader) this.instance).getCapability();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final int getCapabilityValue() {
            return ((DwaRequestHeader) this.instance).getCapabilityValue();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final String getMessageId() {
            return ((DwaRequestHeader) this.instance).getMessageId();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final ByteString getMessageIdBytes() {
            return ((DwaRequestHeader) this.instance).getMessageIdBytes();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final int getProtocolVersion() {
            return ((DwaRequestHeader) this.instance).getProtocolVersion();
        }

        @Override // com.meta.wearable.dat.dwa.protos.DwaRequestHeaderOrBuilder
        public final long getTimestampMs() {
            return ((DwaRequestHeader) this.instance).getTimestampMs();
        }

        public final Builder setCapability(Capability value) {
            copyOnWrite();
            DwaRequestHeader.applyCapability((DwaRequestHeader) this.instance, value);
            return this;
        }

        public final Builder setCapabilityValue(int value) {
            copyOnWrite();
            DwaRequestHeader.applyCapabilityValue((DwaRequestHeader) this.instance, value);
            return this;
        }

        public final Builder setMessageId(String value) {
            copyOnWrite();
            DwaRequestHeader.applyMessageId((DwaRequestHeader) this.instance, value);
            return this;
        }

        public final Builder setMessageIdBytes(ByteString value) {
            copyOnWrite();
            DwaRequestHeader.applyMessageIdBytes((DwaRequestHeader) this.instance, value);
            return this;
        }

        public final Builder setProtocolVersion(int value) {
            copyOnWrite();
            DwaRequestHeader.applyProtocolVersion((DwaRequestHeader) this.instance, value);
            return this;
        }

        public final Builder setTimestampMs(long value) {
            copyOnWrite();
            DwaRequestHeader.applyTimestampMs((DwaRequestHeader) this.instance, value);
            return this;
        }
    }

    public static void resetCapability(DwaRequestHeader dwaRequestHeader) {
        dwaRequestHeader.clearCapability();
    }

    public static void resetMessageId(DwaRequestHeader dwaRequestHeader) {
        dwaRequestHeader.clearMessageId();
    }

    public static void resetProtocolVersion(DwaRequestHeader dwaRequestHeader) {
        dwaRequestHeader.clearProtocolVersion();
    }

    public static void resetTimestampMs(DwaRequestHeader dwaRequestHeader) {
        dwaRequestHeader.clearTimestampMs();
    }

    public static void applyCapability(DwaRequestHeader dwaRequestHeader, Capability capability) {
        dwaRequestHeader.setCapability(capability);
    }

    public static void applyCapabilityValue(DwaRequestHeader dwaRequestHeader, int i) {
        dwaRequestHeader.setCapabilityValue(i);
    }

    public static void applyMessageId(DwaRequestHeader dwaRequestHeader, String str) {
        dwaRequestHeader.setMessageId(str);
    }

    public static void applyMessageIdBytes(DwaRequestHeader dwaRequestHeader, ByteString byteString) {
        dwaRequestHeader.setMessageIdBytes(byteString);
    }

    public static void applyProtocolVersion(DwaRequestHeader dwaRequestHeader, int i) {
        dwaRequestHeader.setProtocolVersion(i);
    }

    public static void applyTimestampMs(DwaRequestHeader dwaRequestHeader, long j) {
        dwaRequestHeader.setTimestampMs(j);
    }

    public static DwaRequestHeader defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
