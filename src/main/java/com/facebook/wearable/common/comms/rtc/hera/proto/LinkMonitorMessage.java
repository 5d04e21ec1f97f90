package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** A message of the link monitor. */
public final class LinkMonitorMessage extends GeneratedMessageLite<LinkMonitorMessage, LinkMonitorMessage.Builder> {
  private static final LinkMonitorMessage DEFAULT_INSTANCE;
  private static volatile Parser<LinkMonitorMessage> PARSER;

  static {
    LinkMonitorMessage defaultInstance = new LinkMonitorMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(LinkMonitorMessage.class, defaultInstance);
  }

  public static final int PING_FIELD_NUMBER = 1;
  public static final int PONG_FIELD_NUMBER = 2;

  private int messageCase_ = 0;
  private Object message_;

  private LinkMonitorMessage() {}

  public boolean hasPing() {
    return messageCase_ == 1;
  }

  public LinkMonitorPing getPing() {
    return messageCase_ == 1 ? (LinkMonitorPing) message_ : LinkMonitorPing.getDefaultInstance();
  }

  public boolean hasPong() {
    return messageCase_ == 2;
  }

  public LinkMonitorPong getPong() {
    return messageCase_ == 2 ? (LinkMonitorPong) message_ : LinkMonitorPong.getDefaultInstance();
  }

  public enum MessageCase {
    PING(1),
    PONG(2),
    MESSAGE_NOT_SET(0);

    private final int value;

    MessageCase(int value) {
      this.value = value;
    }

    public int getNumber() {
      return value;
    }

    public static MessageCase forNumber(int value) {
      switch (value) {
        case 1:
          return PING;
        case 2:
          return PONG;
        case 0:
          return MESSAGE_NOT_SET;
        default:
          return null;
      }
    }
  }

  public MessageCase getMessageCase() {
    return MessageCase.forNumber(messageCase_);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(LinkMonitorMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LinkMonitorMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static LinkMonitorMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LinkMonitorMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<LinkMonitorMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new LinkMonitorMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[] {"message_", "messageCase_", LinkMonitorPing.class, LinkMonitorPong.class});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<LinkMonitorMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LinkMonitorMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<LinkMonitorMessage>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<LinkMonitorMessage, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setPing(LinkMonitorPing value) {
      value.getClass();
      copyOnWrite();
      instance.message_ = value;
      instance.messageCase_ = 1;
      return this;
    }

    public Builder setPing(LinkMonitorPing.Builder builderForValue) {
      return setPing(builderForValue.build());
    }

    public LinkMonitorPing getPing() {
      return instance.getPing();
    }

    public Builder setPong(LinkMonitorPong value) {
      value.getClass();
      copyOnWrite();
      instance.message_ = value;
      instance.messageCase_ = 2;
      return this;
    }

    public Builder setPong(LinkMonitorPong.Builder builderForValue) {
      return setPong(builderForValue.build());
    }

    public LinkMonitorPong getPong() {
      return instance.getPong();
    }

    public MessageCase getMessageCase() {
      return instance.getMessageCase();
    }
  }
}
