package com.meta.wearable.remotepermissions;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PermissionsList extends GeneratedMessageLite<PermissionsList, PermissionsList.Builder> implements PermissionsListOrBuilder {
    private static final PermissionsList DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int PERMISSIONS_FIELD_NUMBER = 1;
    private Internal.ProtobufList permissions_ = GeneratedMessageLite.emptyProtobufList();

    private void ensurePermissionsIsMutable() {
        Internal.ProtobufList protobufList = this.permissions_;
        if (!protobufList.isModifiable()) {
            this.permissions_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void setPermissions(int index, PermissionEntry value) {
        value.getClass();
        ensurePermissionsIsMutable();
        this.permissions_.set(index, value);
    }

    private void addPermissions(PermissionEntry value) {
        value.getClass();
        ensurePermissionsIsMutable();
        this.permissions_.add(value);
    }

    private void addPermissions(int index, PermissionEntry value) {
        value.getClass();
        ensurePermissionsIsMutable();
        this.permissions_.add(index, value);
    }

    private void addAllPermissions(Iterable<? extends PermissionEntry> values) {
        ensurePermissionsIsMutable();
        AbstractMessageLite.addAll((Iterable) values, this.permissions_);
    }

    private void clearPermissions() {
        this.permissions_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removePermissions(int index) {
        ensurePermissionsIsMutable();
        this.permissions_.remove(index);
    }

    // Static entry points the Builder uses to mutate the wrapped message.
    public static void addAllPermissions(PermissionsList list, Iterable values) {
        list.addAllPermissions(values);
    }

    public static void addPermissions(PermissionsList list, int index, PermissionEntry value) {
        list.addPermissions(index, value);
    }

    public static void addPermissions(PermissionsList list, PermissionEntry value) {
        list.addPermissions(value);
    }

    public static void clearPermissions(PermissionsList list) {
        list.clearPermissions();
    }

    public static void removePermissions(PermissionsList list, int index) {
        list.removePermissions(index);
    }

    public static void setPermissions(PermissionsList list, int index, PermissionEntry value) {
        list.setPermissions(index, value);
    }

    public static PermissionsList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PermissionsList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PermissionsList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PermissionsList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PermissionsList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PermissionsList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PermissionsList parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PermissionsList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PermissionsList parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PermissionsList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PermissionsList parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PermissionsList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (PermissionsList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PermissionsList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    private PermissionsList() {
    }

    public static PermissionsList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static PermissionsList getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"permissions_", PermissionEntry.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objArr);
            case 3:
                return new PermissionsList();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PermissionsList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser newParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        PermissionsList permissionsList = new PermissionsList();
        DEFAULT_INSTANCE = permissionsList;
        GeneratedMessageLite.registerDefaultInstance(PermissionsList.class, permissionsList);
    }

    public final PermissionEntry getPermissions(int i) {
        return (PermissionEntry) this.permissions_.get(i);
    }

    public final int getPermissionsCount() {
        return this.permissions_.size();
    }

    public final List<PermissionEntry> getPermissionsList() {
        return this.permissions_;
    }

    public final PermissionEntryOrBuilder getPermissionsOrBuilder(int i) {
        return (PermissionEntryOrBuilder) this.permissions_.get(i);
    }

    public final List<? extends PermissionEntryOrBuilder> getPermissionsOrBuilderList() {
        return this.permissions_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PermissionsList, Builder> implements PermissionsListOrBuilder {
        public Builder(int unused) {
            this();
        }

        private Builder() {
            super(PermissionsList.getSharedInstance());
        }

        public final Builder clearPermissions() {
            copyOnWrite();
            PermissionsList.clearPermissions((PermissionsList) this.instance);
            return this;
        }

        public final List<PermissionEntry> getPermissionsList() {
            return Collections.unmodifiableList(((PermissionsList) this.instance).getPermissionsList());
        }

        public final int getPermissionsCount() {
            return ((PermissionsList) this.instance).getPermissionsCount();
        }

        public final PermissionEntry getPermissions(int index) {
            return ((PermissionsList) this.instance).getPermissions(index);
        }

        public final Builder setPermissions(int index, PermissionEntry value) {
            copyOnWrite();
            PermissionsList.setPermissions((PermissionsList) this.instance, index, value);
            return this;
        }

        public final Builder setPermissions(int index, PermissionEntry.Builder builderForValue) {
            copyOnWrite();
            PermissionsList.setPermissions((PermissionsList) this.instance, index, (PermissionEntry) builderForValue.build());
            return this;
        }

        public final Builder addPermissions(PermissionEntry value) {
            copyOnWrite();
            PermissionsList.addPermissions((PermissionsList) this.instance, value);
            return this;
        }

        public final Builder addPermissions(int index, PermissionEntry value) {
            copyOnWrite();
            PermissionsList.addPermissions((PermissionsList) this.instance, index, value);
            return this;
        }

        public final Builder addPermissions(PermissionEntry.Builder builderForValue) {
            copyOnWrite();
            PermissionsList.addPermissions((PermissionsList) this.instance, (PermissionEntry) builderForValue.build());
            return this;
        }

        public final Builder addPermissions(int index, PermissionEntry.Builder builderForValue) {
            copyOnWrite();
            PermissionsList.addPermissions((PermissionsList) this.instance, index, (PermissionEntry) builderForValue.build());
            return this;
        }

        public final Builder addAllPermissions(Iterable<? extends PermissionEntry> values) {
            copyOnWrite();
            PermissionsList.addAllPermissions((PermissionsList) this.instance, values);
            return this;
        }

        public final Builder removePermissions(int index) {
            copyOnWrite();
            PermissionsList.removePermissions((PermissionsList) this.instance, index);
            return this;
        }
    }
}
