/*
 * Read-only view that both RemoveCapabilityResponse and its Builder implement, exposing the single
 * removed flag.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoveCapabilityResponseOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean getRemoved();

    boolean isInitialized();
}
