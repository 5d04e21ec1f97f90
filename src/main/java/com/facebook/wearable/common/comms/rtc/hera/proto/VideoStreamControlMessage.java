package com.facebook.wearable.common.comms.rtc.hera.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Starts, ends or refreshes a video stream (sent to the source). */
public final class VideoStreamControlMessage extends GeneratedMessageLite<VideoStreamControlMessage, VideoStreamControlMessage.Builder> {
  private static final VideoStreamControlMessage DEFAULT_INSTANCE;
  private static volatile Parser<VideoStreamControlMessage> PARSER;

  static {
    VideoStreamControlMessage defaultInstance = new VideoStreamControlMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoStreamControlMessage.class, defaultInstance);
  }

  public static final int STREAM_ID_FIELD_NUMBER = 1;
  public static final int START_REQUEST_FIELD_NUMBER = 2;
  public static final int END_REQUEST_FIELD_NUMBER = 3;
  public static final int KEY_FRAME_REQUEST_FIELD_NUMBER = 4;
  public static final int SINK_PARAMS_FIELD_NUMBER = 5;
  public static final int RECEIVER_REPORT_FIELD_NUMBER = 6;

  private int requestCase_ = 0;
  private Object request_;
  private int streamId_ = 0;

  private VideoStreamControlMessage() {}

  public int getStreamId() {
    return streamId_;
  }

  public boolean hasStartRequest() {
    return requestCase_ == 2;
  }

  public StartVideoRequest getStartRequest() {
    return requestCase_ == 2 ? (StartVideoRequest) request_ : StartVideoRequest.getDefaultInstance();
  }

  public boolean hasEndRequest() {
    return requestCase_ == 3;
  }

  public EndVideoRequest getEndRequest() {
    return requestCase_ == 3 ? (EndVideoRequest) request_ : EndVideoRequest.getDefaultInstance();
  }

  public boolean hasKeyFrameRequest() {
    return requestCase_ == 4;
  }

  public KeyFrameRequest getKeyFrameRequest() {
    return requestCase_ == 4 ? (KeyFrameRequest) request_ : KeyFrameRequest.getDefaultInstance();
  }

  public boolean hasSinkParams() {
    return requestCase_ == 5;
  }

  public VideoSinkParams getSinkParams() {
    return requestCase_ == 5 ? (VideoSinkParams) request_ : VideoSinkParams.getDefaultInstance();
  }

  public boolean hasReceiverReport() {
    return requestCase_ == 6;
  }

  public enum RequestCase {
    START_REQUEST(2),
    END_REQUEST(3),
    KEY_FRAME_REQUEST(4),
    SINK_PARAMS(5),
    RECEIVER_REPORT(6),
    REQUEST_NOT_SET(0);

    private final int value;

    RequestCase(int value) {
      this.value = value;
    }

    public int getNumber() {
      return value;
    }

    public static RequestCase forNumber(int value) {
      switch (value) {
        case 2:
          return START_REQUEST;
        case 3:
          return END_REQUEST;
        case 4:
          return KEY_FRAME_REQUEST;
        case 5:
          return SINK_PARAMS;
        case 6:
          return RECEIVER_REPORT;
        case 0:
          return REQUEST_NOT_SET;
        default:
          return null;
      }
    }
  }

  public RequestCase getRequestCase() {
    return RequestCase.forNumber(requestCase_);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoStreamControlMessage prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoStreamControlMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoStreamControlMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoStreamControlMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoStreamControlMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoStreamControlMessage();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000", new Object[] {"request_", "requestCase_", "streamId_", StartVideoRequest.class, EndVideoRequest.class, KeyFrameRequest.class, VideoSinkParams.class, ReceiverReport.class});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoStreamControlMessage> parser = PARSER;
        if (parser == null) {
          synchronized (VideoStreamControlMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoStreamControlMessage>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoStreamControlMessage, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setStreamId(int value) {
      copyOnWrite();
      instance.streamId_ = value;
      return this;
    }

    public int getStreamId() {
      return instance.getStreamId();
    }

    public Builder setStartRequest(StartVideoRequest value) {
      value.getClass();
      copyOnWrite();
      instance.request_ = value;
      instance.requestCase_ = 2;
      return this;
    }

    public Builder setStartRequest(StartVideoRequest.Builder builderForValue) {
      return setStartRequest(builderForValue.build());
    }

    public StartVideoRequest getStartRequest() {
      return instance.getStartRequest();
    }

    public Builder setEndRequest(EndVideoRequest value) {
      value.getClass();
      copyOnWrite();
      instance.request_ = value;
      instance.requestCase_ = 3;
      return this;
    }

    public Builder setEndRequest(EndVideoRequest.Builder builderForValue) {
      return setEndRequest(builderForValue.build());
    }

    public EndVideoRequest getEndRequest() {
      return instance.getEndRequest();
    }

    public Builder setKeyFrameRequest(KeyFrameRequest value) {
      value.getClass();
      copyOnWrite();
      instance.request_ = value;
      instance.requestCase_ = 4;
      return this;
    }

    public Builder setKeyFrameRequest(KeyFrameRequest.Builder builderForValue) {
      return setKeyFrameRequest(builderForValue.build());
    }

    public KeyFrameRequest getKeyFrameRequest() {
      return instance.getKeyFrameRequest();
    }

    public RequestCase getRequestCase() {
      return instance.getRequestCase();
    }
  }
}
