/*
 * Declares the type that both SpeechStopResponse and its Builder implement; it only redeclares the
 * two inherited protobuf lite methods.
 */
package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SpeechStopResponseOrBuilder extends MessageLiteOrBuilder {
  @Override // com.google.protobuf.MessageLiteOrBuilder
  MessageLite getDefaultInstanceForType();

  @Override // com.google.protobuf.MessageLiteOrBuilder
  boolean isInitialized();
}
