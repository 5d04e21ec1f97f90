package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * A batch of motion samples.
 */
public final class ImuDataEvent extends GeneratedMessageLite<ImuDataEvent, ImuDataEvent.Builder> implements ImuDataEventOrBuilder {
    private static final ImuDataEvent DEFAULT_INSTANCE;
    private static volatile Parser<ImuDataEvent> PARSER;
    public static final int SAMPLES_FIELD_NUMBER = 1;
    private Internal.ProtobufList samples_ = emptyProtobufList();

    private ImuDataEvent() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ImuDataEvent, Builder> implements ImuDataEventOrBuilder {
        private Builder() {
            super(ImuDataEvent.getDefaultInstanceForBuilder());
        }

        public final Builder addSamples(int i, MotionSample.Builder builder) {
            copyOnWrite();
            ImuDataEvent.addSampleAt((ImuDataEvent) instance, i, (MotionSample) builder.build());
            return this;
        }

        public final Builder setSamples(int i, MotionSample.Builder builder) {
            copyOnWrite();
            ImuDataEvent.setSampleAt((ImuDataEvent) instance, i, (MotionSample) builder.build());
            return this;
        }

        public Builder(int i) {
            this();
        }

        public final Builder addSamples(int i, MotionSample motionSample) {
            copyOnWrite();
            ImuDataEvent.addSampleAt((ImuDataEvent) instance, i, motionSample);
            return this;
        }

        public final Builder setSamples(int i, MotionSample motionSample) {
            copyOnWrite();
            ImuDataEvent.setSampleAt((ImuDataEvent) instance, i, motionSample);
            return this;
        }

        public final Builder addSamples(MotionSample.Builder builder) {
            copyOnWrite();
            ImuDataEvent.addSampleTo((ImuDataEvent) instance, (MotionSample) builder.build());
            return this;
        }

        public final Builder addSamples(MotionSample motionSample) {
            copyOnWrite();
            ImuDataEvent.addSampleTo((ImuDataEvent) instance, motionSample);
            return this;
        }

        public final Builder addAllSamples(Iterable<? extends MotionSample> iterable) {
            copyOnWrite();
            ImuDataEvent.addAllSamplesTo((ImuDataEvent) instance, iterable);
            return this;
        }

        public final Builder clearSamples() {
            copyOnWrite();
            ImuDataEvent.clearSamplesOf((ImuDataEvent) instance);
            return this;
        }

        public final MotionSample getSamples(int i) {
            return ((ImuDataEvent) instance).getSamples(i);
        }

        public final int getSamplesCount() {
            return ((ImuDataEvent) instance).getSamplesCount();
        }

        public final List<MotionSample> getSamplesList() {
            return Collections.unmodifiableList(((ImuDataEvent) instance).getSamplesList());
        }

        public final Builder removeSamples(int i) {
            copyOnWrite();
            ImuDataEvent.removeSampleAt((ImuDataEvent) instance, i);
            return this;
        }
    }

    private void ensureSamplesIsMutable() {
        Internal.ProtobufList u_2 = this.samples_;
        // Copy the list when it is no longer mutable.
        if (u_2.isModifiable()) {
            return;
        }
        this.samples_ = GeneratedMessageLite.mutableCopy(u_2);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ImuDataEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ImuDataEvent parseFrom(ByteString source) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
    }

    public static Builder newBuilder(ImuDataEvent imuDataEvent) {
        return DEFAULT_INSTANCE.createBuilder(imuDataEvent);
    }

    public static ImuDataEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ImuDataEvent parseFrom(ByteString source, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistryLite);
    }

    public static ImuDataEvent parseFrom(CodedInputStream source) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
    }

    public static ImuDataEvent parseFrom(CodedInputStream source, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistryLite);
    }

    public static ImuDataEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ImuDataEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ImuDataEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ImuDataEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ImuDataEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ImuDataEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public final MotionSample getSamples(int i) {
        return (MotionSample) this.samples_.get(i);
    }

    public final int getSamplesCount() {
        return this.samples_.size();
    }

    public final List<MotionSample> getSamplesList() {
        return this.samples_;
    }

    public final MotionSampleOrBuilder getSamplesOrBuilder(int i) {
        return (MotionSampleOrBuilder) this.samples_.get(i);
    }

    public final List<? extends MotionSampleOrBuilder> getSamplesOrBuilderList() {
        return this.samples_;
    }

    private void setSamples(int i, MotionSample motionSample) {
        motionSample.getClass();
        ensureSamplesIsMutable();
        this.samples_.set(i, motionSample);
    }

    private void addSamples(MotionSample motionSample) {
        motionSample.getClass();
        ensureSamplesIsMutable();
        this.samples_.add(motionSample);
    }

    private void clearSamples() {
        this.samples_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static ImuDataEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ImuDataEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setSampleAt(ImuDataEvent imuDataEvent, int i, MotionSample motionSample) {
        imuDataEvent.setSamples(i, motionSample);
    }

    public static void addSampleTo(ImuDataEvent imuDataEvent, MotionSample motionSample) {
        imuDataEvent.addSamples(motionSample);
    }

    private void addSamples(int i, MotionSample motionSample) {
        motionSample.getClass();
        ensureSamplesIsMutable();
        this.samples_.add(i, motionSample);
    }

    public static void addAllSamplesTo(ImuDataEvent imuDataEvent, Iterable iterable) {
        imuDataEvent.addAllSamples(iterable);
    }

    public static void addSampleAt(ImuDataEvent imuDataEvent, int i, MotionSample motionSample) {
        imuDataEvent.addSamples(i, motionSample);
    }

    private void addAllSamples(Iterable<? extends MotionSample> iterable) {
        ensureSamplesIsMutable();
        AbstractMessageLite.addAll(iterable, this.samples_);
    }

    private void removeSamples(int i) {
        ensureSamplesIsMutable();
        this.samples_.remove(i);
    }

    public static void removeSampleAt(ImuDataEvent imuDataEvent, int i) {
        imuDataEvent.removeSamples(i);
    }

    public static void clearSamplesOf(ImuDataEvent imuDataEvent) {
        imuDataEvent.clearSamples();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objArr = {"samples_", MotionSample.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objArr);
            }
            case 3:
                return new ImuDataEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<ImuDataEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ImuDataEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ImuDataEvent imuDataEvent = new ImuDataEvent();
        DEFAULT_INSTANCE = imuDataEvent;
        GeneratedMessageLite.registerDefaultInstance(ImuDataEvent.class, imuDataEvent);
    }

    public static ImuDataEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
}
