package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RtpConfig extends GeneratedMessageLite<RtpConfig, RtpConfig.Builder> implements RtpConfigOrBuilder {
    public static final int EXPERIENCE_EXTENSION_KEYS_FIELD_NUMBER = 2;
    public static final int EXTENSIONS_FIELD_NUMBER = 1;
    private static volatile Parser<RtpConfig> PARSER = null;
    private static final RtpConfig DEFAULT_INSTANCE = new RtpConfig();
    private Internal.IntList extensions_ = GeneratedMessageLite.emptyIntList();
    private int extensionsMemoizedSerializedSize;
    private Internal.IntList experienceExtensionKeys_ = GeneratedMessageLite.emptyIntList();
    private int experienceExtensionKeysMemoizedSerializedSize = -1;

    public static final class Builder extends GeneratedMessageLite.Builder<RtpConfig, Builder> implements RtpConfigOrBuilder {
        private Builder() {
            super(RtpConfig.DEFAULT_INSTANCE);
        }

        public final Builder addAllExperienceExtensionKeys(Iterable<? extends Integer> iterable) {
            copyOnWrite();
            ((RtpConfig) this.instance).addAllExperienceExtensionKeys(iterable);
            return this;
        }

        public final Builder addAllExtensions(Iterable<? extends RtpExtension> iterable) {
            copyOnWrite();
            ((RtpConfig) this.instance).addAllExtensions(iterable);
            return this;
        }

        public final Builder addAllExtensionsValue(Iterable<Integer> iterable) {
            copyOnWrite();
            ((RtpConfig) this.instance).addAllExtensionsValue(iterable);
            return this;
        }

        public final Builder addExperienceExtensionKeys(int i) {
            copyOnWrite();
            ((RtpConfig) this.instance).addExperienceExtensionKeys(i);
            return this;
        }

        public final Builder addExtensions(RtpExtension rtpExtension) {
            copyOnWrite();
            ((RtpConfig) this.instance).addExtensions(rtpExtension);
            return this;
        }

        public final Builder addExtensionsValue(int i) {
            copyOnWrite();
            ((RtpConfig) this.instance).addExtensionsValue(i);
            return this;
        }

        public final Builder clearExperienceExtensionKeys() {
            copyOnWrite();
            ((RtpConfig) this.instance).clearExperienceExtensionKeys();
            return this;
        }

        public final Builder clearExtensions() {
            copyOnWrite();
            ((RtpConfig) this.instance).clearExtensions();
            return this;
        }

        @Override
        public final int getExperienceExtensionKeys(int i) {
            return ((RtpConfig) this.instance).getExperienceExtensionKeys(i);
        }

        @Override
        public final int getExperienceExtensionKeysCount() {
            return ((RtpConfig) this.instance).getExperienceExtensionKeysCount();
        }

        @Override
        public final List<Integer> getExperienceExtensionKeysList() {
            return Collections.unmodifiableList(((RtpConfig) this.instance).getExperienceExtensionKeysList());
        }

        @Override
        public final RtpExtension getExtensions(int i) {
            return ((RtpConfig) this.instance).getExtensions(i);
        }

        @Override
        public final int getExtensionsCount() {
            return ((RtpConfig) this.instance).getExtensionsCount();
        }

        @Override
        public final List<RtpExtension> getExtensionsList() {
            return ((RtpConfig) this.instance).getExtensionsList();
        }

        @Override
        public final int getExtensionsValue(int i) {
            return ((RtpConfig) this.instance).getExtensionsValue(i);
        }

        @Override
        public final List<Integer> getExtensionsValueList() {
            return Collections.unmodifiableList(((RtpConfig) this.instance).getExtensionsValueList());
        }

        public final Builder setExperienceExtensionKeys(int i, int i2) {
            copyOnWrite();
            ((RtpConfig) this.instance).setExperienceExtensionKeys(i, i2);
            return this;
        }

        public final Builder setExtensions(int i, RtpExtension rtpExtension) {
            copyOnWrite();
            ((RtpConfig) this.instance).setExtensions(i, rtpExtension);
            return this;
        }

        public final Builder setExtensionsValue(int i, int i2) {
            copyOnWrite();
            ((RtpConfig) this.instance).setExtensionsValue(i, i2);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(RtpConfig.class, DEFAULT_INSTANCE);
    }

    private RtpConfig() {
    }

    private void addAllExperienceExtensionKeys(Iterable<? extends Integer> iterable) {
        ensureExperienceExtensionKeysIsMutable();
        AbstractMessageLite.addAll(iterable, this.experienceExtensionKeys_);
    }

    private void addAllExtensions(Iterable<? extends RtpExtension> iterable) {
        ensureExtensionsIsMutable();
        Iterator<? extends RtpExtension> it = iterable.iterator();
        while (it.hasNext()) {
            this.extensions_.addInt(it.next().getNumber());
        }
    }

    private void addAllExtensionsValue(Iterable<Integer> iterable) {
        ensureExtensionsIsMutable();
        Iterator<Integer> it = iterable.iterator();
        while (it.hasNext()) {
            this.extensions_.addInt(it.next().intValue());
        }
    }

    private void addExperienceExtensionKeys(int i) {
        ensureExperienceExtensionKeysIsMutable();
        this.experienceExtensionKeys_.addInt(i);
    }

    private void addExtensions(RtpExtension rtpExtension) {
        rtpExtension.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.addInt(rtpExtension.getNumber());
    }

    private void addExtensionsValue(int i) {
        ensureExtensionsIsMutable();
        this.extensions_.addInt(i);
    }

    private void clearExperienceExtensionKeys() {
        this.experienceExtensionKeys_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearExtensions() {
        this.extensions_ = GeneratedMessageLite.emptyIntList();
    }

    private void ensureExperienceExtensionKeysIsMutable() {
        Internal.IntList list = this.experienceExtensionKeys_;
        if (list.isModifiable()) {
            return;
        }
        this.experienceExtensionKeys_ = GeneratedMessageLite.mutableCopy(list);
    }

    private void ensureExtensionsIsMutable() {
        Internal.IntList list = this.extensions_;
        if (list.isModifiable()) {
            return;
        }
        this.extensions_ = GeneratedMessageLite.mutableCopy(list);
    }

    public static RtpConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RtpConfig parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RtpConfig parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<RtpConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setExperienceExtensionKeys(int i, int i2) {
        ensureExperienceExtensionKeysIsMutable();
        this.experienceExtensionKeys_.setInt(i, i2);
    }

    private void setExtensions(int i, RtpExtension rtpExtension) {
        rtpExtension.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.setInt(i, rtpExtension.getNumber());
    }

    private void setExtensionsValue(int i, int i2) {
        ensureExtensionsIsMutable();
        this.extensions_.setInt(i, i2);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Cases are the ordinals of MethodToInvoke.
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new RtpConfig();
            case 4:
                return new Builder(0);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001,\u0002+", new Object[]{"extensions_", "experienceExtensionKeys_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<RtpConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (RtpConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int getExperienceExtensionKeys(int i) {
        return this.experienceExtensionKeys_.getInt(i);
    }

    @Override
    public final int getExperienceExtensionKeysCount() {
        return this.experienceExtensionKeys_.size();
    }

    @Override
    public final List<Integer> getExperienceExtensionKeysList() {
        return this.experienceExtensionKeys_;
    }

    @Override
    public final RtpExtension getExtensions(int i) {
        RtpExtension forNumber = RtpExtension.forNumber(this.extensions_.getInt(i));
        return forNumber == null ? RtpExtension.UNRECOGNIZED : forNumber;
    }

    @Override
    public final int getExtensionsCount() {
        return this.extensions_.size();
    }

    @Override
    public final List<RtpExtension> getExtensionsList() {
        return new Internal.ListAdapter(this.extensions_, extensions_converter_);
    }

    @Override
    public final int getExtensionsValue(int i) {
        return this.extensions_.getInt(i);
    }

    @Override
    public final List<Integer> getExtensionsValueList() {
        return this.extensions_;
    }

    public static RtpConfig parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder(RtpConfig rtpConfig) {
        return DEFAULT_INSTANCE.createBuilder(rtpConfig);
    }

    public static RtpConfig parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(ByteString input) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RtpConfig parseFrom(ByteString input, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RtpConfig parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RtpConfig parseFrom(byte[] bArr, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    // Maps raw extension numbers to enum values, unknown numbers to UNRECOGNIZED.
    private static final Internal.ListAdapter.Converter extensions_converter_ = new Internal.ListAdapter.Converter() {
        public RtpExtension convert(Integer num) {
            RtpExtension forNumber = RtpExtension.forNumber(num.intValue());
            return forNumber == null ? RtpExtension.UNRECOGNIZED : forNumber;
        }

        @Override
        public Object convert(Object obj) {
            return convert((Integer) obj);
        }
    };
}
