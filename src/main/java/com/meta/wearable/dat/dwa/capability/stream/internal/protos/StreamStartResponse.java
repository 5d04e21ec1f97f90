package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/** Response to a stream start request; carries a single {@code started} flag. */
public final class StreamStartResponse extends GeneratedMessageLite<StreamStartResponse, StreamStartResponse.Builder> implements StreamStartResponseOrBuilder {
  private StreamStartResponse() {
  }
  public static final int STARTED_FIELD_NUMBER = 1;
  private boolean started_;
  /**
   * <pre>
   * Whether the stream was started successfully.
   * </pre>
   *
   * <code>bool started = 1;</code>
   * @return The started.
   */
  public final boolean getStarted() {
    return started_;
  }
  /**
   * <pre>
   * Whether the stream was started successfully.
   * </pre>
   *
   * <code>bool started = 1;</code>
   * @param value The started to set.
   */
  private void setStarted(boolean value) {
    
    started_ = value;
  }
  /**
   * <pre>
   * Whether the stream was started successfully.
   * </pre>
   *
   * <code>bool started = 1;</code>
   */
  private void clearStarted() {
    
    started_ = false;
  }

  public static StreamStartResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StreamStartResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamStartResponse parseFrom(ByteString data)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StreamStartResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamStartResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static StreamStartResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static StreamStartResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StreamStartResponse parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamStartResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static StreamStartResponse parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static StreamStartResponse parseFrom(CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static StreamStartResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Builder for {@link StreamStartResponse}.
   *
   * Protobuf type {@code StreamStartResponse}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse, Builder>
      implements
      com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponseOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Whether the stream was started successfully.
     * </pre>
     *
     * <code>bool started = 1;</code>
     * @return The started.
     */
    public final boolean getStarted() {
      return instance.getStarted();
    }
    /**
     * <pre>
     * Whether the stream was started successfully.
     * </pre>
     *
     * <code>bool started = 1;</code>
     * @param value The started to set.
     * @return This builder for chaining.
     */
    public final Builder setStarted(boolean value) {
      copyOnWrite();
      instance.setStarted(value);
      return this;
    }
    /**
     * <pre>
     * Whether the stream was started successfully.
     * </pre>
     *
     * <code>bool started = 1;</code>
     * @return This builder for chaining.
     */
    public final Builder clearStarted() {
      copyOnWrite();
      instance.clearStarted();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "started_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse> parser = PARSER;
        if (parser == null) {
          synchronized (com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse DEFAULT_INSTANCE;
  static {
    StreamStartResponse defaultInstance = new StreamStartResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      StreamStartResponse.class, defaultInstance);
  }

  public static com.meta.wearable.dat.dwa.capability.stream.internal.protos.StreamStartResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StreamStartResponse> PARSER;

  public static com.google.protobuf.Parser<StreamStartResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
