package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** The source's report on an audio stream it sends. */
public final class AudioStreamStatusMessage extends GeneratedMessageLite<AudioStreamStatusMessage, AudioStreamStatusMessage.Builder> {
  private static final AudioStreamStatusMessage DEFAULT_INSTANCE;
  private static volatile Parser<AudioStreamStatusMessage> PARSER;

  static {
    AudioStreamStatusMessage defaultInstance = new AudioStreamStatusMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AudioStreamStatusMessage.class, defaultInstance);
  }

  public static final int REQUEST_NONCE_FIELD_NUMBER = 1;
  public static final int INFO_FIELD_NUMBER = 2;

  private int requestNonce_ = 0;
  private AudioStreamInfo info_;

  private AudioStreamStatusMessage() {}

  public int getRequestNonce() {
    return requestNonce_;
  }

  public boolean hasInfo() {
    return info_ != null;
  }

  public AudioStreamInfo getInfo() {
    return info_ == null ? AudioStreamInfo.getDefaultInstance() : info_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AudioStreamStatusMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static AudioStreamStatusMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AudioStreamStatusMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AudioStreamStatusMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<AudioStreamStatusMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new AudioStreamStatusMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u0009", new Object[] {"requestNonce_", "info_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<AudioStreamStatusMessage> parser = PARSER;
        if (parser == null) {
          synchronized (AudioStreamStatusMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<AudioStreamStatusMessage>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<AudioStreamStatusMessage, Builder> {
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

    public Builder setInfo(AudioStreamInfo value) {
      value.getClass();
      copyOnWrite();
      instance.info_ = value;
      return this;
    }

    public Builder setInfo(AudioStreamInfo.Builder builderForValue) {
      return setInfo(builderForValue.build());
    }

    public AudioStreamInfo getInfo() {
      return instance.getInfo();
    }
  }
}
