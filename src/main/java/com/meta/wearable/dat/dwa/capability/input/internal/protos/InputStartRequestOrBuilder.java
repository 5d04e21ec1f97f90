/*
 * Implemented by both InputStartRequest and its Builder, this interface only redeclares two
 * methods it already inherits from MessageLiteOrBuilder.
 */
package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface InputStartRequestOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
