package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NavEvent extends GeneratedMessageLite<NavEvent, NavEvent.Builder> implements NavEventOrBuilder {
    public static final int DIRECTION_FIELD_NUMBER = 1;
    private static final NavEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int direction_;

    private void clearDirection() {
        this.direction_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setDirection(NavDirection navDirection) {
        this.direction_ = navDirection.getNumber();
    }

    public static NavEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NavEvent parseFrom(ByteString input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    private void setDirectionValue(int i) {
        this.direction_ = i;
    }

    public static Builder newBuilder(NavEvent event) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(event);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"direction_"});
            case 3:
                return new NavEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NavEvent.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<NavEvent, Builder> implements NavEventOrBuilder {
        private Builder() {
            super(NavEvent.defaultInstance());
        }

        public final NavDirection getDirection() {
            return ((NavEvent) instance).getDirection();
        }

        public final int getDirectionValue() {
            return ((NavEvent) instance).getDirectionValue();
        }

        public final Builder clearDirection() {
            copyOnWrite();
            NavEvent.clearDirection2((NavEvent) instance);
            return this;
        }

        public final Builder setDirection(NavDirection navDirection) {
            copyOnWrite();
            NavEvent.setDirection2((NavEvent) instance, navDirection);
            return this;
        }

        public final Builder setDirectionValue(int i) {
            copyOnWrite();
            NavEvent.setDirectionValue2((NavEvent) instance, i);
            return this;
        }

        public Builder(int i) {
            this();
        }
    }

    static {
        NavEvent navEvent = new NavEvent();
        DEFAULT_INSTANCE = navEvent;
        GeneratedMessageLite.registerDefaultInstance(NavEvent.class, navEvent);
    }

    public static NavEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NavEvent parseFrom(ByteString input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static NavEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NavEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
    }

    public static NavEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NavEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static NavEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NavEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static NavEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static NavEvent parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static NavEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final NavDirection getDirection() {
        NavDirection forNumber = NavDirection.forNumber(this.direction_);
        return forNumber == null ? NavDirection.UNRECOGNIZED : forNumber;
    }

    public final int getDirectionValue() {
        return this.direction_;
    }

    public static void clearDirection2(NavEvent navEvent) {
        navEvent.clearDirection();
    }

    public static void setDirection2(NavEvent navEvent, NavDirection navDirection) {
        navEvent.setDirection(navDirection);
    }

    public static NavEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDirectionValue2(NavEvent navEvent, int i) {
        navEvent.setDirectionValue(i);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
