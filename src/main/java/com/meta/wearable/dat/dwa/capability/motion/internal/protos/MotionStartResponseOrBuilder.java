/*
 * Interface shared by MotionStartResponse and its Builder; the message has no fields, so it offers
 * only the default instance and the initialized check.
 */
package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MotionStartResponseOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
