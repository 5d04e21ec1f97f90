package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MotionStartRequest extends GeneratedMessageLite<MotionStartRequest, MotionStartRequest.Builder> implements MotionStartRequestOrBuilder {
  public static final int SAMPLING_RATE_FIELD_NUMBER = 1;

  private static final MotionStartRequest DEFAULT_INSTANCE = new MotionStartRequest();
  private static volatile Parser<MotionStartRequest> PARSER;
  private int samplingRate_;

  static {
    GeneratedMessageLite.registerDefaultInstance(MotionStartRequest.class, DEFAULT_INSTANCE);
  }

  private MotionStartRequest() {}

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static MotionStartRequest parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static MotionStartRequest parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Builder newBuilder(
      MotionStartRequest source) {
    return DEFAULT_INSTANCE.createBuilder(source);
  }

  public static MotionStartRequest parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MotionStartRequest parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MotionStartRequest parseFrom(CodedInputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static MotionStartRequest parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MotionStartRequest parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }

  public static MotionStartRequest parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MotionStartRequest parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static MotionStartRequest parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MotionStartRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }

  public static MotionStartRequest parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static MotionStartRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<MotionStartRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MotionStartRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "samplingRate_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MotionStartRequest> parser = PARSER;
        if (parser == null) {
          synchronized (MotionStartRequest.class) {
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


  /**
   * <pre>
   * Data rate for IMU sampling.
   * </pre>
   *
   * @return The enum numeric value on the wire for samplingRate.
   */
  public final int getSamplingRateValue() {
    return samplingRate_;
  }
  /**
   * <pre>
   * Data rate for IMU sampling.
   * </pre>
   *
   * @return The samplingRate.
   */
  public final ImuSamplingRate getSamplingRate() {
    ImuSamplingRate result = ImuSamplingRate.forNumber(samplingRate_);
    return result == null ? ImuSamplingRate.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   * Data rate for IMU sampling.
   * </pre>
   *
   * @param value The enum numeric value on the wire for samplingRate.
   */
  private void setSamplingRateValue(int value) {
      samplingRate_ = value;
  }
  /**
   * <pre>
   * Data rate for IMU sampling.
   * </pre>
   *
   * @param value The samplingRate to set.
   */
  private void setSamplingRate(ImuSamplingRate value) {
    samplingRate_ = value.getNumber();

  }
  /**
   * <pre>
   * Data rate for IMU sampling.
   * </pre>
   */
  private void clearSamplingRate() {

    samplingRate_ = 0;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder <com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStartRequest, Builder> implements
      MotionStartRequestOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.motion.internal.protos.MotionStartRequest.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Data rate for IMU sampling.
     * </pre>
     *
     * @return The enum numeric value on the wire for samplingRate.
     */
    public final int getSamplingRateValue() {
      return instance.getSamplingRateValue();
    }
    /**
     * <pre>
     * Data rate for IMU sampling.
     * </pre>
     *
     * @param value The enum numeric value on the wire for samplingRate to set.
     * @return This builder for chaining.
     */
    public final Builder setSamplingRateValue(int value) {
      copyOnWrite();
      instance.setSamplingRateValue(value);
      return this;
    }
    /**
     * <pre>
     * Data rate for IMU sampling.
     * </pre>
     *
     * @return The samplingRate.
     */
    public final ImuSamplingRate getSamplingRate() {
      return instance.getSamplingRate();
    }
    /**
     * <pre>
     * Data rate for IMU sampling.
     * </pre>
     *
     * @param value The samplingRate to set.
     * @return This builder for chaining.
     */
    public final Builder setSamplingRate(ImuSamplingRate value) {
      copyOnWrite();
      instance.setSamplingRate(value);
      return this;
    }
    /**
     * <pre>
     * Data rate for IMU sampling.
     * </pre>
     *
     * @return This builder for chaining.
     */
    public final Builder clearSamplingRate() {
      copyOnWrite();
      instance.clearSamplingRate();
      return this;
    }
  }
}
