package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayStopRequest
    extends GeneratedMessageLite<DisplayStopRequest, DisplayStopRequest.Builder>
    implements DisplayStopRequestOrBuilder {
  private static final DisplayStopRequest DEFAULT_INSTANCE;
  private static volatile Parser<DisplayStopRequest> PARSER;
  public static final int TRANSITION_FIELD_NUMBER = 1;
  private int transition_;

  public static final class Builder
      extends GeneratedMessageLite.Builder<DisplayStopRequest, Builder>
      implements DisplayStopRequestOrBuilder {
    private Builder() {
      super(DisplayStopRequest.getDefaultInstanceForBuilder());
    }

    public Builder(int ignored) {
      this();
    }

    public final Builder clearTransition() {
      copyOnWrite();
      DisplayStopRequest.clearTransition2((DisplayStopRequest) this.instance);
      return this;
    }

    public final DisplayTransition getTransition() {
      return ((DisplayStopRequest) this.instance).getTransition();
    }

    public final int getTransitionValue() {
      return ((DisplayStopRequest) this.instance).getTransitionValue();
    }

    public final Builder setTransition(DisplayTransition transition) {
      copyOnWrite();
      DisplayStopRequest.setTransition2((DisplayStopRequest) this.instance, transition);
      return this;
    }

    public final Builder setTransitionValue(int value) {
      copyOnWrite();
      DisplayStopRequest.setTransitionValue2((DisplayStopRequest) this.instance, value);
      return this;
    }
  }

  static {
    DisplayStopRequest displayStopRequest = new DisplayStopRequest();
    DEFAULT_INSTANCE = displayStopRequest;
    GeneratedMessageLite.registerDefaultInstance(DisplayStopRequest.class, displayStopRequest);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static DisplayStopRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DisplayStopRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder(DisplayStopRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static DisplayStopRequest parseDelimitedFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static DisplayStopRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static DisplayStopRequest parseFrom(InputStream inputStream,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static DisplayStopRequest parseFrom(ByteBuffer buffer,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static DisplayStopRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static DisplayStopRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private DisplayStopRequest() {
  }

  private void clearTransition() {
    this.transition_ = 0;
  }

  public static void clearTransition2(DisplayStopRequest displayStopRequest) {
    displayStopRequest.clearTransition();
  }

  public static void setTransition2(DisplayStopRequest displayStopRequest,
      DisplayTransition displayTransition) {
    displayStopRequest.setTransition(displayTransition);
  }

  public static void setTransitionValue2(DisplayStopRequest displayStopRequest, int value) {
    displayStopRequest.setTransitionValue(value);
  }

  public static DisplayStopRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DisplayStopRequest getDefaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<DisplayStopRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setTransition(DisplayTransition displayTransition) {
    this.transition_ = displayTransition.getNumber();
  }

  private void setTransitionValue(int value) {
    this.transition_ = value;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f",
            new Object[]{"transition_"});
      case 3:
        return new DisplayStopRequest();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser parser = PARSER;
        if (parser != null) {
          return parser;
        }
        synchronized (DisplayStopRequest.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final DisplayTransition getTransition() {
    DisplayTransition transition = DisplayTransition.forNumber(this.transition_);
    return transition == null ? DisplayTransition.UNRECOGNIZED : transition;
  }

  public final int getTransitionValue() {
    return this.transition_;
  }
}
