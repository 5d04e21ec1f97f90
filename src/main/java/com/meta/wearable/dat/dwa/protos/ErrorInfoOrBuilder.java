package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * ErrorInfo and its Builder both implement this. getCodeValue returns the raw number, and getCode
 * returns UNRECOGNIZED for numbers it does not know.
 */
public interface ErrorInfoOrBuilder extends
    MessageLiteOrBuilder {
  @java.lang.Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return The enum numeric value on the wire for code.
   */
  int getCodeValue();
  /**
   * @return The code.
   */
  com.meta.wearable.dat.dwa.protos.ErrorCode getCode();

  /**
   * @return The message.
   */
  java.lang.String getMessage();
  /**
   * @return The bytes for message.
   */
  ByteString
      getMessageBytes();

  /**
   * @return The recoverable.
   */
  boolean getRecoverable();

  boolean isInitialized();
}
