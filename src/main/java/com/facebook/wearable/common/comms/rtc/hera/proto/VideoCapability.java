package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** A video format the receiver can take. */
public final class VideoCapability extends GeneratedMessageLite<VideoCapability, VideoCapability.Builder> {
  private static final VideoCapability DEFAULT_INSTANCE;
  private static volatile Parser<VideoCapability> PARSER;

  static {
    VideoCapability defaultInstance = new VideoCapability();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoCapability.class, defaultInstance);
  }

  public static final int MIME_FIELD_NUMBER = 1;

  private String mime_ = "";

  private VideoCapability() {}

  public String getMime() {
    return mime_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoCapability prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoCapability getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoCapability parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoCapability parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoCapability> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoCapability();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[] {"mime_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoCapability> parser = PARSER;
        if (parser == null) {
          synchronized (VideoCapability.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoCapability>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoCapability, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setMime(String value) {
      value.getClass();
      copyOnWrite();
      instance.mime_ = value;
      return this;
    }

    public String getMime() {
      return instance.getMime();
    }
  }
}
