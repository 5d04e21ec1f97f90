/*
 * Read-only view shared by the clear-response message and its builder: the default instance and
 * the initialization check.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayClearResponseOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
