package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** A typed payload on the coordination link, such as a photo chunk. */
public final class CoordinationMessage extends GeneratedMessageLite<CoordinationMessage, CoordinationMessage.Builder> {
  private static final CoordinationMessage DEFAULT_INSTANCE;
  private static volatile Parser<CoordinationMessage> PARSER;

  static {
    CoordinationMessage defaultInstance = new CoordinationMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CoordinationMessage.class, defaultInstance);
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  public static final int PAYLOAD_FIELD_NUMBER = 2;

  private int type_ = 0;
  private ByteString payload_ = ByteString.EMPTY;

  private CoordinationMessage() {}

  public int getType() {
    return type_;
  }

  public ByteString getPayload() {
    return payload_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CoordinationMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CoordinationMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CoordinationMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CoordinationMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<CoordinationMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new CoordinationMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n", new Object[] {"type_", "payload_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<CoordinationMessage> parser = PARSER;
        if (parser == null) {
          synchronized (CoordinationMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<CoordinationMessage>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<CoordinationMessage, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setType(int value) {
      copyOnWrite();
      instance.type_ = value;
      return this;
    }

    public int getType() {
      return instance.getType();
    }

    public Builder setPayload(ByteString value) {
      value.getClass();
      copyOnWrite();
      instance.payload_ = value;
      return this;
    }

    public ByteString getPayload() {
      return instance.getPayload();
    }
  }
}
