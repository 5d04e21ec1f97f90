/*
 * Read accessors shared by DisplayableObject and its Builder; they only redeclare two inherited
 * MessageLiteOrBuilder methods.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayableObjectOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
