package com.meta.wearable.remotepermissions;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PermissionEntry extends GeneratedMessageLite<PermissionEntry, PermissionEntry.Builder> implements PermissionEntryOrBuilder {
    public static final int APPBUNDLEID_FIELD_NUMBER = 1;
    private static final PermissionEntry DEFAULT_INSTANCE = new PermissionEntry();
    private static volatile Parser PARSER = null;
    public static final int PERMISSIONNAME_FIELD_NUMBER = 2;
    public static final int USERGRANTED_FIELD_NUMBER = 3;
    private String appBundleId_ = "";
    private String permissionName_ = "";
    private boolean userGranted_;

    private PermissionEntry() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PermissionEntry, Builder> implements PermissionEntryOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(PermissionEntry.defaultInstanceForBuilder());
        }

        public final Builder clearAppBundleId() {
            copyOnWrite();
            PermissionEntry.resetAppBundleId(instance);
            return this;
        }

        public final Builder clearPermissionName() {
            copyOnWrite();
            PermissionEntry.resetPermissionName(instance);
            return this;
        }

        public final Builder clearUserGranted() {
            copyOnWrite();
            PermissionEntry.resetUserGranted(instance);
            return this;
        }

        public final String getAppBundleId() {
            return instance.getAppBundleId();
        }

        public final ByteString getAppBundleIdBytes() {
            return instance.getAppBundleIdBytes();
        }

        public final String getPermissionName() {
            return instance.getPermissionName();
        }

        public final ByteString getPermissionNameBytes() {
            return instance.getPermissionNameBytes();
        }

        public final boolean getUserGranted() {
            return instance.getUserGranted();
        }

        public final Builder setAppBundleId(String value) {
            copyOnWrite();
            PermissionEntry.assignAppBundleId(instance, value);
            return this;
        }

        public final Builder setAppBundleIdBytes(ByteString value) {
            copyOnWrite();
            PermissionEntry.assignAppBundleIdBytes(instance, value);
            return this;
        }

        public final Builder setPermissionName(String value) {
            copyOnWrite();
            PermissionEntry.assignPermissionName(instance, value);
            return this;
        }

        public final Builder setPermissionNameBytes(ByteString value) {
            copyOnWrite();
            PermissionEntry.assignPermissionNameBytes(instance, value);
            return this;
        }

        public final Builder setUserGranted(boolean value) {
            copyOnWrite();
            PermissionEntry.assignUserGranted(instance, value);
            return this;
        }
    }

    private final void setAppBundleId(String value) {
        value.getClass();
        this.appBundleId_ = value;
    }

    public final String getAppBundleId() {
        return this.appBundleId_;
    }

    private void setAppBundleIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.appBundleId_ = value.toStringUtf8();
    }

    public final ByteString getAppBundleIdBytes() {
        return ByteString.copyFromUtf8(this.appBundleId_);
    }

    private final void clearAppBundleId() {
        this.appBundleId_ = getDefaultInstance().getAppBundleId();
    }

    private final void setPermissionName(String value) {
        value.getClass();
        this.permissionName_ = value;
    }

    public final String getPermissionName() {
        return this.permissionName_;
    }

    private void setPermissionNameBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.permissionName_ = value.toStringUtf8();
    }

    public final ByteString getPermissionNameBytes() {
        return ByteString.copyFromUtf8(this.permissionName_);
    }

    private final void clearPermissionName() {
        this.permissionName_ = getDefaultInstance().getPermissionName();
    }

    private final void setUserGranted(boolean value) {
        this.userGranted_ = value;
    }

    public final boolean getUserGranted() {
        return this.userGranted_;
    }

    private final void clearUserGranted() {
        this.userGranted_ = false;
    }

    // Dispatches on the ordinal of the protobuf-lite method to invoke.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0007", new Object[]{"appBundleId_", "permissionName_", "userGranted_"});
            case 3:
                return new PermissionEntry();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PermissionEntry.class) {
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

    public static PermissionEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void assignPermissionName(PermissionEntry entry, String str) {
        entry.setPermissionName(str);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PermissionEntry.class, DEFAULT_INSTANCE);
    }

    public static PermissionEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PermissionEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PermissionEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PermissionEntry parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static void assignAppBundleId(PermissionEntry entry, String str) {
        entry.setAppBundleId(str);
    }

    public static void assignUserGranted(PermissionEntry entry, boolean z) {
        entry.setUserGranted(z);
    }

    public static PermissionEntry parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static void resetPermissionName(PermissionEntry entry) {
        entry.clearPermissionName();
    }

    public static PermissionEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void resetAppBundleId(PermissionEntry entry) {
        entry.clearAppBundleId();
    }

    public static PermissionEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PermissionEntry defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static PermissionEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void resetUserGranted(PermissionEntry entry) {
        entry.clearUserGranted();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void assignAppBundleIdBytes(PermissionEntry entry, ByteString bytes) {
        entry.setAppBundleIdBytes(bytes);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PermissionEntry parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PermissionEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void assignPermissionNameBytes(PermissionEntry entry, ByteString bytes) {
        entry.setPermissionNameBytes(bytes);
    }

    public static PermissionEntry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PermissionEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(PermissionEntry p) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(p);
    }
}
