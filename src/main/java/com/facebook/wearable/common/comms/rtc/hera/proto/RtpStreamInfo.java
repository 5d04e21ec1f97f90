package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RtpStreamInfo extends GeneratedMessageLite<RtpStreamInfo, RtpStreamInfo.Builder> implements RtpStreamInfoOrBuilder {
    public static final int CLOCKRATE_HZ_FIELD_NUMBER = 2;
    private static final RtpStreamInfo DEFAULT_INSTANCE;
    public static final int EXTENSIONS_FIELD_NUMBER = 4;
    public static final int MIME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    public static final int RECEIVER_REPORT_INTERVAL_MS_FIELD_NUMBER = 3;
    private int bitField0_;
    private int clockrateHz_;
    private String mime_ = "";
    private Internal.ProtobufList extensions_ = GeneratedMessageLite.emptyProtobufList();
    private int receiverReportIntervalMs_;

    public static final class Builder extends GeneratedMessageLite.Builder<RtpStreamInfo, Builder> implements RtpStreamInfoOrBuilder {
        private Builder() {
            super(RtpStreamInfo.getSharedDefaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder addAllExtensions(Iterable<? extends RtpExtensionConfig> iterable) {
            copyOnWrite();
            RtpStreamInfo.addAllExtensionsTo((RtpStreamInfo) this.instance, iterable);
            return this;
        }

        public final Builder addExtensions(int i, RtpExtensionConfig rtpExtensionConfig) {
            copyOnWrite();
            RtpStreamInfo.addExtensionAt((RtpStreamInfo) this.instance, i, rtpExtensionConfig);
            return this;
        }

        public final Builder clearClockrateHz() {
            copyOnWrite();
            RtpStreamInfo.resetClockrateHz((RtpStreamInfo) this.instance);
            return this;
        }

        public final Builder clearExtensions() {
            copyOnWrite();
            RtpStreamInfo.resetExtensions((RtpStreamInfo) this.instance);
            return this;
        }

        public final Builder clearMime() {
            copyOnWrite();
            RtpStreamInfo.resetMime((RtpStreamInfo) this.instance);
            return this;
        }

        public final Builder clearReceiverReportIntervalMs() {
            copyOnWrite();
            RtpStreamInfo.resetReceiverReportIntervalMs((RtpStreamInfo) this.instance);
            return this;
        }

        @Override
        public final int getClockrateHz() {
            return ((RtpStreamInfo) this.instance).getClockrateHz();
        }

        @Override
        public final RtpExtensionConfig getExtensions(int i) {
            return ((RtpStreamInfo) this.instance).getExtensions(i);
        }

        @Override
        public final int getExtensionsCount() {
            return ((RtpStreamInfo) this.instance).getExtensionsCount();
        }

        @Override
        public final List<RtpExtensionConfig> getExtensionsList() {
            return Collections.unmodifiableList(((RtpStreamInfo) this.instance).getExtensionsList());
        }

        @Override
        public final String getMime() {
            return ((RtpStreamInfo) this.instance).getMime();
        }

        @Override
        public final ByteString getMimeBytes() {
            return ((RtpStreamInfo) this.instance).getMimeBytes();
        }

        @Override
        public final int getReceiverReportIntervalMs() {
            return ((RtpStreamInfo) this.instance).getReceiverReportIntervalMs();
        }

        @Override
        public final boolean hasReceiverReportIntervalMs() {
            return ((RtpStreamInfo) this.instance).hasReceiverReportIntervalMs();
        }

        public final Builder removeExtensions(int i) {
            copyOnWrite();
            RtpStreamInfo.removeExtensionAt((RtpStreamInfo) this.instance, i);
            return this;
        }

        public final Builder setClockrateHz(int i) {
            copyOnWrite();
            RtpStreamInfo.assignClockrateHz((RtpStreamInfo) this.instance, i);
            return this;
        }

        public final Builder setExtensions(int i, RtpExtensionConfig rtpExtensionConfig) {
            copyOnWrite();
            RtpStreamInfo.assignExtensionAt((RtpStreamInfo) this.instance, i, rtpExtensionConfig);
            return this;
        }

        public final Builder setMime(String str) {
            copyOnWrite();
            RtpStreamInfo.assignMime((RtpStreamInfo) this.instance, str);
            return this;
        }

        public final Builder setMimeBytes(ByteString byteString) {
            copyOnWrite();
            RtpStreamInfo.assignMimeBytes((RtpStreamInfo) this.instance, byteString);
            return this;
        }

        public final Builder setReceiverReportIntervalMs(int i) {
            copyOnWrite();
            RtpStreamInfo.assignReceiverReportIntervalMs((RtpStreamInfo) this.instance, i);
            return this;
        }

        public final Builder addExtensions(RtpExtensionConfig rtpExtensionConfig) {
            copyOnWrite();
            RtpStreamInfo.addExtensionTo((RtpStreamInfo) this.instance, rtpExtensionConfig);
            return this;
        }

        public final Builder setExtensions(int i, RtpExtensionConfig.Builder builder) {
            copyOnWrite();
            RtpStreamInfo.assignExtensionAt((RtpStreamInfo) this.instance, i, (RtpExtensionConfig) builder.build());
            return this;
        }

        public final Builder addExtensions(int i, RtpExtensionConfig.Builder builder) {
            copyOnWrite();
            RtpStreamInfo.addExtensionAt((RtpStreamInfo) this.instance, i, (RtpExtensionConfig) builder.build());
            return this;
        }

        public final Builder addExtensions(RtpExtensionConfig.Builder builder) {
            copyOnWrite();
            RtpStreamInfo.addExtensionTo((RtpStreamInfo) this.instance, (RtpExtensionConfig) builder.build());
            return this;
        }
    }

    static {
        RtpStreamInfo rtpStreamInfo = new RtpStreamInfo();
        DEFAULT_INSTANCE = rtpStreamInfo;
        GeneratedMessageLite.registerDefaultInstance(RtpStreamInfo.class, rtpStreamInfo);
    }

    private RtpStreamInfo() {
    }

    private void addAllExtensions(Iterable<? extends RtpExtensionConfig> iterable) {
        ensureExtensionsIsMutable();
        AbstractMessageLite.addAll(iterable, this.extensions_);
    }

    private void addExtensions(RtpExtensionConfig rtpExtensionConfig) {
        rtpExtensionConfig.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.add(rtpExtensionConfig);
    }

    private void clearClockrateHz() {
        this.clockrateHz_ = 0;
    }

    private void clearExtensions() {
        this.extensions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearMime() {
        this.mime_ = getDefaultInstance().getMime();
    }

    private void clearReceiverReportIntervalMs() {
        this.bitField0_ &= -2;
        this.receiverReportIntervalMs_ = 0;
    }

    private void ensureExtensionsIsMutable() {
        Internal.ProtobufList protobufList = this.extensions_;
        if (!protobufList.isModifiable()) {
            this.extensions_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static RtpStreamInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RtpStreamInfo getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RtpStreamInfo parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RtpStreamInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeExtensions(int i) {
        ensureExtensionsIsMutable();
        this.extensions_.remove(i);
    }

    private void setClockrateHz(int i) {
        this.clockrateHz_ = i;
    }

    private void setExtensions(int i, RtpExtensionConfig rtpExtensionConfig) {
        rtpExtensionConfig.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.set(i, rtpExtensionConfig);
    }

    private void setMime(String str) {
        str.getClass();
        this.mime_ = str;
    }

    private void setMimeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.mime_ = byteString.toStringUtf8();
    }

    private void setReceiverReportIntervalMs(int i) {
        this.bitField0_ |= 1;
        this.receiverReportIntervalMs_ = i;
    }

    private void addExtensions(int i, RtpExtensionConfig rtpExtensionConfig) {
        rtpExtensionConfig.getClass();
        ensureExtensionsIsMutable();
        this.extensions_.add(i, rtpExtensionConfig);
    }

    public static RtpStreamInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Builder newBuilder(RtpStreamInfo rtpStreamInfo) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(rtpStreamInfo);
    }

    public static RtpStreamInfo parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RtpStreamInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RtpStreamInfo parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RtpStreamInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RtpStreamInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static RtpStreamInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RtpStreamInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RtpStreamInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RtpStreamInfo parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (RtpStreamInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static void addAllExtensionsTo(RtpStreamInfo rtpStreamInfo, Iterable iterable) {
        rtpStreamInfo.addAllExtensions(iterable);
    }

    public static void addExtensionAt(RtpStreamInfo rtpStreamInfo, int i, RtpExtensionConfig rtpExtensionConfig) {
        rtpStreamInfo.addExtensions(i, rtpExtensionConfig);
    }

    public static void addExtensionTo(RtpStreamInfo rtpStreamInfo, RtpExtensionConfig rtpExtensionConfig) {
        rtpStreamInfo.addExtensions(rtpExtensionConfig);
    }

    public static void assignClockrateHz(RtpStreamInfo rtpStreamInfo, int i) {
        rtpStreamInfo.setClockrateHz(i);
    }

    public static void assignExtensionAt(RtpStreamInfo rtpStreamInfo, int i, RtpExtensionConfig rtpExtensionConfig) {
        rtpStreamInfo.setExtensions(i, rtpExtensionConfig);
    }

    public static void assignMime(RtpStreamInfo rtpStreamInfo, String str) {
        rtpStreamInfo.setMime(str);
    }

    public static void assignMimeBytes(RtpStreamInfo rtpStreamInfo, ByteString byteString) {
        rtpStreamInfo.setMimeBytes(byteString);
    }

    public static void assignReceiverReportIntervalMs(RtpStreamInfo rtpStreamInfo, int i) {
        rtpStreamInfo.setReceiverReportIntervalMs(i);
    }

    public static void removeExtensionAt(RtpStreamInfo rtpStreamInfo, int i) {
        rtpStreamInfo.removeExtensions(i);
    }

    public static void resetClockrateHz(RtpStreamInfo rtpStreamInfo) {
        rtpStreamInfo.clearClockrateHz();
    }

    public static void resetExtensions(RtpStreamInfo rtpStreamInfo) {
        rtpStreamInfo.clearExtensions();
    }

    public static void resetMime(RtpStreamInfo rtpStreamInfo) {
        rtpStreamInfo.clearMime();
    }

    public static void resetReceiverReportIntervalMs(RtpStreamInfo rtpStreamInfo) {
        rtpStreamInfo.clearReceiverReportIntervalMs();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal != 3) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (ordinal == 6) {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (RtpStreamInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    throw new UnsupportedOperationException();
                }
                return new Builder(0);
            }
            Object[] objArr = {"bitField0_", "mime_", "clockrateHz_", "receiverReportIntervalMs_", "extensions_", RtpExtensionConfig.class};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u000b\u0003\u100b\u0000\u0004\u001b", objArr);
        }
        return new RtpStreamInfo();
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final int getClockrateHz() {
        return this.clockrateHz_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final RtpExtensionConfig getExtensions(int i) {
        return (RtpExtensionConfig) this.extensions_.get(i);
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final int getExtensionsCount() {
        return this.extensions_.size();
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final List<RtpExtensionConfig> getExtensionsList() {
        return this.extensions_;
    }

    public final RtpExtensionConfigOrBuilder getExtensionsOrBuilder(int i) {
        return (RtpExtensionConfigOrBuilder) this.extensions_.get(i);
    }

    public final List<? extends RtpExtensionConfigOrBuilder> getExtensionsOrBuilderList() {
        return this.extensions_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final String getMime() {
        return this.mime_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final ByteString getMimeBytes() {
        return ByteString.copyFromUtf8(this.mime_);
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final int getReceiverReportIntervalMs() {
        return this.receiverReportIntervalMs_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.RtpStreamInfoOrBuilder
    public final boolean hasReceiverReportIntervalMs() {
        return (this.bitField0_ & 1) != 0;
    }
}
