/*
 * Interface over MessageLiteOrBuilder that only redeclares getDefaultInstanceForType and
 * isInitialized, adding no field accessors.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FlexBoxOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
