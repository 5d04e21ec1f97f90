/*
 * Read access to the repeated capabilities field, shared by the response message and its builder:
 * one element by index, the count, or the whole list.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CapabilityQueryResponseOrBuilder extends MessageLiteOrBuilder {
    CapabilityInfo getCapabilities(int i);

    int getCapabilitiesCount();

    List<CapabilityInfo> getCapabilitiesList();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
