package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceHealthUpdate extends GeneratedMessageLite<DeviceHealthUpdate, DeviceHealthUpdate.Builder> implements DeviceHealthUpdateOrBuilder {
    private static final DeviceHealthUpdate DEFAULT_INSTANCE;
    public static final int PEAK_POWER_LEVEL_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int THERMAL_LEVEL_FIELD_NUMBER = 1;
    private int peakPowerLevel_;
    private int thermalLevel_;

    public static final class Builder extends GeneratedMessageLite.Builder<DeviceHealthUpdate, Builder> implements DeviceHealthUpdateOrBuilder {

        private Builder() {
            super(DeviceHealthUpdate.getSharedDefaultInstance());
        }

        public Builder(int delegate) {
            this();
        }

        public final Builder clearPeakPowerLevel() {
            copyOnWrite();
            DeviceHealthUpdate.clearPeakPowerLevelOf((DeviceHealthUpdate) this.instance);
            return this;
        }

        public final Builder clearThermalLevel() {
            copyOnWrite();
            DeviceHealthUpdate.clearThermalLevelOf((DeviceHealthUpdate) this.instance);
            return this;
        }

        @Override
        public final PeakPowerLevel getPeakPowerLevel() {
            return ((DeviceHealthUpdate) this.instance).getPeakPowerLevel();
        }

        @Override
        public final int getPeakPowerLevelValue() {
            return ((DeviceHealthUpdate) this.instance).getPeakPowerLevelValue();
        }

        @Override
        public final ThermalLevel getThermalLevel() {
            return ((DeviceHealthUpdate) this.instance).getThermalLevel();
        }

        @Override
        public final int getThermalLevelValue() {
            return ((DeviceHealthUpdate) this.instance).getThermalLevelValue();
        }

        public final Builder setPeakPowerLevel(PeakPowerLevel value) {
            copyOnWrite();
            DeviceHealthUpdate.setPeakPowerLevelOf((DeviceHealthUpdate) this.instance, value);
            return this;
        }

        public final Builder setPeakPowerLevelValue(int value) {
            copyOnWrite();
            DeviceHealthUpdate.setPeakPowerLevelValueOf((DeviceHealthUpdate) this.instance, value);
            return this;
        }

        public final Builder setThermalLevel(ThermalLevel value) {
            copyOnWrite();
            DeviceHealthUpdate.setThermalLevelOf((DeviceHealthUpdate) this.instance, value);
            return this;
        }

        public final Builder setThermalLevelValue(int value) {
            copyOnWrite();
            DeviceHealthUpdate.setThermalLevelValueOf((DeviceHealthUpdate) this.instance, value);
            return this;
        }
    }

    static {
        DeviceHealthUpdate deviceHealthUpdate = new DeviceHealthUpdate();
        DEFAULT_INSTANCE = deviceHealthUpdate;
        GeneratedMessageLite.registerDefaultInstance(DeviceHealthUpdate.class, deviceHealthUpdate);
    }

    private DeviceHealthUpdate() {
    }

    private void clearPeakPowerLevel() {
        this.peakPowerLevel_ = 0;
    }

    private void clearThermalLevel() {
        this.thermalLevel_ = 0;
    }

    public static void clearPeakPowerLevelOf(DeviceHealthUpdate $this) {
        $this.clearPeakPowerLevel();
    }

    public static void clearThermalLevelOf(DeviceHealthUpdate $this) {
        $this.clearThermalLevel();
    }

    public static DeviceHealthUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPeakPowerLevelOf(DeviceHealthUpdate $this, PeakPowerLevel value) {
        $this.setPeakPowerLevel(value);
    }

    public static void setPeakPowerLevelValueOf(DeviceHealthUpdate $this, int value) {
        $this.setPeakPowerLevelValue(value);
    }

    public static void setThermalLevelOf(DeviceHealthUpdate $this, ThermalLevel value) {
        $this.setThermalLevel(value);
    }

    public static void setThermalLevelValueOf(DeviceHealthUpdate $this, int value) {
        $this.setThermalLevelValue(value);
    }

    private void setPeakPowerLevel(PeakPowerLevel value) {
        this.peakPowerLevel_ = value.getNumber();
    }

    private void setPeakPowerLevelValue(int value) {
        this.peakPowerLevel_ = value;
    }

    private void setThermalLevel(ThermalLevel value) {
        this.thermalLevel_ = value.getNumber();
    }

    private void setThermalLevelValue(int value) {
        this.thermalLevel_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DeviceHealthUpdate prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static DeviceHealthUpdate parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceHealthUpdate parseDelimitedFrom(final InputStream inputStream,
            final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DeviceHealthUpdate parseFrom(final ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DeviceHealthUpdate parseFrom(
            final ByteBuffer byteBuffer,
            final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static DeviceHealthUpdate parseFrom(final ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static DeviceHealthUpdate parseFrom(
            final ByteString byteString,
            final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static DeviceHealthUpdate parseFrom(final CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static DeviceHealthUpdate parseFrom(
            final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static DeviceHealthUpdate parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DeviceHealthUpdate parseFrom(
            final InputStream inputStream,
            final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DeviceHealthUpdate parseFrom(final byte[] byteArray) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteArray);
    }

    public static DeviceHealthUpdate parseFrom(
            final byte[] bArr,
            final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static DeviceHealthUpdate getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            final GeneratedMessageLite.MethodToInvoke method,
            final Object arg0,
            final Object arg1) {
        Parser fallback;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", new Object[] {
                                        "thermalLevel_",
                                        "peakPowerLevel_"
                                });
            case 3:
                return new DeviceHealthUpdate();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Parser is created lazily and shared across threads
                fallback = PARSER;
                if (fallback == null) {
                    synchronized (DeviceHealthUpdate.class) {
                        fallback = PARSER;
                        if (fallback == null) {
                            fallback = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = fallback;
                        }
                    }
                }
                return fallback;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final PeakPowerLevel getPeakPowerLevel() {
        PeakPowerLevel peakPowerLevelForNumber = PeakPowerLevel.forNumber(this.peakPowerLevel_);
        return peakPowerLevelForNumber == null ? PeakPowerLevel.UNRECOGNIZED : peakPowerLevelForNumber;
    }

    @Override
    public final int getPeakPowerLevelValue() {
        return this.peakPowerLevel_;
    }

    @Override
    public final ThermalLevel getThermalLevel() {
        ThermalLevel thermalLevelForNumber = ThermalLevel.forNumber(this.thermalLevel_);
        return thermalLevelForNumber == null ? ThermalLevel.UNRECOGNIZED : thermalLevelForNumber;
    }

    @Override
    public final int getThermalLevelValue() {
        return this.thermalLevel_;
    }
}
