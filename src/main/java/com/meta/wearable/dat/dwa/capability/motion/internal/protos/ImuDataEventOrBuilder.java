/*
 * Read-side contract that both the motion-sample batch message and its builder implement,
 * declaring no sample accessors.
 */
package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImuDataEventOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
