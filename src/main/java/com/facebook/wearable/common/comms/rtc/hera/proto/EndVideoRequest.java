package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Asks the glasses to stop sending video. */
public final class EndVideoRequest extends GeneratedMessageLite<EndVideoRequest, EndVideoRequest.Builder> {
  private static final EndVideoRequest DEFAULT_INSTANCE;
  private static volatile Parser<EndVideoRequest> PARSER;

  static {
    EndVideoRequest defaultInstance = new EndVideoRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(EndVideoRequest.class, defaultInstance);
  }

  private EndVideoRequest() {}

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(EndVideoRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static EndVideoRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EndVideoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static EndVideoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<EndVideoRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EndVideoRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<EndVideoRequest> parser = PARSER;
        if (parser == null) {
          synchronized (EndVideoRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<EndVideoRequest>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<EndVideoRequest, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
