package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.D_2;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.I_2;
import com.google.protobuf.P_2;
import com.google.protobuf.Parser;
import com.google.protobuf.Q_2;
import com.google.protobuf.S_2;
import com.google.protobuf.c_2;
import com.google.protobuf.d_2;
import com.google.protobuf.k_2;
import com.google.protobuf.p_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RtpConfig extends GeneratedMessageLite<RtpConfig, Builder> implements RtpConfigOrBuilder {
    public static final int EXPERIENCE_EXTENSION_KEYS_FIELD_NUMBER = 2;
    public static final int EXTENSIONS_FIELD_NUMBER = 1;
    private static volatile Parser<RtpConfig> PARSER = null;
    private static final RtpConfig DEFAULT_INSTANCE = new RtpConfig();
    private P_2 extensions_ = GeneratedMessageLite.emptyIntList();
    private int extensionsMemoizedSerializedSize;
    private P_2 experienceExtensionKeys_ = GeneratedMessageLite.emptyIntList();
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
        c_2.addAll(iterable, this.experienceExtensionKeys_);
    }

    private void addAllExtensions(Iterable<? extends RtpExtension> iterable) {
        ensureExtensionsIsMutable();
        Iterator<? extends RtpExtension> it = iterable.iterator();
        while (it.hasNext()) {
            ((I_2) this.extensions_).e(it.next().getNumber());
        }
    }

    private void addAllExtensionsValue(Iterable<Integer> iterable) {
        ensureExtensionsIsMutable();
        Iterator<Integer> it = iterable.iterator();
        while (it.hasNext()) {
            ((I_2) this.extensions_).e(it.next().intValue());
        }
    }

    private void addExperienceExtensionKeys(int i) {
        ensureExperienceExtensionKeysIsMutable();
        ((I_2) this.experienceExtensionKeys_).e(i);
    }

    private void addExtensions(RtpExtension rtpExtension) {
        rtpExtension.getClass();
        ensureExtensionsIsMutable();
        ((I_2) this.extensions_).e(rtpExtension.getNumber());
    }

    private void addExtensionsValue(int i) {
        ensureExtensionsIsMutable();
        ((I_2) this.extensions_).e(i);
    }

    private void clearExperienceExtensionKeys() {
        this.experienceExtensionKeys_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearExtensions() {
        this.extensions_ = GeneratedMessageLite.emptyIntList();
    }

    private void ensureExperienceExtensionKeysIsMutable() {
        P_2 list = this.experienceExtensionKeys_;
        if (((d_2) list).e) {
            return;
        }
        this.experienceExtensionKeys_ = GeneratedMessageLite.mutableCopy(list);
    }

    private void ensureExtensionsIsMutable() {
        P_2 list = this.extensions_;
        if (((d_2) list).e) {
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

    public static RtpConfig parseDelimitedFrom(InputStream inputStream) {
        return (RtpConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RtpConfig parseFrom(ByteBuffer byteBuffer) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<RtpConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setExperienceExtensionKeys(int i, int i2) {
        ensureExperienceExtensionKeysIsMutable();
        ((I_2) this.experienceExtensionKeys_).i(i, i2);
    }

    private void setExtensions(int i, RtpExtension rtpExtension) {
        rtpExtension.getClass();
        ensureExtensionsIsMutable();
        ((I_2) this.extensions_).i(i, rtpExtension.getNumber());
    }

    private void setExtensionsValue(int i, int i2) {
        ensureExtensionsIsMutable();
        ((I_2) this.extensions_).i(i, i2);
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
                            parser = new D_2();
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
        return ((I_2) this.experienceExtensionKeys_).h(i);
    }

    @Override
    public final int getExperienceExtensionKeysCount() {
        return ((I_2) this.experienceExtensionKeys_).size();
    }

    @Override
    public final List<Integer> getExperienceExtensionKeysList() {
        return this.experienceExtensionKeys_;
    }

    @Override
    public final RtpExtension getExtensions(int i) {
        RtpExtension forNumber = RtpExtension.forNumber(((I_2) this.extensions_).h(i));
        return forNumber == null ? RtpExtension.UNRECOGNIZED : forNumber;
    }

    @Override
    public final int getExtensionsCount() {
        return ((I_2) this.extensions_).size();
    }

    @Override
    public final List<RtpExtension> getExtensionsList() {
        return new S_2(this.extensions_, extensions_converter_);
    }

    @Override
    public final int getExtensionsValue(int i) {
        return ((I_2) this.extensions_).h(i);
    }

    @Override
    public final List<Integer> getExtensionsValueList() {
        return this.extensions_;
    }

    public static RtpConfig parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(p_2 input) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder(RtpConfig rtpConfig) {
        return DEFAULT_INSTANCE.createBuilder(rtpConfig);
    }

    public static RtpConfig parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) {
        return (RtpConfig) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(p_2 input, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(k_2 input) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RtpConfig parseFrom(k_2 input, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(InputStream inputStream) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RtpConfig parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RtpConfig parseFrom(byte[] bArr) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RtpConfig parseFrom(byte[] bArr, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) {
        return (RtpConfig) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    // Maps raw extension numbers to enum values, unknown numbers to UNRECOGNIZED.
    private static final Q_2 extensions_converter_ = new Q_2() {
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
