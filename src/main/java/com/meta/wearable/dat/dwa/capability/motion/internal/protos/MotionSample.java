package com.meta.wearable.dat.dwa.capability.motion.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A single motion sample.
 */
public final class MotionSample extends GeneratedMessageLite<MotionSample, MotionSample.Builder>
    implements MotionSampleOrBuilder {
  private MotionSample() {}

  /** Time when the sample was captured in nanoseconds. */
  public static final int TIMESTAMP_NS_FIELD_NUMBER = 1;

  private long timestampNs_;

  /** Linear acceleration. */
  public static final int ACCELEROMETER_FIELD_NUMBER = 2;

  private Vector3 accelerometer_;

  /** Angular velocity. */
  public static final int GYROSCOPE_FIELD_NUMBER = 3;

  private Vector3 gyroscope_;

  /** Magnetic field. */
  public static final int MAGNETOMETER_FIELD_NUMBER = 4;

  private Vector3 magnetometer_;

  /** Orientation as a quaternion. */
  public static final int ORIENTATION_FIELD_NUMBER = 5;

  private Quaternion orientation_;

  /**
   * Origin of this sample (Glasses IMU, neural band IMU, etc.).
   */
  public static final int SOURCE_FIELD_NUMBER = 6;

  private int source_;

  /**
   * Time when the sample was captured in nanoseconds.
   *
   * @return The timestampNs.
   */
  public final long getTimestampNs() {
    return timestampNs_;
  }
  /**
   * Time when the sample was captured in nanoseconds.
   *
   * @param value The timestampNs to set.
   */
  private void setTimestampNs(long value) {

    timestampNs_ = value;
  }
  /**
   * Time when the sample was captured in nanoseconds.
   */
  private void clearTimestampNs() {

    timestampNs_ = 0L;
  }

  /**
   * Linear acceleration.
   */
  public final boolean hasAccelerometer() {
    return accelerometer_ != null;
  }
  /**
   * Linear acceleration.
   */
  public final Vector3 getAccelerometer() {
    return accelerometer_ == null ? Vector3.getDefaultInstance() : accelerometer_;
  }
  /**
   * Linear acceleration.
   *
   * @param value The accelerometer to set.
   */
  private void setAccelerometer(Vector3 value) {
    value.getClass();
    accelerometer_ = value;
  }
  /**
   * Linear acceleration.
   */
  private void clearAccelerometer() {
    accelerometer_ = null;
  }
  /**
   * Linear acceleration.
   */
  private void mergeAccelerometer(Vector3 value) {
    value.getClass();
    if (accelerometer_ != null
        && accelerometer_ != Vector3.getDefaultInstance()) {
      accelerometer_ =
        Vector3.newBuilder(accelerometer_).mergeFrom(value).buildPartial();
    } else {
      accelerometer_ = value;
    }
  }

  /**
   * Angular velocity.
   */
  public final boolean hasGyroscope() {
    return gyroscope_ != null;
  }
  /**
   * Angular velocity.
   */
  public final Vector3 getGyroscope() {
    return gyroscope_ == null ? Vector3.getDefaultInstance() : gyroscope_;
  }
  /**
   * Angular velocity.
   *
   * @param value The gyroscope to set.
   */
  private void setGyroscope(Vector3 value) {
    value.getClass();
    gyroscope_ = value;
  }
  /**
   * Angular velocity.
   */
  private void clearGyroscope() {
    gyroscope_ = null;
  }
  /**
   * Angular velocity.
   */
  private void mergeGyroscope(Vector3 value) {
    value.getClass();
    if (gyroscope_ != null
        && gyroscope_ != Vector3.getDefaultInstance()) {
      gyroscope_ =
        Vector3.newBuilder(gyroscope_).mergeFrom(value).buildPartial();
    } else {
      gyroscope_ = value;
    }
  }

  /**
   * Magnetic field.
   */
  public final boolean hasMagnetometer() {
    return magnetometer_ != null;
  }
  /**
   * Magnetic field.
   */
  public final Vector3 getMagnetometer() {
    return magnetometer_ == null ? Vector3.getDefaultInstance() : magnetometer_;
  }
  /**
   * Magnetic field.
   *
   * @param value The magnetometer to set.
   */
  private void setMagnetometer(Vector3 value) {
    value.getClass();
    magnetometer_ = value;
  }
  /**
   * Magnetic field.
   */
  private void clearMagnetometer() {
    magnetometer_ = null;
  }
  /**
   * Magnetic field.
   */
  private void mergeMagnetometer(Vector3 value) {
    value.getClass();
    if (magnetometer_ != null
        && magnetometer_ != Vector3.getDefaultInstance()) {
      magnetometer_ =
        Vector3.newBuilder(magnetometer_).mergeFrom(value).buildPartial();
    } else {
      magnetometer_ = value;
    }
  }

  /**
   * Orientation as a quaternion.
   */
  public final boolean hasOrientation() {
    return orientation_ != null;
  }
  /**
   * Orientation as a quaternion.
   */
  public final Quaternion getOrientation() {
    return orientation_ == null ? Quaternion.getDefaultInstance() : orientation_;
  }
  /**
   * Orientation as a quaternion.
   *
   * @param value The orientation to set.
   */
  private void setOrientation(Quaternion value) {
    value.getClass();
    orientation_ = value;
  }
  /**
   * Orientation as a quaternion.
   */
  private void clearOrientation() {
    orientation_ = null;
  }
  /**
   * Orientation as a quaternion.
   */
  private void mergeOrientation(Quaternion value) {
    value.getClass();
    if (orientation_ != null
        && orientation_ != Quaternion.getDefaultInstance()) {
      orientation_ =
        Quaternion.newBuilder(orientation_).mergeFrom(value).buildPartial();
    } else {
      orientation_ = value;
    }
  }

  /**
   * Origin of this sample (Glasses IMU, neural band IMU, etc.).
   *
   * @return The enum numeric value on the wire for source.
   */
  public final int getSourceValue() {
    return source_;
  }
  /**
   * Origin of this sample (Glasses IMU, neural band IMU, etc.).
   *
   * @return The source.
   */
  public final MotionSource getSource() {
    MotionSource result = MotionSource.forNumber(source_);
    return result == null ? MotionSource.UNRECOGNIZED : result;
  }
  /**
   * Origin of this sample (Glasses IMU, neural band IMU, etc.).
   *
   * @param value The enum numeric value on the wire for source to set.
   */
  private void setSourceValue(int value) {
      source_ = value;
  }
  /**
   * Origin of this sample (Glasses IMU, neural band IMU, etc.).
   *
   * @param value The source to set.
   */
  private void setSource(MotionSource value) {
    source_ = value.getNumber();
  }
  /**
   * Origin of this sample (Glasses IMU, neural band IMU, etc.).
   */
  private void clearSource() {

    source_ = 0;
  }

  // Static entry points through which the Builder mutates its instance.
  public static void clearAccelerometerOf(MotionSample sample) {
    sample.clearAccelerometer();
  }

  public static void clearGyroscopeOf(MotionSample sample) {
    sample.clearGyroscope();
  }

  public static void clearMagnetometerOf(MotionSample sample) {
    sample.clearMagnetometer();
  }

  public static void clearOrientationOf(MotionSample sample) {
    sample.clearOrientation();
  }

  public static void clearSourceOf(MotionSample sample) {
    sample.clearSource();
  }

  public static void clearTimestampNsOf(MotionSample sample) {
    sample.clearTimestampNs();
  }

  public static void mergeAccelerometerOf(MotionSample sample, Vector3 value) {
    sample.mergeAccelerometer(value);
  }

  public static void mergeGyroscopeOf(MotionSample sample, Vector3 value) {
    sample.mergeGyroscope(value);
  }

  public static void mergeMagnetometerOf(MotionSample sample, Vector3 value) {
    sample.mergeMagnetometer(value);
  }

  public static void mergeOrientationOf(MotionSample sample, Quaternion value) {
    sample.mergeOrientation(value);
  }

  public static void setAccelerometerOf(MotionSample sample, Vector3 value) {
    sample.setAccelerometer(value);
  }

  public static void setGyroscopeOf(MotionSample sample, Vector3 value) {
    sample.setGyroscope(value);
  }

  public static void setMagnetometerOf(MotionSample sample, Vector3 value) {
    sample.setMagnetometer(value);
  }

  public static void setOrientationOf(MotionSample sample, Quaternion value) {
    sample.setOrientation(value);
  }

  public static void setSourceOf(MotionSample sample, MotionSource value) {
    sample.setSource(value);
  }

  public static void setSourceValueOf(int value, MotionSample sample) {
    sample.setSourceValue(value);
  }

  public static void setTimestampNsOf(MotionSample sample, long value) {
    sample.setTimestampNs(value);
  }

  public static MotionSample parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MotionSample parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionSample parseFrom(ByteString data) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MotionSample parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionSample parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MotionSample parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MotionSample parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MotionSample parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MotionSample parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MotionSample parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MotionSample parseFrom(CodedInputStream data) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MotionSample parseFrom(
      CodedInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MotionSample prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * A single motion sample.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<MotionSample, Builder>
      implements
      MotionSampleOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * Time when the sample was captured in nanoseconds.
     */
    public final long getTimestampNs() {
      return instance.getTimestampNs();
    }
    /**
     * Time when the sample was captured in nanoseconds.
     */
    public final Builder setTimestampNs(long value) {
      copyOnWrite();
      MotionSample.setTimestampNsOf(instance, value);
      return this;
    }
    /**
     * Time when the sample was captured in nanoseconds.
     */
    public final Builder clearTimestampNs() {
      copyOnWrite();
      MotionSample.clearTimestampNsOf(instance);
      return this;
    }

    /**
     * Linear acceleration.
     */
    public final boolean hasAccelerometer() {
      return instance.hasAccelerometer();
    }
    /**
     * Linear acceleration.
     */
    public final Vector3 getAccelerometer() {
      return instance.getAccelerometer();
    }
    /**
     * Linear acceleration.
     */
    public final Builder setAccelerometer(Vector3 value) {
      copyOnWrite();
      MotionSample.setAccelerometerOf(instance, value);
      return this;
    }
    /**
     * Linear acceleration.
     */
    public final Builder setAccelerometer(Vector3.Builder builderForValue) {
      copyOnWrite();
      MotionSample.setAccelerometerOf(instance, builderForValue.build());
      return this;
    }
    /**
     * Linear acceleration.
     */
    public final Builder mergeAccelerometer(Vector3 value) {
      copyOnWrite();
      MotionSample.mergeAccelerometerOf(instance, value);
      return this;
    }
    /**
     * Linear acceleration.
     */
    public final Builder clearAccelerometer() {
      copyOnWrite();
      MotionSample.clearAccelerometerOf(instance);
      return this;
    }

    /**
     * Angular velocity.
     */
    public final boolean hasGyroscope() {
      return instance.hasGyroscope();
    }
    /**
     * Angular velocity.
     */
    public final Vector3 getGyroscope() {
      return instance.getGyroscope();
    }
    /**
     * Angular velocity.
     */
    public final Builder setGyroscope(Vector3 value) {
      copyOnWrite();
      MotionSample.setGyroscopeOf(instance, value);
      return this;
    }
    /**
     * Angular velocity.
     */
    public final Builder setGyroscope(Vector3.Builder builderForValue) {
      copyOnWrite();
      MotionSample.setGyroscopeOf(instance, builderForValue.build());
      return this;
    }
    /**
     * Angular velocity.
     */
    public final Builder mergeGyroscope(Vector3 value) {
      copyOnWrite();
      MotionSample.mergeGyroscopeOf(instance, value);
      return this;
    }
    /**
     * Angular velocity.
     */
    public final Builder clearGyroscope() {
      copyOnWrite();
      MotionSample.clearGyroscopeOf(instance);
      return this;
    }

    /**
     * Magnetic field.
     */
    public final boolean hasMagnetometer() {
      return instance.hasMagnetometer();
    }
    /**
     * Magnetic field.
     */
    public final Vector3 getMagnetometer() {
      return instance.getMagnetometer();
    }
    /**
     * Magnetic field.
     */
    public final Builder setMagnetometer(Vector3 value) {
      copyOnWrite();
      MotionSample.setMagnetometerOf(instance, value);
      return this;
    }
    /**
     * Magnetic field.
     */
    public final Builder setMagnetometer(Vector3.Builder builderForValue) {
      copyOnWrite();
      MotionSample.setMagnetometerOf(instance, builderForValue.build());
      return this;
    }
    /**
     * Magnetic field.
     */
    public final Builder mergeMagnetometer(Vector3 value) {
      copyOnWrite();
      MotionSample.mergeMagnetometerOf(instance, value);
      return this;
    }
    /**
     * Magnetic field.
     */
    public final Builder clearMagnetometer() {
      copyOnWrite();
      MotionSample.clearMagnetometerOf(instance);
      return this;
    }

    /**
     * Orientation as a quaternion.
     */
    public final boolean hasOrientation() {
      return instance.hasOrientation();
    }
    /**
     * Orientation as a quaternion.
     */
    public final Quaternion getOrientation() {
      return instance.getOrientation();
    }
    /**
     * Orientation as a quaternion.
     */
    public final Builder setOrientation(Quaternion value) {
      copyOnWrite();
      MotionSample.setOrientationOf(instance, value);
      return this;
    }
    /**
     * Orientation as a quaternion.
     */
    public final Builder setOrientation(Quaternion.Builder builderForValue) {
      copyOnWrite();
      MotionSample.setOrientationOf(instance, builderForValue.build());
      return this;
    }
    /**
     * Orientation as a quaternion.
     */
    public final Builder mergeOrientation(Quaternion value) {
      copyOnWrite();
      MotionSample.mergeOrientationOf(instance, value);
      return this;
    }
    /**
     * Orientation as a quaternion.
     */
    public final Builder clearOrientation() {
      copyOnWrite();
      MotionSample.clearOrientationOf(instance);
      return this;
    }

    /**
     * Origin of this sample (Glasses IMU, neural band IMU, etc.).
     *
     * @return The enum numeric value on the wire for source.
     */
    public final int getSourceValue() {
      return instance.getSourceValue();
    }
    /**
     * Origin of this sample (Glasses IMU, neural band IMU, etc.).
     *
     * @param value The enum numeric value on the wire for source to set.
     */
    public final Builder setSourceValue(int value) {
      copyOnWrite();
      MotionSample.setSourceValueOf(value, instance);
      return this;
    }
    /**
     * Origin of this sample (Glasses IMU, neural band IMU, etc.).
     *
     * @return The source.
     */
    public final MotionSource getSource() {
      return instance.getSource();
    }
    /**
     * Origin of this sample (Glasses IMU, neural band IMU, etc.).
     *
     * @param value The source to set.
     */
    public final Builder setSource(MotionSource value) {
      copyOnWrite();
      MotionSample.setSourceOf(instance, value);
      return this;
    }
    /**
     * Origin of this sample (Glasses IMU, neural band IMU, etc.).
     */
    public final Builder clearSource() {
      copyOnWrite();
      MotionSample.clearSourceOf(instance);
      return this;
    }
  }
  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MotionSample();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "timestampNs_",
            "accelerometer_",
            "gyroscope_",
            "magnetometer_",
            "orientation_",
            "source_",
          };
          String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\t"
              + "\u0003\t\u0004\t\u0005\t\u0006\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MotionSample> parser = PARSER;
        if (parser == null) {
          synchronized (MotionSample.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final MotionSample DEFAULT_INSTANCE;
  static {
    MotionSample defaultInstance = new MotionSample();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MotionSample.class, defaultInstance);
  }

  public static MotionSample getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MotionSample> PARSER;

  public static Parser<MotionSample> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
