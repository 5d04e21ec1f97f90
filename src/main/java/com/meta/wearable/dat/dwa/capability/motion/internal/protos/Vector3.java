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

public final class Vector3 extends GeneratedMessageLite<Vector3, Vector3.Builder> implements Vector3OrBuilder {
    private static final Vector3 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    public static final int Z_FIELD_NUMBER = 3;
    private float x_;
    private float y_;
    private float z_;

    public static final class Builder extends GeneratedMessageLite.Builder<Vector3, Builder> implements Vector3OrBuilder {
        private Builder() {
            super(Vector3.defaultInstance());
        }

        public Builder(int i) {
            this();
        }

        public final Builder clearX() {
            copyOnWrite();
            Vector3.clearX((Vector3) this.instance);
            return this;
        }

        public final Builder clearY() {
            copyOnWrite();
            Vector3.clearY((Vector3) this.instance);
            return this;
        }

        public final Builder clearZ() {
            copyOnWrite();
            Vector3.clearZ((Vector3) this.instance);
            return this;
        }

        public final float getX() {
            return ((Vector3) this.instance).getX();
        }

        public final float getY() {
            return ((Vector3) this.instance).getY();
        }

        public final float getZ() {
            return ((Vector3) this.instance).getZ();
        }

        public final Builder setX(float value) {
            copyOnWrite();
            Vector3.setX((Vector3) this.instance, value);
            return this;
        }

        public final Builder setY(float value) {
            copyOnWrite();
            Vector3.setY((Vector3) this.instance, value);
            return this;
        }

        public final Builder setZ(float value) {
            copyOnWrite();
            Vector3.setZ((Vector3) this.instance, value);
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
                Object[] objects = new Object[]{"x_", "y_", "z_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0001\u0002\u0001\u0003\u0001", objects);
            case 3:
                return new Vector3();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Vector3.class) {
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
        Vector3 vector3 = new Vector3();
        Class currentClass = Vector3.class;
        DEFAULT_INSTANCE = vector3;
        GeneratedMessageLite.registerDefaultInstance(currentClass, vector3);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Vector3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Vector3 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Vector3 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Vector3 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Vector3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Vector3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Vector3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Vector3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Vector3 parseFrom(InputStream data) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Vector3 parseFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Vector3 parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Vector3 parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Vector3 parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Vector3 parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Vector3) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Vector3 prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private Vector3() {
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

    private void clearX() {
        this.x_ = 0.0f;
    }

    private void clearY() {
        this.y_ = 0.0f;
    }

    private void clearZ() {
        this.z_ = 0.0f;
    }

    // Static accessors through which the Builder reaches the private mutators.
    public static void clearX(Vector3 vector) {
        vector.clearX();
    }

    public static void clearY(Vector3 vector) {
        vector.clearY();
    }

    public static void clearZ(Vector3 vector) {
        vector.clearZ();
    }

    public static void setX(Vector3 vector, float value) {
        vector.setX(value);
    }

    public static void setY(Vector3 vector, float value) {
        vector.setY(value);
    }

    public static void setZ(Vector3 vector, float value) {
        vector.setZ(value);
    }
}
