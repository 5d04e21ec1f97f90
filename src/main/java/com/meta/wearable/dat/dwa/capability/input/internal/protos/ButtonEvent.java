package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** A button press (InputEvent.button). */
public final class ButtonEvent extends GeneratedMessageLite<ButtonEvent, ButtonEvent.Builder> {
  private static final ButtonEvent DEFAULT_INSTANCE;
  private static volatile Parser<ButtonEvent> PARSER;

  static {
    ButtonEvent defaultInstance = new ButtonEvent();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ButtonEvent.class, defaultInstance);
  }

  public static final int BUTTON_FIELD_NUMBER = 1;

  private int button_;

  private ButtonEvent() {}

  public ButtonType getButton() {
    ButtonType result = ButtonType.forNumber(button_);
    return result == null ? ButtonType.UNRECOGNIZED : result;
  }

  public int getButtonValue() {
    return button_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ButtonEvent prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static ButtonEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ButtonEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ButtonEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<ButtonEvent> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ButtonEvent();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000c", new Object[] {"button_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ButtonEvent> parser = PARSER;
        if (parser == null) {
          synchronized (ButtonEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<ButtonEvent>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<ButtonEvent, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setButton(ButtonType value) {
      copyOnWrite();
      instance.button_ = value.getNumber();
      return this;
    }

    public Builder setButtonValue(int value) {
      copyOnWrite();
      instance.button_ = value;
      return this;
    }

    public ButtonType getButton() {
      return instance.getButton();
    }
  }
}
