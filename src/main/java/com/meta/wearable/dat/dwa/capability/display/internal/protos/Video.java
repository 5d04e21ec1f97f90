package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class Video extends GeneratedMessageLite<Video, Video.Builder>
    implements VideoOrBuilder {
  private Video() {}

  public static final com.google.protobuf.Parser<Video> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final int URI_FIELD_NUMBER = 1;

  private String uri_ = "";

  public final String getUri() {
    return this.uri_;
  }

  public final com.google.protobuf.ByteString getUriBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(this.uri_);
  }

  private void setUri(final String value) {
    value.getClass();
    this.uri_ = value;
  }

  private void clearUri() {

    this.uri_ = getDefaultInstance().getUri();
  }

  private void setUriBytes(final com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    this.uri_ = value.toStringUtf8();
  }

  public static Video parseFrom(final java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Video parseFrom(
      final java.nio.ByteBuffer data,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Video parseFrom(final com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Video parseFrom(
      final com.google.protobuf.ByteString data,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Video parseFrom(final byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Video parseFrom(
      final byte[] data, final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Video parseFrom(final java.io.InputStream input) throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Video parseFrom(
      final java.io.InputStream input,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Video parseFrom(final com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Video parseFrom(
      final com.google.protobuf.CodedInputStream input,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Video parseDelimitedFrom(final java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Video parseDelimitedFrom(
      final java.io.InputStream input,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) Video.DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(final Video prototype) {
    return Video.DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<Video, Builder>
      implements VideoOrBuilder {
    // Construct using Video.newBuilder()
    private Builder() {
      super(Video.DEFAULT_INSTANCE);
    }

    public final String getUri() {
      return ((Video) this.instance).getUri();
    }

    public final com.google.protobuf.ByteString getUriBytes() {
      return ((Video) this.instance).getUriBytes();
    }

    public final Builder setUri(final String value) {
      copyOnWrite();
      ((Video) this.instance).setUri(value);
      return this;
    }

    public final Builder clearUri() {
      copyOnWrite();
      ((Video) this.instance).clearUri();
      return this;
    }

    public final Builder setUriBytes(final com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Video) this.instance).setUriBytes(value);
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      final com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      final Object arg0,
      final Object arg1) {
    // Cases are the ordinals of GeneratedMessageLite.MethodToInvoke.
    switch (method.ordinal()) {
      case 0:
        {
          return (byte) 1;
        }
      case 1:
        {
          return null;
        }
      case 2:
        {
          final Object[] objects =
              new Object[] {
                "uri_",
              };
          final String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        {
          return new Video();
        }
      case 4:
        {
          return new Builder();
        }
      case 5:
        {
          return DEFAULT_INSTANCE;
        }
      case 6:
        {
          com.google.protobuf.Parser<Video> parser = PARSER;
          if (parser == null) {
            synchronized (Video.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  private static final Video DEFAULT_INSTANCE;

  static {
    Video defaultInstance = new Video();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Video.class, defaultInstance);
  }

  public static Video getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Video> PARSER;
}
