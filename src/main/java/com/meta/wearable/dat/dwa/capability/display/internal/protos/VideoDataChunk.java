package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/** One chunk of a streamed video (DisplayRequestPayload.video_data). */
public final class VideoDataChunk extends GeneratedMessageLite<VideoDataChunk, VideoDataChunk.Builder> {
  private static final VideoDataChunk DEFAULT_INSTANCE;
  private static volatile Parser<VideoDataChunk> PARSER;

  static {
    VideoDataChunk defaultInstance = new VideoDataChunk();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(VideoDataChunk.class, defaultInstance);
  }

  public static final int DATA_FIELD_NUMBER = 1;

  private ByteString data_ = ByteString.EMPTY;

  private VideoDataChunk() {}

  public ByteString getData() {
    return data_;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(VideoDataChunk prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static VideoDataChunk getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VideoDataChunk parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static VideoDataChunk parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Parser<VideoDataChunk> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new VideoDataChunk();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[] {"data_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<VideoDataChunk> parser = PARSER;
        if (parser == null) {
          synchronized (VideoDataChunk.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<VideoDataChunk>(DEFAULT_INSTANCE);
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

  public static final class Builder extends GeneratedMessageLite.Builder<VideoDataChunk, Builder> {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setData(ByteString value) {
      value.getClass();
      copyOnWrite();
      instance.data_ = value;
      return this;
    }

    public ByteString getData() {
      return instance.getData();
    }
  }
}
