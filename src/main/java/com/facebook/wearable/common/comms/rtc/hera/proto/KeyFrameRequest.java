package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Asks the glasses for a new video key frame. */
public final class KeyFrameRequest extends GeneratedMessageLite<KeyFrameRequest, KeyFrameRequest.Builder> {
  private static final KeyFrameRequest DEFAULT_INSTANCE;
  private static volatile Parser<KeyFrameRequest> PARSER;

  static {
    KeyFrameRequest defaultInstance = new KeyFrameRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(KeyFrameRequest.class, defaultInstance);
  }

  public static final int REQUEST_NONCE_FIELD_NUMBER = 1;

  private int requestNonce_ = 0;

  private KeyFrameRequest() {}

  public int getRequestNonce() {
    return requestNonce_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(KeyFrameRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static KeyFrameRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static KeyFrameRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static KeyFrameRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<KeyFrameRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new KeyFrameRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[] {"requestNonce_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<KeyFrameRequest> parser = PARSER;
        if (parser == null) {
          synchronized (KeyFrameRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<KeyFrameRequest>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<KeyFrameRequest, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setRequestNonce(int value) {
      copyOnWrite();
      instance.requestNonce_ = value;
      return this;
    }

    public int getRequestNonce() {
      return instance.getRequestNonce();
    }
  }
}
