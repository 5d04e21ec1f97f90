package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** Acknowledges streamed video bytes (DisplayEventPayload.video_stream_ack). */
public final class VideoStreamAck extends GeneratedMessageLite<VideoStreamAck, VideoStreamAck.Builder> {
  private static final VideoStreamAck DEFAULT_INSTANCE;
  private static volatile Parser<VideoStreamAck> PARSER;

  static {
    VideoStreamAck defaultInstance = new VideoStreamAck();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoStreamAck.class, defaultInstance);
  }

  public static final int STATUS_FIELD_NUMBER = 1;
  public static final int BYTES_RECEIVED_FIELD_NUMBER = 2;
  public static final int ERROR_MESSAGE_FIELD_NUMBER = 3;

  private int status_;
  private long bytesReceived_ = 0L;
  private String errorMessage_ = "";

  private VideoStreamAck() {}

  public VideoStreamAckStatus getStatus() {
    VideoStreamAckStatus result = VideoStreamAckStatus.forNumber(status_);
    return result == null ? VideoStreamAckStatus.UNRECOGNIZED : result;
  }

  public int getStatusValue() {
    return status_;
  }

  public long getBytesReceived() {
    return bytesReceived_;
  }

  public String getErrorMessage() {
    return errorMessage_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoStreamAck prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoStreamAck getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoStreamAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoStreamAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoStreamAck> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoStreamAck();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000c\u0002\u0002\u0003\u0208", new Object[] {"status_", "bytesReceived_", "errorMessage_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoStreamAck> parser = PARSER;
        if (parser == null) {
          synchronized (VideoStreamAck.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoStreamAck>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoStreamAck, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setStatus(VideoStreamAckStatus value) {
      copyOnWrite();
      instance.status_ = value.getNumber();
      return this;
    }

    public Builder setStatusValue(int value) {
      copyOnWrite();
      instance.status_ = value;
      return this;
    }

    public VideoStreamAckStatus getStatus() {
      return instance.getStatus();
    }

    public Builder setBytesReceived(long value) {
      copyOnWrite();
      instance.bytesReceived_ = value;
      return this;
    }

    public long getBytesReceived() {
      return instance.getBytesReceived();
    }

    public Builder setErrorMessage(String value) {
      value.getClass();
      copyOnWrite();
      instance.errorMessage_ = value;
      return this;
    }

    public String getErrorMessage() {
      return instance.getErrorMessage();
    }
  }
}
