package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DragEvent extends GeneratedMessageLite<DragEvent, DragEvent.Builder> implements DragEventOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 1;
    public static final int DX_FIELD_NUMBER = 4;
    public static final int DY_FIELD_NUMBER = 5;
    private static final DragEvent DEFAULT_INSTANCE = new DragEvent();
    private static volatile Parser PARSER;
    public static final int X_FIELD_NUMBER = 2;
    public static final int Y_FIELD_NUMBER = 3;
    private int action_;
    private float dx_;
    private float dy_;
    private float x_;
    private float y_;

    static {
        GeneratedMessageLite.registerDefaultInstance(DragEvent.class, DEFAULT_INSTANCE);
    }

    private DragEvent() {
    }

    private void setAction(DragAction dragAction) {
        this.action_ = dragAction.getNumber();
    }

    private void setActionValue(int i) {
        this.action_ = i;
    }

    private void setDx(float f) {
        this.dx_ = f;
    }

    private void setDy(float f) {
        this.dy_ = f;
    }

    private void setX(float f) {
        this.x_ = f;
    }

    private void setY(float f) {
        this.y_ = f;
    }

    public static DragEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static void setActionOf(DragEvent dragEvent, DragAction dragAction) {
        dragEvent.setAction(dragAction);
    }

    public static void setActionValueOf(DragEvent dragEvent, int i) {
        dragEvent.setActionValue(i);
    }

    public static void setDxOf(DragEvent dragEvent, float f) {
        dragEvent.setDx(f);
    }

    public static void setDyOf(DragEvent dragEvent, float f) {
        dragEvent.setDy(f);
    }

    public static void setXOf(DragEvent dragEvent, float f) {
        dragEvent.setX(f);
    }

    public static void setYOf(DragEvent dragEvent, float f) {
        dragEvent.setY(f);
    }

    public static DragEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static DragEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0001\u0003\u0001\u0004\u0001\u0005\u0001", new Object[]{"action_", "x_", "y_", "dx_", "dy_"});
        }
        if (ordinal == 3) {
            return new DragEvent();
        }
        if (ordinal == 4) {
            return new Builder(0);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            Parser parser = PARSER;
            if (parser == null) {
                synchronized (DragEvent.class) {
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

    public final DragAction getAction() {
        DragAction forNumber = DragAction.forNumber(this.action_);
        return forNumber == null ? DragAction.UNRECOGNIZED : forNumber;
    }

    public final int getActionValue() {
        return this.action_;
    }

    public final float getDx() {
        return this.dx_;
    }

    public final float getDy() {
        return this.dy_;
    }

    public final float getX() {
        return this.x_;
    }

    public final float getY() {
        return this.y_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DragEvent, Builder> implements DragEventOrBuilder {
        private Builder() {
            super(DragEvent.defaultInstanceForBuilder());
        }

        public final Builder clearAction() {
            copyOnWrite();
            DragEvent.clearActionOf((DragEvent) this.instance);
            return this;
        }

        public final Builder clearDx() {
            copyOnWrite();
            DragEvent.clearDxOf((DragEvent) this.instance);
            return this;
        }

        public final Builder clearDy() {
            copyOnWrite();
            DragEvent.clearDyOf((DragEvent) this.instance);
            return this;
        }

        public final Builder clearX() {
            copyOnWrite();
            DragEvent.clearXOf((DragEvent) this.instance);
            return this;
        }

        public final Builder clearY() {
            copyOnWrite();
            DragEvent.clearYOf((DragEvent) this.instance);
            return this;
        }

        public final DragAction getAction() {
            return ((DragEvent) this.instance).getAction();
        }

        public final int getActionValue() {
            return ((DragEvent) this.instance).getActionValue();
        }

        public final float getDx() {
            return ((DragEvent) this.instance).getDx();
        }

        public final float getDy() {
            return ((DragEvent) this.instance).getDy();
        }

        public final float getX() {
            return ((DragEvent) this.instance).getX();
        }

        public final float getY() {
            return ((DragEvent) this.instance).getY();
        }

        public final Builder setAction(DragAction dragAction) {
            copyOnWrite();
            DragEvent.setActionOf((DragEvent) this.instance, dragAction);
            return this;
        }

        public final Builder setActionValue(int i) {
            copyOnWrite();
            DragEvent.setActionValueOf((DragEvent) this.instance, i);
            return this;
        }

        public final Builder setDx(float f) {
            copyOnWrite();
            DragEvent.setDxOf((DragEvent) this.instance, f);
            return this;
        }

        public final Builder setDy(float f) {
            copyOnWrite();
            DragEvent.setDyOf((DragEvent) this.instance, f);
            return this;
        }

        public final Builder setX(float f) {
            copyOnWrite();
            DragEvent.setXOf((DragEvent) this.instance, f);
            return this;
        }

        public final Builder setY(float f) {
            copyOnWrite();
            DragEvent.setYOf((DragEvent) this.instance, f);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }

    public static void clearActionOf(DragEvent dragEvent) {
        dragEvent.clearAction();
    }

    public static void clearDxOf(DragEvent dragEvent) {
        dragEvent.clearDx();
    }

    public static void clearDyOf(DragEvent dragEvent) {
        dragEvent.clearDy();
    }

    public static void clearXOf(DragEvent dragEvent) {
        dragEvent.clearX();
    }

    public static void clearYOf(DragEvent dragEvent) {
        dragEvent.clearY();
    }

    public static DragEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DragEvent parseFrom(ByteString source) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DragEvent dragEvent) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(dragEvent);
    }

    public static DragEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DragEvent parseFrom(ByteString source, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistryLite);
    }

    public static DragEvent parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    // Default instance handed to a new Builder.
    public static DragEvent defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static DragEvent parseFrom(CodedInputStream source) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
    }

    public static DragEvent parseFrom(CodedInputStream source, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistryLite);
    }

    public static DragEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DragEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DragEvent parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    private void clearAction() {
        this.action_ = 0;
    }

    private void clearDx() {
        this.dx_ = 0.0f;
    }

    private void clearDy() {
        this.dy_ = 0.0f;
    }

    private void clearX() {
        this.x_ = 0.0f;
    }

    private void clearY() {
        this.y_ = 0.0f;
    }
}
