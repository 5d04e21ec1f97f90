package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ButtonGroup extends GeneratedMessageLite<ButtonGroup, ButtonGroup.Builder> implements ButtonGroupOrBuilder {
    public static final int BUTTONS_FIELD_NUMBER = 1;
    private static final ButtonGroup DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Internal.ProtobufList buttons_ = emptyProtobufList();

    static {
        ButtonGroup buttonGroup = new ButtonGroup();
        DEFAULT_INSTANCE = buttonGroup;
        registerDefaultInstance(ButtonGroup.class, buttonGroup);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ButtonGroup, Builder> implements ButtonGroupOrBuilder {
        public Builder(int i) {
            this();
        }

        public final Builder addButtons(int i, ViewButton viewButton) {
            copyOnWrite();
            ButtonGroup.addButtonsAt((ButtonGroup) this.instance, i, viewButton);
            return this;
        }

        public final Builder setButtons(int i, ViewButton viewButton) {
            copyOnWrite();
            ButtonGroup.setButtonsAt((ButtonGroup) this.instance, i, viewButton);
            return this;
        }

        private Builder() {
            super(ButtonGroup.getDefaultButtonGroup());
        }

        public final Builder addButtons(int i, ViewButton.Builder builder) {
            copyOnWrite();
            ButtonGroup.addButtonsAt((ButtonGroup) this.instance, i, (ViewButton) builder.build());
            return this;
        }

        public final Builder setButtons(int i, ViewButton.Builder builder) {
            copyOnWrite();
            ButtonGroup.setButtonsAt((ButtonGroup) this.instance, i, (ViewButton) builder.build());
            return this;
        }

        public final Builder addButtons(ViewButton.Builder builder) {
            copyOnWrite();
            ButtonGroup.appendButton((ButtonGroup) this.instance, (ViewButton) builder.build());
            return this;
        }

        public final Builder addButtons(ViewButton viewButton) {
            copyOnWrite();
            ButtonGroup.appendButton((ButtonGroup) this.instance, viewButton);
            return this;
        }

        public final Builder addAllButtons(Iterable<? extends ViewButton> iterable) {
            copyOnWrite();
            ButtonGroup.addAllButtonsTo((ButtonGroup) this.instance, iterable);
            return this;
        }

        public final Builder clearButtons() {
            copyOnWrite();
            ButtonGroup.clearButtonsOf((ButtonGroup) this.instance);
            return this;
        }

        public final ViewButton getButtons(int i) {
            return ((ButtonGroup) this.instance).getButtons(i);
        }

        public final int getButtonsCount() {
            return ((ButtonGroup) this.instance).getButtonsCount();
        }

        public final List<ViewButton> getButtonsList() {
            return Collections.unmodifiableList(((ButtonGroup) this.instance).getButtonsList());
        }

        public final Builder removeButtons(int i) {
            copyOnWrite();
            ButtonGroup.removeButtonsAt((ButtonGroup) this.instance, i);
            return this;
        }
    }

    private void addAllButtons(Iterable<? extends ViewButton> iterable) {
        ensureButtonsIsMutable();
        AbstractMessageLite.addAll(iterable, this.buttons_);
    }

    private void addButtons(int i, ViewButton viewButton) {
        viewButton.getClass();
        ensureButtonsIsMutable();
        this.buttons_.add(i, viewButton);
    }

    private void clearButtons() {
        this.buttons_ = emptyProtobufList();
    }

    private void ensureButtonsIsMutable() {
        Internal.ProtobufList protobufList = this.buttons_;
        // Field e of the list holds its mutability flag; copy before the first write otherwise.
        if (protobufList.isModifiable()) {
            return;
        }
        this.buttons_ = GeneratedMessageLite.mutableCopy(protobufList);
    }

    public static ButtonGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeButtons(int i) {
        ensureButtonsIsMutable();
        this.buttons_.remove(i);
    }

    private void setButtons(int i, ViewButton viewButton) {
        viewButton.getClass();
        ensureButtonsIsMutable();
        this.buttons_.set(i, viewButton);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"buttons_", ViewButton.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objArr);
            case 3:
                return new ButtonGroup();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ButtonGroup.class) {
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

    public final ViewButton getButtons(int i) {
        return (ViewButton) this.buttons_.get(i);
    }

    public final int getButtonsCount() {
        return this.buttons_.size();
    }

    public final List<ViewButton> getButtonsList() {
        return this.buttons_;
    }

    public final ViewButtonOrBuilder getButtonsOrBuilder(int i) {
        return (ViewButtonOrBuilder) this.buttons_.get(i);
    }

    public final List<? extends ViewButtonOrBuilder> getButtonsOrBuilderList() {
        return this.buttons_;
    }

    public static ButtonGroup parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (ButtonGroup) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ButtonGroup parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private ButtonGroup() {
    }

    public static void addAllButtonsTo(ButtonGroup buttonGroup, Iterable iterable) {
        buttonGroup.addAllButtons(iterable);
    }

    public static void addButtonsAt(ButtonGroup buttonGroup, int i, ViewButton viewButton) {
        buttonGroup.addButtons(i, viewButton);
    }

    public static void appendButton(ButtonGroup buttonGroup, ViewButton viewButton) {
        buttonGroup.addButtons(viewButton);
    }

    public static void clearButtonsOf(ButtonGroup buttonGroup) {
        buttonGroup.clearButtons();
    }

    public static Builder newBuilder(ButtonGroup buttonGroup) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(buttonGroup);
    }

    public static void removeButtonsAt(ButtonGroup buttonGroup, int i) {
        buttonGroup.removeButtons(i);
    }

    public static void setButtonsAt(ButtonGroup buttonGroup, int i, ViewButton viewButton) {
        buttonGroup.setButtons(i, viewButton);
    }

    public static ButtonGroup parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ButtonGroup) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static ButtonGroup parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static ButtonGroup getDefaultButtonGroup() {
        return DEFAULT_INSTANCE;
    }

    public static ButtonGroup parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static ButtonGroup parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static ButtonGroup parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static ButtonGroup parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static ButtonGroup parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ButtonGroup parseFrom(InputStream inputStream) throws IOException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ButtonGroup parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static ButtonGroup parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (ButtonGroup) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    private void addButtons(ViewButton viewButton) {
        viewButton.getClass();
        ensureButtonsIsMutable();
        this.buttons_.add(viewButton);
    }
}
