package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.GeneratedMessageLite;

public final class CapabilityInfo extends GeneratedMessageLite<CapabilityInfo, CapabilityInfo.Builder>
    implements CapabilityInfoOrBuilder {
  private CapabilityInfo() {}

  public static final int CAPABILITY_FIELD_NUMBER = 1;
  private int capability_;

  /**
   * @return The capability.
   */
  @java.lang.Override
  public Capability getCapability() {
    Capability result = Capability.forNumber(capability_);
    return result == null ? Capability.UNRECOGNIZED : result;
  }

  /**
   * @return The enum numeric value on the wire for capability.
   */
  @java.lang.Override
  public int getCapabilityValue() {
    return capability_;
  }

  /**
   * @param value The enum numeric value on the wire for capability to set.
   */
  private void setCapabilityValue(int value) {
    capability_ = value;
  }

  /**
   * @param value The capability to set.
   */
  private void setCapability(Capability value) {
    capability_ = value.getNumber();
  }

  private void clearCapability() {
    capability_ = 0;
  }

  public static final int AVAILABLE_FIELD_NUMBER = 2;
  private boolean available_;

  /**
   * @return The available.
   */
  @java.lang.Override
  public boolean getAvailable() {
    return available_;
  }

  /**
   * @param value The available to set.
   */
  private void setAvailable(boolean value) {

    available_ = value;
  }

  private void clearAvailable() {

    available_ = false;
  }

  public static final int MIN_VERSION_FIELD_NUMBER = 3;
  private int minVersion_;

  /**
   * @return The minVersion.
   */
  @java.lang.Override
  public int getMinVersion() {
    return minVersion_;
  }

  /**
   * @param value The minVersion to set.
   */
  private void setMinVersion(int value) {
    minVersion_ = value;
  }

  private void clearMinVersion() {
    minVersion_ = 0;
  }

  public static final int MAX_VERSION_FIELD_NUMBER = 4;
  private int maxVersion_;

  /**
   * @return The maxVersion.
   */
  @java.lang.Override
  public int getMaxVersion() {
    return maxVersion_;
  }

  /**
   * @param value The maxVersion to set.
   */
  private void setMaxVersion(int value) {
    maxVersion_ = value;
  }

  private void clearMaxVersion() {
    maxVersion_ = 0;
  }

  public static CapabilityInfo parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityInfo parseFrom(
      java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapabilityInfo parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityInfo parseFrom(
      com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapabilityInfo parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CapabilityInfo parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CapabilityInfo parseFrom(java.io.InputStream input) throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CapabilityInfo parseFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapabilityInfo parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CapabilityInfo parseDelimitedFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CapabilityInfo parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CapabilityInfo parseFrom(
      com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CapabilityInfo prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CapabilityInfo, Builder>
      implements CapabilityInfoOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * @return The capability.
     */
    @java.lang.Override
    public Capability getCapability() {
      return instance.getCapability();
    }

    /**
     * @return The enum numeric value on the wire for capability.
     */
    @java.lang.Override
    public int getCapabilityValue() {
      return instance.getCapabilityValue();
    }

    /**
     * @param value The enum numeric value on the wire for capability to set.
     * @return This builder for chaining.
     */
    public Builder setCapabilityValue(int value) {
      copyOnWrite();
      instance.setCapabilityValue(value);
      return this;
    }

    /**
     * @param value The capability to set.
     * @return This builder for chaining.
     */
    public Builder setCapability(Capability value) {
      copyOnWrite();
      instance.setCapability(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearCapability() {
      copyOnWrite();
      instance.clearCapability();
      return this;
    }

    /**
     * @return The available.
     */
    @java.lang.Override
    public boolean getAvailable() {
      return instance.getAvailable();
    }

    /**
     * @param value The available to set.
     * @return This builder for chaining.
     */
    public Builder setAvailable(boolean value) {
      copyOnWrite();
      instance.setAvailable(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearAvailable() {
      copyOnWrite();
      instance.clearAvailable();
      return this;
    }

    /**
     * @return The minVersion.
     */
    @java.lang.Override
    public int getMinVersion() {
      return instance.getMinVersion();
    }

    /**
     * @param value The minVersion to set.
     * @return This builder for chaining.
     */
    public Builder setMinVersion(int value) {
      copyOnWrite();
      instance.setMinVersion(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearMinVersion() {
      copyOnWrite();
      instance.clearMinVersion();
      return this;
    }

    /**
     * @return The maxVersion.
     */
    @java.lang.Override
    public int getMaxVersion() {
      return instance.getMaxVersion();
    }

    /**
     * @param value The maxVersion to set.
     * @return This builder for chaining.
     */
    public Builder setMaxVersion(int value) {
      copyOnWrite();
      instance.setMaxVersion(value);
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearMaxVersion() {
      copyOnWrite();
      instance.clearMaxVersion();
      return this;
    }
  }

  @java.lang.Override
  @SuppressWarnings("unchecked")
  public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new CapabilityInfo();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {
              "capability_",
              "available_",
              "minVersion_",
              "maxVersion_",
          };
          String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000c\u0002\u0007\u0003"
              + "\u0004\u0004\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser<CapabilityInfo> parser = PARSER;
          if (parser == null) {
            synchronized (CapabilityInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<CapabilityInfo>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }
    throw new UnsupportedOperationException();
  }

  private static final CapabilityInfo DEFAULT_INSTANCE;

  static {
    CapabilityInfo defaultInstance = new CapabilityInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CapabilityInfo.class, defaultInstance);
  }

  public static CapabilityInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CapabilityInfo> PARSER;

  public static com.google.protobuf.Parser<CapabilityInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
