/*
 * Read-only view that both RemoveCapabilityRequest and its Builder implement, giving the
 * capability as an enum or a raw int.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoveCapabilityRequestOrBuilder extends MessageLiteOrBuilder {
    Capability getCapability();

    int getCapabilityValue();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
