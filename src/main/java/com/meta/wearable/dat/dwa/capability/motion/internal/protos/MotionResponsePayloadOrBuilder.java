/*
 * Interface implemented by both the motion response payload and its builder, restating the lite
 * message-or-builder contract.
 */
package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MotionResponsePayloadOrBuilder extends MessageLiteOrBuilder {
   boolean isInitialized();

   @Override
   MessageLite getDefaultInstanceForType();
}
