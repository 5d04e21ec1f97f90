package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** The receiver's report on the video it gets. */
public final class VideoReceiverReport extends GeneratedMessageLite<VideoReceiverReport, VideoReceiverReport.Builder> {
  private static final VideoReceiverReport DEFAULT_INSTANCE;
  private static volatile Parser<VideoReceiverReport> PARSER;

  static {
    VideoReceiverReport defaultInstance = new VideoReceiverReport();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoReceiverReport.class, defaultInstance);
  }

  private VideoReceiverReport() {}

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoReceiverReport prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoReceiverReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoReceiverReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoReceiverReport parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoReceiverReport> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoReceiverReport();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoReceiverReport> parser = PARSER;
        if (parser == null) {
          synchronized (VideoReceiverReport.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoReceiverReport>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoReceiverReport, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
