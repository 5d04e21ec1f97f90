package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayResponse extends GeneratedMessageLite<DisplayResponse, DisplayResponse.Builder> implements DisplayResponseOrBuilder {
  private static final DisplayResponse DEFAULT_INSTANCE;
  private static volatile Parser PARSER = null;

  public static final class Builder extends GeneratedMessageLite.Builder<DisplayResponse, Builder>
      implements DisplayResponseOrBuilder {
    private Builder() {
      super(DisplayResponse.defaultInstance());
    }

    public Builder(int i) {
      this();
    }
  }

  static {
    DisplayResponse displayResponse = new DisplayResponse();
    DEFAULT_INSTANCE = displayResponse;
    GeneratedMessageLite.registerDefaultInstance(DisplayResponse.class, displayResponse);
  }

  private DisplayResponse() {
  }

  public static DisplayResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DisplayResponse defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(DisplayResponse displayResponse) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(displayResponse);
  }

  public static DisplayResponse parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DisplayResponse parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DisplayResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static DisplayResponse parseFrom(ByteString byteString,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static DisplayResponse parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static DisplayResponse parseFrom(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static DisplayResponse parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DisplayResponse parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static DisplayResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static DisplayResponse parseFrom(ByteBuffer byteBuffer,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static DisplayResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayResponse parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (DisplayResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    Object obj3;
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
      case 3:
        return new DisplayResponse();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily create the parser with double-checked locking.
        Parser parser = PARSER;
        obj3 = parser;
        if (parser == null) {
          synchronized (DisplayResponse.class) {
            Parser parser2 = PARSER;
            obj3 = parser2;
            if (parser2 == null) {
              parser2 = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              obj3 = parser2;
              PARSER = parser2;
            }
          }
        }
        return obj3;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
