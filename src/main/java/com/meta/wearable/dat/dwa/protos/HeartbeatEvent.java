package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HeartbeatEvent extends GeneratedMessageLite<HeartbeatEvent, HeartbeatEvent.Builder> implements HeartbeatEventOrBuilder {
    public static final int BATTERY_LEVEL_FIELD_NUMBER = 6;
    public static final int DON_STATE_FIELD_NUMBER = 4;
    private static final HeartbeatEvent DEFAULT_INSTANCE;
    public static final int HINGE_STATE_FIELD_NUMBER = 5;
    private static volatile Parser PARSER = null;

    private int batteryLevel_;

    private int donState_;

    private int hingeState_;

    public static final int RAW_SIGNAL_STRENGTH_FIELD_NUMBER = 3;

    private int rawSignalStrength_;

    public static final int SEQUENCE_NUMBER_FIELD_NUMBER = 1;

    private long sequenceNumber_;

    public static final int SIGNAL_QUALITY_FIELD_NUMBER = 2;

    private int signalQuality_;

    private HeartbeatEvent() {}

    private void clearBatteryLevel() {
        this.batteryLevel_ = 0;
    }

    private void clearDonState() {
        this.donState_ = 0;
    }

    private void clearHingeState() {
        this.hingeState_ = 0;
    }

    private void clearRawSignalStrength() {
        this.rawSignalStrength_ = 0;
    }

    private void clearSequenceNumber() {
        this.sequenceNumber_ = 0L;
    }

    private void clearSignalQuality() {
        this.signalQuality_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HeartbeatEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HeartbeatEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(HeartbeatEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static HeartbeatEvent parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HeartbeatEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HeartbeatEvent parseFrom(CodedInputStream source) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, source);
    }

    public static HeartbeatEvent parseFrom(
            CodedInputStream source, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, source, extensionRegistry);
    }

    public static HeartbeatEvent parseFrom(InputStream in) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, in);
    }

    public static HeartbeatEvent parseFrom(
            InputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static HeartbeatEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HeartbeatEvent parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HeartbeatEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HeartbeatEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void clearBatteryLevelOn(HeartbeatEvent instance) {
        instance.clearBatteryLevel();
    }

    public static void clearDonStateOn(HeartbeatEvent instance) {
        instance.clearDonState();
    }

    public static void clearHingeStateOn(HeartbeatEvent instance) {
        instance.clearHingeState();
    }

    public static HeartbeatEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearRawSignalStrengthOn(HeartbeatEvent instance) {
        instance.clearRawSignalStrength();
    }

    public static void clearSequenceNumberOn(HeartbeatEvent instance) {
        instance.clearSequenceNumber();
    }

    public static void clearSignalQualityOn(HeartbeatEvent instance) {
        instance.clearSignalQuality();
    }

    public static void setBatteryLevelOn(HeartbeatEvent instance, int value) {
        instance.setBatteryLevel(value);
    }

    public static void setDonStateOn(HeartbeatEvent instance, DonState value) {
        instance.setDonState(value);
    }

    public static void setDonStateValueOn(HeartbeatEvent instance, int value) {
        instance.setDonStateValue(value);
    }

    public static void setHingeStateOn(HeartbeatEvent instance, HingeState value) {
        instance.setHingeState(value);
    }

    public static void setHingeStateValueOn(HeartbeatEvent instance, int value) {
        instance.setHingeStateValue(value);
    }

    public static void setRawSignalStrengthOn(HeartbeatEvent instance, int value) {
        instance.setRawSignalStrength(value);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setSequenceNumberOn(HeartbeatEvent instance, long value) {
        instance.setSequenceNumber(value);
    }

    public static void setSignalQualityOn(HeartbeatEvent instance, SignalQuality value) {
        instance.setSignalQuality(value);
    }

    public static void setSignalQualityValueOn(HeartbeatEvent instance, int value) {
        instance.setSignalQualityValue(value);
    }

    private void setBatteryLevel(int value) {
        this.batteryLevel_ = value;
    }

    private void setDonState(DonState value) {
        this.donState_ = value.getNumber();
    }

    private void setDonStateValue(int value) {
        this.donState_ = value;
    }

    private void setHingeState(HingeState value) {
        this.hingeState_ = value.getNumber();
    }

    private void setHingeStateValue(int value) {
        this.hingeState_ = value;
    }

    private void setRawSignalStrength(int value) {
        this.rawSignalStrength_ = value;
    }

    private void setSequenceNumber(long value) {
        this.sequenceNumber_ = value;
    }

    private void setSignalQuality(SignalQuality value) {
        this.signalQuality_ = value.getNumber();
    }

    private void setSignalQualityValue(int value) {
        this.signalQuality_ = value;
    }

    public static HeartbeatEvent getDefaultForBuilder() {
        return DEFAULT_INSTANCE;
    }

    /** Answers the protobuf runtime's requests by the ordinal of the requested operation. */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objs = {
                    "sequenceNumber_",
                    "signalQuality_",
                    "rawSignalStrength_",
                    "donState_",
                    "hingeState_",
                    "batteryLevel_"
                };
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0003\u0002\f\u0003\u0004\u0004\f\u0005\f\u0006\u000b", objs);
            case 3:
                return new HeartbeatEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (HeartbeatEvent.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int getBatteryLevel() {
        return this.batteryLevel_;
    }

    @Override
    public final DonState getDonState() {
        DonState forNumber = DonState.forNumber(this.donState_);
        return forNumber == null ? DonState.UNRECOGNIZED : forNumber;
    }

    @Override
    public final int getDonStateValue() {
        return this.donState_;
    }

    @Override
    public final HingeState getHingeState() {
        HingeState forNumber = HingeState.forNumber(this.hingeState_);
        return forNumber == null ? HingeState.UNRECOGNIZED : forNumber;
    }

    @Override
    public final int getHingeStateValue() {
        return this.hingeState_;
    }

    @Override
    public final int getRawSignalStrength() {
        return this.rawSignalStrength_;
    }

    @Override
    public final long getSequenceNumber() {
        return this.sequenceNumber_;
    }

    @Override
    public final SignalQuality getSignalQuality() {
        SignalQuality forNumber = SignalQuality.forNumber(this.signalQuality_);
        return forNumber == null ? SignalQuality.UNRECOGNIZED : forNumber;
    }

    @Override
    public final int getSignalQualityValue() {
        return this.signalQuality_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HeartbeatEvent, Builder> implements HeartbeatEventOrBuilder {
        private Builder() {
            super(HeartbeatEvent.getDefaultForBuilder());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearBatteryLevel() {
            copyOnWrite();
            HeartbeatEvent.clearBatteryLevelOn((HeartbeatEvent) this.instance);
            return this;
        }

        public final Builder clearDonState() {
            copyOnWrite();
            HeartbeatEvent.clearDonStateOn((HeartbeatEvent) this.instance);
            return this;
        }

        public final Builder clearHingeState() {
            copyOnWrite();
            HeartbeatEvent.clearHingeStateOn((HeartbeatEvent) this.instance);
            return this;
        }

        public final Builder clearRawSignalStrength() {
            copyOnWrite();
            HeartbeatEvent.clearRawSignalStrengthOn((HeartbeatEvent) this.instance);
            return this;
        }

        public final Builder clearSequenceNumber() {
            copyOnWrite();
            HeartbeatEvent.clearSequenceNumberOn((HeartbeatEvent) this.instance);
            return this;
        }

        public final Builder clearSignalQuality() {
            copyOnWrite();
            HeartbeatEvent.clearSignalQualityOn((HeartbeatEvent) this.instance);
            return this;
        }

        @Override
        public final int getBatteryLevel() {
            return ((HeartbeatEvent) this.instance).getBatteryLevel();
        }

        @Override
        public final DonState getDonState() {
            return ((HeartbeatEvent) this.instance).getDonState();
        }

        @Override
        public final int getDonStateValue() {
            return ((HeartbeatEvent) this.instance).getDonStateValue();
        }

        @Override
        public final HingeState getHingeState() {
            return ((HeartbeatEvent) this.instance).getHingeState();
        }

        @Override
        public final int getHingeStateValue() {
            return ((HeartbeatEvent) this.instance).getHingeStateValue();
        }

        @Override
        public final int getRawSignalStrength() {
            return ((HeartbeatEvent) this.instance).getRawSignalStrength();
        }

        @Override
        public final long getSequenceNumber() {
            return ((HeartbeatEvent) this.instance).getSequenceNumber();
        }

        @Override
        public final SignalQuality getSignalQuality() {
            return ((HeartbeatEvent) this.instance).getSignalQuality();
        }

        @Override
        public final int getSignalQualityValue() {
            return ((HeartbeatEvent) this.instance).getSignalQualityValue();
        }

        public final Builder setBatteryLevel(int value) {
            copyOnWrite();
            HeartbeatEvent.setBatteryLevelOn((HeartbeatEvent) this.instance, value);
            return this;
        }

        public final Builder setDonState(DonState value) {
            copyOnWrite();
            HeartbeatEvent.setDonStateOn((HeartbeatEvent) this.instance, value);
            return this;
        }

        public final Builder setDonStateValue(int value) {
            copyOnWrite();
            HeartbeatEvent.setDonStateValueOn((HeartbeatEvent) this.instance, value);
            return this;
        }

        public final Builder setHingeState(HingeState value) {
            copyOnWrite();
            HeartbeatEvent.setHingeStateOn((HeartbeatEvent) this.instance, value);
            return this;
        }

        public final Builder setHingeStateValue(int value) {
            copyOnWrite();
            HeartbeatEvent.setHingeStateValueOn((HeartbeatEvent) this.instance, value);
            return this;
        }

        public final Builder setRawSignalStrength(int value) {
            copyOnWrite();
            HeartbeatEvent.setRawSignalStrengthOn((HeartbeatEvent) this.instance, value);
            return this;
        }

        public final Builder setSequenceNumber(long value) {
            copyOnWrite();
            HeartbeatEvent.setSequenceNumberOn((HeartbeatEvent) this.instance, value);
            return this;
        }

        public final Builder setSignalQuality(SignalQuality value) {
            copyOnWrite();
            HeartbeatEvent.setSignalQualityOn((HeartbeatEvent) this.instance, value);
            return this;
        }

        public final Builder setSignalQualityValue(int value) {
            copyOnWrite();
            HeartbeatEvent.setSignalQualityValueOn((HeartbeatEvent) this.instance, value);
            return this;
        }
    }

    static {
        HeartbeatEvent heartbeatEvent = new HeartbeatEvent();
        DEFAULT_INSTANCE = heartbeatEvent;
        GeneratedMessageLite.registerDefaultInstance(HeartbeatEvent.class, heartbeatEvent);
    }
}
