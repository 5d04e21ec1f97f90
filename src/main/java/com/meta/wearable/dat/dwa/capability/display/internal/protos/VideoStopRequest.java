package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Stops the streamed video (DisplayRequestPayload.video_stop). */
public final class VideoStopRequest extends GeneratedMessageLite<VideoStopRequest, VideoStopRequest.Builder> {
  private static final VideoStopRequest DEFAULT_INSTANCE;
  private static volatile Parser<VideoStopRequest> PARSER;

  static {
    VideoStopRequest defaultInstance = new VideoStopRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoStopRequest.class, defaultInstance);
  }

  private VideoStopRequest() {}

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoStopRequest prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoStopRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoStopRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoStopRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoStopRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoStopRequest();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoStopRequest> parser = PARSER;
        if (parser == null) {
          synchronized (VideoStopRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoStopRequest>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoStopRequest, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
