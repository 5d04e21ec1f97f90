/*
 * Getters shared by DwaRequestFragment and its Builder, which reads them from the instance it is
 * building.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestFragmentOrBuilder extends MessageLiteOrBuilder {
    /**
     * Returns ByteString.EMPTY when the chunk was never set or was cleared.
     */
    ByteString getCapabilityPayloadChunk();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
