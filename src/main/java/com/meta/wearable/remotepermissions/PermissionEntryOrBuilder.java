/*
 * Read interface shared by PermissionEntry and its Builder, exposing the default message and the
 * initialization check.
 */
package com.meta.wearable.remotepermissions;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PermissionEntryOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
