package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VideoStreamStartRequest extends GeneratedMessageLite<VideoStreamStartRequest, VideoStreamStartRequest.Builder> implements VideoStreamStartRequestOrBuilder {
  public static final int CODEC_FIELD_NUMBER = 1;
  public static VideoStreamStartRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }public static VideoStreamStartRequest defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
  public static void clearCodecOf(VideoStreamStartRequest request) {
    request.clearCodec();
  }
  public static void setCodecOf(VideoStreamStartRequest request, VideoCodec codec) {
    request.setCodec(codec);
  }
  public static void setCodecValueOf(VideoStreamStartRequest request, int value) {
    request.setCodecValue(value);
  }
  private static final VideoStreamStartRequest DEFAULT_INSTANCE;
  private int codec_;
  private VideoStreamStartRequest() {}

  private void clearCodec() {
    this.codec_ = 0;
  }public final VideoCodec getCodec() {
    VideoCodec codec = VideoCodec.forNumber(this.codec_);
    return codec == null
        ? VideoCodec.UNRECOGNIZED
        : codec;
  }
  private void setCodec(VideoCodec codec) {
    this.codec_ = codec.getNumber();
  }public final int getCodecValue() {
    return this.codec_;
  }
  private void setCodecValue(int value) {
    this.codec_ = value;
  }

  public static VideoStreamStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }public static VideoStreamStartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }public static VideoStreamStartRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }public static VideoStreamStartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }public static VideoStreamStartRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }public static VideoStreamStartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }public static VideoStreamStartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }public static VideoStreamStartRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }public static VideoStreamStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }public static VideoStreamStartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }public static VideoStreamStartRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }public static VideoStreamStartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }public static Builder newBuilder(VideoStreamStartRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }public static Parser<VideoStreamStartRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of MethodToInvoke.
    switch (method.ordinal()) {
      case 3: {
        return new VideoStreamStartRequest();
      }
      case 4: {
        return new Builder(0);
      }
      case 2: {
          Object[] objects = new Object[]{"codec_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
      }
      case 5: {
          return DEFAULT_INSTANCE;
      }
      case 6: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (VideoStreamStartRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case 0: {
          return (byte) 1;
      }
      case 1: {
          return null;
      }
    }
    throw new UnsupportedOperationException();
  }  static {
    VideoStreamStartRequest instance = new VideoStreamStartRequest();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(VideoStreamStartRequest.class, instance);
  }





  private static volatile Parser<VideoStreamStartRequest> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<VideoStreamStartRequest, VideoStreamStartRequest.Builder> implements VideoStreamStartRequestOrBuilder {
    private Builder(){
      super(VideoStreamStartRequest.defaultInstanceForBuilder());
   }
    // Used by dynamicMethod to create a new builder.
    public Builder(int i){
      this();
   }
    public final Builder clearCodec(){
      copyOnWrite();
      VideoStreamStartRequest.clearCodecOf((VideoStreamStartRequest)this.instance);
      return this;
   }
    public final VideoCodec getCodec(){
      return ((VideoStreamStartRequest)this.instance).getCodec();
   }
    public final int getCodecValue(){
      return ((VideoStreamStartRequest)this.instance).getCodecValue();
   }
    public final Builder setCodec(VideoCodec codec){
      copyOnWrite();
      VideoStreamStartRequest.setCodecOf((VideoStreamStartRequest)this.instance, codec);
      return this;
   }
    public final Builder setCodecValue(int value){
      copyOnWrite();
      VideoStreamStartRequest.setCodecValueOf((VideoStreamStartRequest)this.instance, value);
      return this;
   }
 }
}
