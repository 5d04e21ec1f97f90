package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Asks the glasses to stop sending audio. */
public final class EndAudioRequest extends GeneratedMessageLite<EndAudioRequest, EndAudioRequest.Builder> {
  private static final EndAudioRequest DEFAULT_INSTANCE;
  private static volatile Parser<EndAudioRequest> PARSER;

  static {
    EndAudioRequest defaultInstance = new EndAudioRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(EndAudioRequest.class, defaultInstance);
  }

  private EndAudioRequest() {}

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(EndAudioRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static EndAudioRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EndAudioRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static EndAudioRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<EndAudioRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EndAudioRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<EndAudioRequest> parser = PARSER;
        if (parser == null) {
          synchronized (EndAudioRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<EndAudioRequest>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<EndAudioRequest, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
