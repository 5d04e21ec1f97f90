package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class Spacing extends GeneratedMessageLite<Spacing, Spacing.Builder>
    implements SpacingOrBuilder {
  private Spacing() {}

  public static final com.google.protobuf.Parser<Spacing> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final int TOP_FIELD_NUMBER = 1;

  private int top_;

  public final int getTop() {
    return this.top_;
  }

  private void setTop(final int value) {

    this.top_ = value;
  }

  private void clearTop() {

    this.top_ = 0;
  }

  public static final int BOTTOM_FIELD_NUMBER = 2;

  private int bottom_;

  public final int getBottom() {
    return this.bottom_;
  }

  private void setBottom(final int value) {

    this.bottom_ = value;
  }

  private void clearBottom() {

    this.bottom_ = 0;
  }

  public static final int START_FIELD_NUMBER = 3;

  private int start_;

  public final int getStart() {
    return this.start_;
  }

  private void setStart(final int value) {

    this.start_ = value;
  }

  private void clearStart() {

    this.start_ = 0;
  }

  public static final int END_FIELD_NUMBER = 4;

  private int end_;

  public final int getEnd() {
    return this.end_;
  }

  private void setEnd(final int value) {

    this.end_ = value;
  }

  private void clearEnd() {

    this.end_ = 0;
  }

  public static Spacing parseFrom(final java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Spacing parseFrom(
      final java.nio.ByteBuffer data,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Spacing parseFrom(final com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Spacing parseFrom(
      final com.google.protobuf.ByteString data,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Spacing parseFrom(final byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Spacing parseFrom(
      final byte[] data, final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Spacing parseFrom(final java.io.InputStream input) throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Spacing parseFrom(
      final java.io.InputStream input,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Spacing parseFrom(final com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Spacing parseFrom(
      final com.google.protobuf.CodedInputStream input,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Spacing parseDelimitedFrom(final java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Spacing parseDelimitedFrom(
      final java.io.InputStream input,
      final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) Spacing.DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(final Spacing prototype) {
    return Spacing.DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<Spacing, Builder>
      implements SpacingOrBuilder {
    // Construct using Spacing.newBuilder()
    private Builder() {
      super(Spacing.DEFAULT_INSTANCE);
    }

    public final int getTop() {
      return ((Spacing) this.instance).getTop();
    }

    public final Builder setTop(final int value) {
      copyOnWrite();
      ((Spacing) this.instance).setTop(value);
      return this;
    }

    public final Builder clearTop() {
      copyOnWrite();
      ((Spacing) this.instance).clearTop();
      return this;
    }

    public final int getBottom() {
      return ((Spacing) this.instance).getBottom();
    }

    public final Builder setBottom(final int value) {
      copyOnWrite();
      ((Spacing) this.instance).setBottom(value);
      return this;
    }

    public final Builder clearBottom() {
      copyOnWrite();
      ((Spacing) this.instance).clearBottom();
      return this;
    }

    public final int getStart() {
      return ((Spacing) this.instance).getStart();
    }

    public final Builder setStart(final int value) {
      copyOnWrite();
      ((Spacing) this.instance).setStart(value);
      return this;
    }

    public final Builder clearStart() {
      copyOnWrite();
      ((Spacing) this.instance).clearStart();
      return this;
    }

    public final int getEnd() {
      return ((Spacing) this.instance).getEnd();
    }

    public final Builder setEnd(final int value) {
      copyOnWrite();
      ((Spacing) this.instance).setEnd(value);
      return this;
    }

    public final Builder clearEnd() {
      copyOnWrite();
      ((Spacing) this.instance).clearEnd();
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
                "top_",
                "bottom_",
                "start_",
                "end_",
              };
          final String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002"
                  + "\u000b\u0003\u000b\u0004\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        {
          return new Spacing();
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
          com.google.protobuf.Parser<Spacing> parser = PARSER;
          if (parser == null) {
            synchronized (Spacing.class) {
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

  private static final Spacing DEFAULT_INSTANCE;

  static {
    Spacing defaultInstance = new Spacing();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Spacing.class, defaultInstance);
  }

  public static Spacing getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Spacing> PARSER;
}
