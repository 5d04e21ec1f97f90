package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** A back gesture (InputEvent.back). */
public final class BackEvent extends GeneratedMessageLite<BackEvent, BackEvent.Builder> {
  private static final BackEvent DEFAULT_INSTANCE;
  private static volatile Parser<BackEvent> PARSER;

  static {
    BackEvent defaultInstance = new BackEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(BackEvent.class, defaultInstance);
  }

  private BackEvent() {}

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(BackEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static BackEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static BackEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BackEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<BackEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new BackEvent();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<BackEvent> parser = PARSER;
        if (parser == null) {
          synchronized (BackEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<BackEvent>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<BackEvent, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
