/*
 * Getters shared by DwaRequestHeader and its Builder, which forwards each call to its instance.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DwaRequestHeaderOrBuilder extends MessageLiteOrBuilder {
    /**
     * Unknown numbers come back as UNRECOGNIZED, while getCapabilityValue returns the raw number.
     */
    Capability getCapability();

    int getCapabilityValue();

    @Override
    MessageLite getDefaultInstanceForType();

    String getMessageId();

    ByteString getMessageIdBytes();

    int getProtocolVersion();

    long getTimestampMs();

    boolean isInitialized();
}
