package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetImageResponse extends GeneratedMessageLite<GetImageResponse, GetImageResponse.Builder> implements GetImageResponseOrBuilder {
  private static final GetImageResponse DEFAULT_INSTANCE = new GetImageResponse();
  private static volatile Parser<GetImageResponse> PARSER;

  public static final class Builder extends GeneratedMessageLite.Builder<GetImageResponse, Builder> implements GetImageResponseOrBuilder {
    private Builder() {
      super(GetImageResponse.DEFAULT_INSTANCE);
    }

    public Builder(int unused) {
      this();
    }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new GetImageResponse();
      case NEW_BUILDER:
        return new Builder(0);
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<GetImageResponse> parser = PARSER;
        if (parser == null) {
          synchronized (GetImageResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

  public static GetImageResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GetImageResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<GetImageResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static GetImageResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static GetImageResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }

  public static GetImageResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetImageResponse parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  public static GetImageResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetImageResponse parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static GetImageResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static GetImageResponse parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static GetImageResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static GetImageResponse parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  public static GetImageResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static GetImageResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (GetImageResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(GetImageResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  private GetImageResponse() {
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(GetImageResponse.class, DEFAULT_INSTANCE);
  }
}
