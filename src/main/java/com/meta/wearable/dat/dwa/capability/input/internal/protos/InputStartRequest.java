package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class InputStartRequest extends GeneratedMessageLite<InputStartRequest, InputStartRequest.Builder> implements InputStartRequestOrBuilder {
    public static final int CONSUME_BACK_FIELD_NUMBER = 2;
    private static final InputStartRequest DEFAULT_INSTANCE;
    private static volatile Parser<InputStartRequest> PARSER;
    public static final int SOURCES_FIELD_NUMBER = 1;
    // Maps stored enum numbers to InputSource values, falling back to UNRECOGNIZED
    private static final Internal.ListAdapter.Converter sources_converter_ = new Internal.ListAdapter.Converter() {
        public InputSource convert(Integer id) {
            InputSource inputSourceForNumber = InputSource.forNumber(id.intValue());
            return inputSourceForNumber == null ? InputSource.UNRECOGNIZED : inputSourceForNumber;
        }

        @Override
        public Object convert(Object obj) {
            return convert((Integer) obj);
        }
    };
    private boolean consumeBack_;
    private int sourcesMemoizedSerializedSize;
    private Internal.IntList sources_ = GeneratedMessageLite.emptyIntList();

    private InputStartRequest() {
    }

    private void addAllSources(Iterable<? extends InputSource> values) {
        ensureSourcesIsMutable();
        Iterator<? extends InputSource> it = values.iterator();
        while (it.hasNext()) {
            this.sources_.addInt(it.next().getNumber());
        }
    }

    private void addAllSourcesValue(Iterable<Integer> values) {
        ensureSourcesIsMutable();
        Iterator<Integer> it = values.iterator();
        while (it.hasNext()) {
            this.sources_.addInt(it.next().intValue());
        }
    }

    private void addSources(InputSource value) {
        value.getClass();
        ensureSourcesIsMutable();
        this.sources_.addInt(value.getNumber());
    }

    private void addSourcesValue(int value) {
        ensureSourcesIsMutable();
        this.sources_.addInt(value);
    }

    private void clearConsumeBack() {
        this.consumeBack_ = false;
    }

    private void clearSources() {
        this.sources_ = GeneratedMessageLite.emptyIntList();
    }

    // Replaces the list with a mutable copy when the current one is frozen
    private void ensureSourcesIsMutable() {
        Internal.IntList protobufList = this.sources_;
        if (!protobufList.isModifiable()) {
            this.sources_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static InputStartRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setConsumeBack(boolean value) {
        this.consumeBack_ = value;
    }

    private void setSources(int index, InputSource value) {
        value.getClass();
        ensureSourcesIsMutable();
        this.sources_.setInt(index, value.getNumber());
    }

    private void setSourcesValue(int index, int value) {
        ensureSourcesIsMutable();
        this.sources_.setInt(index, value);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"sources_", "consumeBack_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001,\u0002\u0007", objArr);
            case 3:
                return new InputStartRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<InputStartRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (InputStartRequest.class) {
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

    public final boolean getConsumeBack() {
        return this.consumeBack_;
    }

    public final InputSource getSources(int index) {
        InputSource inputSourceForNumber;
        int value = this.sources_.getInt(index);
        InputSource inputSourceForNumber2 = InputSource.forNumber(value);
        if (inputSourceForNumber2 == null) {
            inputSourceForNumber = InputSource.UNRECOGNIZED;
        } else {
            inputSourceForNumber = inputSourceForNumber2;
        }
        return inputSourceForNumber;
    }

    public final int getSourcesCount() {
        return this.sources_.size();
    }

    public final List<InputSource> getSourcesList() {
        return new Internal.ListAdapter(this.sources_, sources_converter_);
    }

    public final int getSourcesValue(int index) {
        return this.sources_.getInt(index);
    }

    public final List<Integer> getSourcesValueList() {
        return this.sources_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InputStartRequest, Builder> implements InputStartRequestOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(InputStartRequest.defaultInstance());
        }

        public final Builder addAllSources(Iterable<? extends InputSource> values) {
            copyOnWrite();
            InputStartRequest.addAllSourcesInto((InputStartRequest) this.instance, values);
            return this;
        }

        public final Builder addAllSourcesValue(Iterable<Integer> values) {
            copyOnWrite();
            InputStartRequest.addAllSourcesValueInto((InputStartRequest) this.instance, values);
            return this;
        }

        public final Builder addSources(InputSource value) {
            copyOnWrite();
            InputStartRequest.addSourcesInto((InputStartRequest) this.instance, value);
            return this;
        }

        public final Builder addSourcesValue(int value) {
            copyOnWrite();
            InputStartRequest.addSourcesValueInto((InputStartRequest) this.instance, value);
            return this;
        }

        public final Builder clearConsumeBack() {
            copyOnWrite();
            InputStartRequest.clearConsumeBackOf((InputStartRequest) this.instance);
            return this;
        }

        public final Builder clearSources() {
            copyOnWrite();
            InputStartRequest.clearSourcesOf((InputStartRequest) this.instance);
            return this;
        }

        public final boolean getConsumeBack() {
            return ((InputStartRequest) this.instance).getConsumeBack();
        }

        public final InputSource getSources(int index) {
            return ((InputStartRequest) this.instance).getSources(index);
        }

        public final int getSourcesCount() {
            return ((InputStartRequest) this.instance).getSourcesCount();
        }

        public final List<InputSource> getSourcesList() {
            return ((InputStartRequest) this.instance).getSourcesList();
        }

        public final int getSourcesValue(int index) {
            return ((InputStartRequest) this.instance).getSourcesValue(index);
        }

        public final List<Integer> getSourcesValueList() {
            return Collections.unmodifiableList(((InputStartRequest) this.instance).getSourcesValueList());
        }

        public final Builder setConsumeBack(boolean value) {
            copyOnWrite();
            InputStartRequest.setConsumeBackOf((InputStartRequest) this.instance, value);
            return this;
        }

        public final Builder setSources(int index, InputSource value) {
            copyOnWrite();
            InputStartRequest.setSourcesAt((InputStartRequest) this.instance, index, value);
            return this;
        }

        public final Builder setSourcesValue(int index, int value) {
            copyOnWrite();
            InputStartRequest.setSourcesValueAt((InputStartRequest) this.instance, index, value);
            return this;
        }
    }

    static {
        InputStartRequest defaultInstance = new InputStartRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InputStartRequest.class, defaultInstance);
    }

    public static InputStartRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<InputStartRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static InputStartRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InputStartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder(InputStartRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static InputStartRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static InputStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InputStartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InputStartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InputStartRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InputStartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InputStartRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InputStartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InputStartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InputStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (InputStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static void addAllSourcesInto(InputStartRequest self, Iterable values) {
        self.addAllSources(values);
    }

    public static void addAllSourcesValueInto(InputStartRequest self, Iterable values) {
        self.addAllSourcesValue(values);
    }

    public static void addSourcesInto(InputStartRequest self, InputSource value) {
        self.addSources(value);
    }

    public static void addSourcesValueInto(InputStartRequest self, int i) {
        self.addSourcesValue(i);
    }

    public static void clearConsumeBackOf(InputStartRequest self) {
        self.clearConsumeBack();
    }

    public static void clearSourcesOf(InputStartRequest self) {
        self.clearSources();
    }

    public static void setConsumeBackOf(InputStartRequest self, boolean consumeBack) {
        self.setConsumeBack(consumeBack);
    }

    public static void setSourcesAt(InputStartRequest self, int index, InputSource value) {
        self.setSources(index, value);
    }

    public static void setSourcesValueAt(InputStartRequest self, int i, int i2) {
        self.setSourcesValue(i, i2);
    }
}
