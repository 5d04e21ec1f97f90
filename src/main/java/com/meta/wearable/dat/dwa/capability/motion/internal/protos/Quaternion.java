package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Quaternion extends GeneratedMessageLite<Quaternion, Quaternion.Builder> implements QuaternionOrBuilder {
    private static final Quaternion DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int W_FIELD_NUMBER = 4;
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    public static final int Z_FIELD_NUMBER = 3;
    private float w_;
    private float x_;
    private float y_;
    private float z_;

    public static final class Builder extends GeneratedMessageLite.Builder<Quaternion, Builder> implements QuaternionOrBuilder {
        private Builder() {
            super(Quaternion.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearW() {
            copyOnWrite();
            Quaternion.clearW((Quaternion) this.instance);
            return this;
        }

        public final Builder clearX() {
            copyOnWrite();
            Quaternion.clearX((Quaternion) this.instance);
            return this;
        }

        public final Builder clearY() {
            copyOnWrite();
            Quaternion.clearY((Quaternion) this.instance);
            return this;
        }

        public final Builder clearZ() {
            copyOnWrite();
            Quaternion.clearZ((Quaternion) this.instance);
            return this;
        }

        public final float getW() {
            return ((Quaternion) this.instance).getW();
        }

        public final float getX() {
            return ((Quaternion) this.instance).getX();
        }

        public final float getY() {
            return ((Quaternion) this.instance).getY();
        }

        public final float getZ() {
            return ((Quaternion) this.instance).getZ();
        }

        public final Builder setW(float value) {
            copyOnWrite();
            Quaternion.setW((Quaternion) this.instance, value);
            return this;
        }

        public final Builder setX(float value) {
            copyOnWrite();
            Quaternion.setX((Quaternion) this.instance, value);
            return this;
        }

        public final Builder setY(float value) {
            copyOnWrite();
            Quaternion.setY((Quaternion) this.instance, value);
            return this;
        }

        public final Builder setZ(float value) {
            copyOnWrite();
            Quaternion.setZ((Quaternion) this.instance, value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"x_", "y_", "z_", "w_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001\u0004\u0001", objects);
            case 3:
                return new Quaternion();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Quaternion.class) {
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

    static {
        Quaternion quaternion = new Quaternion();
        Class currentClass = Quaternion.class;
        DEFAULT_INSTANCE = quaternion;
        GeneratedMessageLite.registerDefaultInstance(currentClass, quaternion);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Quaternion getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Quaternion defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Quaternion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quaternion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quaternion parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quaternion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quaternion parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quaternion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quaternion parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quaternion parseFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quaternion parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Quaternion parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Quaternion parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Quaternion parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Quaternion) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Quaternion prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private Quaternion() {
    }

    public final float getW() {
        return this.w_;
    }

    public final float getX() {
        return this.x_;
    }

    public final float getY() {
        return this.y_;
    }

    public final float getZ() {
        return this.z_;
    }

    private void setX(float value) {
        this.x_ = value;
    }

    private void setY(float value) {
        this.y_ = value;
    }

    private void setZ(float value) {
        this.z_ = value;
    }

    private void setW(float value) {
        this.w_ = value;
    }

    private void clearX() {
        this.x_ = 0.0f;
    }

    private void clearY() {
        this.y_ = 0.0f;
    }

    private void clearZ() {
        this.z_ = 0.0f;
    }

    private void clearW() {
        this.w_ = 0.0f;
    }

    // Static accessors through which the Builder reaches the private mutators.
    public static void clearW(Quaternion quaternion) {
        quaternion.clearW();
    }

    public static void clearX(Quaternion quaternion) {
        quaternion.clearX();
    }

    public static void clearY(Quaternion quaternion) {
        quaternion.clearY();
    }

    public static void clearZ(Quaternion quaternion) {
        quaternion.clearZ();
    }

    public static void setW(Quaternion quaternion, float value) {
        quaternion.setW(value);
    }

    public static void setX(Quaternion quaternion, float value) {
        quaternion.setX(value);
    }

    public static void setY(Quaternion quaternion, float value) {
        quaternion.setY(value);
    }

    public static void setZ(Quaternion quaternion, float value) {
        quaternion.setZ(value);
    }
}
