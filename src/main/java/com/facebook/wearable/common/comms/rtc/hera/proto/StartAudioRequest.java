package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class StartAudioRequest extends GeneratedMessageLite<StartAudioRequest, StartAudioRequest.Builder> implements StartAudioRequestOrBuilder {
    public static final int CAPABILITIES_FIELD_NUMBER = 3;
    private static final StartAudioRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int REQUEST_NONCE_FIELD_NUMBER = 2;
    public static final int RTP_FIELD_NUMBER = 4;
    private Internal.ProtobufList capabilities_;
    private int protocolVersion_;
    private int requestNonce_;
    private RtpConfig rtp_;

    private StartAudioRequest() {
        Internal.ProtobufList emptyList = GeneratedMessageLite.emptyProtobufList();
        this.capabilities_ = emptyList;
    }

    private void addAllCapabilities(Iterable<? extends AudioCapability> iterable) {
        ensureCapabilitiesIsMutable();
        AbstractMessageLite.addAll(iterable, this.capabilities_);
    }

    private void addCapabilities(int index, AudioCapability audioCapability) {
        audioCapability.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.add(index, audioCapability);
    }

    private void clearCapabilities() {
        this.capabilities_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearProtocolVersion() {
        this.protocolVersion_ = 0;
    }

    private void clearRequestNonce() {
        this.requestNonce_ = 0;
    }

    private void clearRtp() {
        this.rtp_ = null;
    }

    private void ensureCapabilitiesIsMutable() {
        Internal.ProtobufList protobufList = this.capabilities_;
        if (protobufList.isModifiable()) {
            return;
        }
        this.capabilities_ = GeneratedMessageLite.mutableCopy(protobufList);
    }

    public static StartAudioRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StartAudioRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static StartAudioRequest parseFrom(ByteString input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    private void removeCapabilities(int index) {
        ensureCapabilitiesIsMutable();
        this.capabilities_.remove(index);
    }

    private void setCapabilities(int index, AudioCapability audioCapability) {
        audioCapability.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.set(index, audioCapability);
    }

    private void setProtocolVersion(int value) {
        this.protocolVersion_ = value;
    }

    private void setRequestNonce(int value) {
        this.requestNonce_ = value;
    }

    private void setRtp(RtpConfig rtpConfig) {
        rtpConfig.getClass();
        this.rtp_ = rtpConfig;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u000b\u0002\u000b\u0003\u001b\u0004\t", new Object[]{"protocolVersion_", "requestNonce_", "capabilities_", AudioCapability.class, "rtp_"});
            case 3:
                return new StartAudioRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (StartAudioRequest.class) {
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

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
    public final AudioCapability getCapabilities(int index) {
        return (AudioCapability) this.capabilities_.get(index);
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
    public final int getCapabilitiesCount() {
        return this.capabilities_.size();
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
    public final List<AudioCapability> getCapabilitiesList() {
        return this.capabilities_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
    public final int getProtocolVersion() {
        return this.protocolVersion_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
    public final int getRequestNonce() {
        return this.requestNonce_;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
    public final RtpConfig getRtp() {
        RtpConfig rtpConfig = this.rtp_;
        return rtpConfig == null ? RtpConfig.getDefaultInstance() : rtpConfig;
    }

    @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
    public final boolean hasRtp() {
        return this.rtp_ != null;
    }

    public final AudioCapabilityOrBuilder getCapabilitiesOrBuilder(int index) {
        return (AudioCapabilityOrBuilder) this.capabilities_.get(index);
    }

    public final List<? extends AudioCapabilityOrBuilder> getCapabilitiesOrBuilderList() {
        return this.capabilities_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StartAudioRequest, Builder> implements StartAudioRequestOrBuilder {
        private Builder() {
            super(StartAudioRequest.getDefaultInstanceRef());
        }

        public Builder(int i) {
            this();
        }

        public final Builder addAllCapabilities(Iterable<? extends AudioCapability> iterable) {
            copyOnWrite();
            StartAudioRequest.addAllCapabilitiesTo((StartAudioRequest) this.instance, iterable);
            return this;
        }

        public final Builder addCapabilities(int index, AudioCapability audioCapability) {
            copyOnWrite();
            StartAudioRequest.addCapabilityAt((StartAudioRequest) this.instance, index, audioCapability);
            return this;
        }

        public final Builder clearCapabilities() {
            copyOnWrite();
            StartAudioRequest.clearCapabilitiesOf((StartAudioRequest) this.instance);
            return this;
        }

        public final Builder clearProtocolVersion() {
            copyOnWrite();
            StartAudioRequest.clearProtocolVersionOf((StartAudioRequest) this.instance);
            return this;
        }

        public final Builder clearRequestNonce() {
            copyOnWrite();
            StartAudioRequest.clearRequestNonceOf((StartAudioRequest) this.instance);
            return this;
        }

        public final Builder clearRtp() {
            copyOnWrite();
            StartAudioRequest.clearRtpOf((StartAudioRequest) this.instance);
            return this;
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
        public final AudioCapability getCapabilities(int index) {
            return ((StartAudioRequest) this.instance).getCapabilities(index);
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
        public final int getCapabilitiesCount() {
            return ((StartAudioRequest) this.instance).getCapabilitiesCount();
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
        public final List<AudioCapability> getCapabilitiesList() {
            return Collections.unmodifiableList(((StartAudioRequest) this.instance).getCapabilitiesList());
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
        public final int getProtocolVersion() {
            return ((StartAudioRequest) this.instance).getProtocolVersion();
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
        public final int getRequestNonce() {
            return ((StartAudioRequest) this.instance).getRequestNonce();
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
        public final RtpConfig getRtp() {
            return ((StartAudioRequest) this.instance).getRtp();
        }

        @Override // com.facebook.wearable.common.comms.rtc.hera.proto.StartAudioRequestOrBuilder
        public final boolean hasRtp() {
            return ((StartAudioRequest) this.instance).hasRtp();
        }

        public final Builder mergeRtp(RtpConfig rtpConfig) {
            copyOnWrite();
            StartAudioRequest.mergeRtpInto((StartAudioRequest) this.instance, rtpConfig);
            return this;
        }

        public final Builder removeCapabilities(int index) {
            copyOnWrite();
            StartAudioRequest.removeCapabilityAt((StartAudioRequest) this.instance, index);
            return this;
        }

        public final Builder setCapabilities(int index, AudioCapability audioCapability) {
            copyOnWrite();
            StartAudioRequest.setCapabilityAt((StartAudioRequest) this.instance, index, audioCapability);
            return this;
        }

        public final Builder setProtocolVersion(int value) {
            copyOnWrite();
            StartAudioRequest.setProtocolVersionOf((StartAudioRequest) this.instance, value);
            return this;
        }

        public final Builder setRequestNonce(int value) {
            copyOnWrite();
            StartAudioRequest.setRequestNonceOf((StartAudioRequest) this.instance, value);
            return this;
        }

        public final Builder addCapabilities(int index, AudioCapability.Builder builder) {
            copyOnWrite();
            StartAudioRequest.addCapabilityAt((StartAudioRequest) this.instance, index, (AudioCapability) builder.build());
            return this;
        }

        public final Builder setCapabilities(int index, AudioCapability.Builder builder) {
            copyOnWrite();
            StartAudioRequest.setCapabilityAt((StartAudioRequest) this.instance, index, (AudioCapability) builder.build());
            return this;
        }

        public final Builder setRtp(RtpConfig.Builder builder) {
            copyOnWrite();
            StartAudioRequest.setRtpOf((StartAudioRequest) this.instance, (RtpConfig) builder.build());
            return this;
        }

        public final Builder addCapabilities(AudioCapability.Builder builder) {
            copyOnWrite();
            StartAudioRequest.addCapabilityTo((StartAudioRequest) this.instance, (AudioCapability) builder.build());
            return this;
        }

        public final Builder setRtp(RtpConfig rtpConfig) {
            copyOnWrite();
            StartAudioRequest.setRtpOf((StartAudioRequest) this.instance, rtpConfig);
            return this;
        }

        public final Builder addCapabilities(AudioCapability audioCapability) {
            copyOnWrite();
            StartAudioRequest.addCapabilityTo((StartAudioRequest) this.instance, audioCapability);
            return this;
        }
    }

    static {
        StartAudioRequest startAudioRequest = new StartAudioRequest();
        DEFAULT_INSTANCE = startAudioRequest;
        GeneratedMessageLite.registerDefaultInstance(StartAudioRequest.class, startAudioRequest);
    }

    public static StartAudioRequest parseFrom(ByteString input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static StartAudioRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Builder newBuilder(StartAudioRequest startAudioRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(startAudioRequest);
    }

    public static StartAudioRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static StartAudioRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static StartAudioRequest parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StartAudioRequest parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static StartAudioRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static StartAudioRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static StartAudioRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static StartAudioRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void mergeRtp(RtpConfig rtpConfig) {
        rtpConfig.getClass();
        RtpConfig rtpConfig2 = this.rtp_;
        if (rtpConfig2 == null || rtpConfig2 == RtpConfig.getDefaultInstance()) {
            this.rtp_ = rtpConfig;
        } else {
            this.rtp_ = (RtpConfig) ((RtpConfig.Builder) RtpConfig.newBuilder(this.rtp_).mergeFrom(rtpConfig)).buildPartial();
        }
    }

    // Static accessors through which the Builder reaches the private mutators.
    public static void addCapabilityTo(StartAudioRequest startAudioRequest, AudioCapability audioCapability) {
        startAudioRequest.addCapabilities(audioCapability);
    }

    public static StartAudioRequest getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    public static void clearCapabilitiesOf(StartAudioRequest startAudioRequest) {
        startAudioRequest.clearCapabilities();
    }

    public static void clearProtocolVersionOf(StartAudioRequest startAudioRequest) {
        startAudioRequest.clearProtocolVersion();
    }

    public static void clearRequestNonceOf(StartAudioRequest startAudioRequest) {
        startAudioRequest.clearRequestNonce();
    }

    public static void clearRtpOf(StartAudioRequest startAudioRequest) {
        startAudioRequest.clearRtp();
    }

    public static void mergeRtpInto(StartAudioRequest startAudioRequest, RtpConfig rtpConfig) {
        startAudioRequest.mergeRtp(rtpConfig);
    }

    public static void removeCapabilityAt(StartAudioRequest startAudioRequest, int index) {
        startAudioRequest.removeCapabilities(index);
    }

    private void addCapabilities(AudioCapability audioCapability) {
        audioCapability.getClass();
        ensureCapabilitiesIsMutable();
        this.capabilities_.add(audioCapability);
    }

    public static void addCapabilityAt(StartAudioRequest startAudioRequest, int index, AudioCapability audioCapability) {
        startAudioRequest.addCapabilities(index, audioCapability);
    }

    public static void addAllCapabilitiesTo(StartAudioRequest startAudioRequest, Iterable iterable) {
        startAudioRequest.addAllCapabilities(iterable);
    }

    public static void setProtocolVersionOf(StartAudioRequest startAudioRequest, int value) {
        startAudioRequest.setProtocolVersion(value);
    }

    public static void setRequestNonceOf(StartAudioRequest startAudioRequest, int value) {
        startAudioRequest.setRequestNonce(value);
    }

    public static void setCapabilityAt(StartAudioRequest startAudioRequest, int index, AudioCapability audioCapability) {
        startAudioRequest.setCapabilities(index, audioCapability);
    }

    public static void setRtpOf(StartAudioRequest startAudioRequest, RtpConfig rtpConfig) {
        startAudioRequest.setRtp(rtpConfig);
    }
}
