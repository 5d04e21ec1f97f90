package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** A press of the capture button (InputEvent.capture). */
public final class CaptureEvent extends GeneratedMessageLite<CaptureEvent, CaptureEvent.Builder> {
  private static final CaptureEvent DEFAULT_INSTANCE;
  private static volatile Parser<CaptureEvent> PARSER;

  static {
    CaptureEvent defaultInstance = new CaptureEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CaptureEvent.class, defaultInstance);
  }

  public static final int PRESS_TYPE_FIELD_NUMBER = 1;

  private int pressType_;

  private CaptureEvent() {}

  public CapturePressType getPressType() {
    CapturePressType result = CapturePressType.forNumber(pressType_);
    return result == null ? CapturePressType.UNRECOGNIZED : result;
  }

  public int getPressTypeValue() {
    return pressType_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CaptureEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CaptureEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CaptureEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<CaptureEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CaptureEvent();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[] {"pressType_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CaptureEvent> parser = PARSER;
        if (parser == null) {
          synchronized (CaptureEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<CaptureEvent>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<CaptureEvent, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setPressType(CapturePressType value) {
      copyOnWrite();
      instance.pressType_ = value.getNumber();
      return this;
    }

    public Builder setPressTypeValue(int value) {
      copyOnWrite();
      instance.pressType_ = value;
      return this;
    }

    public CapturePressType getPressType() {
      return instance.getPressType();
    }
  }
}
