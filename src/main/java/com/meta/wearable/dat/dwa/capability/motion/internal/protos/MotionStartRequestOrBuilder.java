/*
 * Interface shared by MotionStartRequest and its Builder, so code can read the message's default
 * instance and check whether it is initialized.
 */
package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MotionStartRequestOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
