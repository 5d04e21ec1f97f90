package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CaptureEvent extends GeneratedMessageLite<CaptureEvent, CaptureEvent.Builder>
    implements CaptureEventOrBuilder {
  public static final int CAPTURE_ERROR_FIELD_NUMBER = 2;
  private static volatile Parser PARSER;
  public static final int PHOTO_RESULT_FIELD_NUMBER = 1;
  private static final CaptureEvent DEFAULT_INSTANCE = new CaptureEvent();
  private Object captureEvent_;
  private int captureEventCase_ = 0;

  static {
    GeneratedMessageLite.registerDefaultInstance(CaptureEvent.class, DEFAULT_INSTANCE);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static CaptureEvent parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static CaptureEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static Builder newBuilder(CaptureEvent event) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(event);
  }

  public static CaptureEvent parseDelimitedFrom(
      InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static CaptureEvent parseFrom(
      ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static CaptureEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CaptureEvent parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CaptureEvent parseFrom(InputStream stream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static CaptureEvent parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static CaptureEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public static CaptureEvent parseFrom(
      ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
  }

  public static CaptureEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CaptureEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  private CaptureEvent() {}

  private void clearCaptureError() {
    if (this.captureEventCase_ == 2) {
      this.captureEventCase_ = 0;
      this.captureEvent_ = null;
    }
  }

  private void clearCaptureEvent() {
    this.captureEventCase_ = 0;
    this.captureEvent_ = null;
  }

  private void clearPhotoResult() {
    if (this.captureEventCase_ == 1) {
      this.captureEventCase_ = 0;
      this.captureEvent_ = null;
    }
  }

  public static void clearCaptureErrorOn(CaptureEvent captureEvent) {
    captureEvent.clearCaptureError();
  }

  public static void clearCaptureEventOn(CaptureEvent captureEvent) {
    captureEvent.clearCaptureEvent();
  }

  public static void clearPhotoResultOn(CaptureEvent captureEvent) {
    captureEvent.clearPhotoResult();
  }

  public static CaptureEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void mergeCaptureErrorOn(CaptureEvent captureEvent, CaptureError captureError) {
    captureEvent.mergeCaptureError(captureError);
  }

  public static void mergePhotoResultOn(
      CaptureEvent captureEvent, CapturePhotoResult capturePhotoResult) {
    captureEvent.mergePhotoResult(capturePhotoResult);
  }

  public static void setCaptureErrorOn(CaptureEvent captureEvent, CaptureError captureError) {
    captureEvent.setCaptureError(captureError);
  }

  public static void setPhotoResultOn(
      CaptureEvent captureEvent, CapturePhotoResult capturePhotoResult) {
    captureEvent.setPhotoResult(capturePhotoResult);
  }

  public static CaptureEvent defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeCaptureError(CaptureError value) {
    value.getClass();
    if (this.captureEventCase_ == 2 && this.captureEvent_ != CaptureError.getDefaultInstance()) {
      this.captureEvent_ =
          ((CaptureError.Builder)
                  CaptureError.newBuilder((CaptureError) this.captureEvent_).mergeFrom(value))
              .buildPartial();
    } else {
      this.captureEvent_ = value;
    }
    this.captureEventCase_ = 2;
  }

  private void mergePhotoResult(CapturePhotoResult value) {
    value.getClass();
    if (this.captureEventCase_ == 1
        && this.captureEvent_ != CapturePhotoResult.getDefaultInstance()) {
      this.captureEvent_ =
          ((CapturePhotoResult.Builder)
                  CapturePhotoResult.newBuilder((CapturePhotoResult) this.captureEvent_)
                      .mergeFrom(value))
              .buildPartial();
    } else {
      this.captureEvent_ = value;
    }
    this.captureEventCase_ = 1;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCaptureError(CaptureError value) {
    value.getClass();
    this.captureEvent_ = value;
    this.captureEventCase_ = 2;
  }

  private void setPhotoResult(CapturePhotoResult value) {
    value.getClass();
    this.captureEvent_ = value;
    this.captureEventCase_ = 1;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          Object[] objects = {
            "captureEvent_",
            "captureEventCase_",
            CapturePhotoResult.class,
            CaptureError.class,
          };
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0",
              objects);
        }
      case 3:
        return new CaptureEvent();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (CaptureEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final CaptureError getCaptureError() {
    if (this.captureEventCase_ == 2) {
      return (CaptureError) this.captureEvent_;
    }
    return CaptureError.getDefaultInstance();
  }

  public final CaptureEventCase getCaptureEventCase() {
    return CaptureEventCase.forNumber(this.captureEventCase_);
  }

  public final CapturePhotoResult getPhotoResult() {
    if (this.captureEventCase_ == 1) {
      return (CapturePhotoResult) this.captureEvent_;
    }
    return CapturePhotoResult.getDefaultInstance();
  }

  public final boolean hasCaptureError() {
    return this.captureEventCase_ == 2;
  }

  public final boolean hasPhotoResult() {
    return this.captureEventCase_ == 1;
  }

  public enum CaptureEventCase {
    PHOTO_RESULT(1),
    CAPTURE_ERROR(2),
    CAPTUREEVENT_NOT_SET(0);

    private final int value;

    CaptureEventCase(int value) {
      this.value = value;
    }

    public static CaptureEventCase forNumber(int value) {
      if (value == 0) {
        return CAPTUREEVENT_NOT_SET;
      }
      if (value == 1) {
        return PHOTO_RESULT;
      }
      if (value != 2) {
        return null;
      }
      return CAPTURE_ERROR;
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<CaptureEvent, Builder>
      implements CaptureEventOrBuilder {
    private Builder() {
      super(CaptureEvent.defaultInstance());
    }

    public Builder(int i) {
      this();
    }

    public final CaptureError getCaptureError() {
      return ((CaptureEvent) this.instance).getCaptureError();
    }

    public final CaptureEventCase getCaptureEventCase() {
      return ((CaptureEvent) this.instance).getCaptureEventCase();
    }

    public final CapturePhotoResult getPhotoResult() {
      return ((CaptureEvent) this.instance).getPhotoResult();
    }

    public final boolean hasCaptureError() {
      return ((CaptureEvent) this.instance).hasCaptureError();
    }

    public final boolean hasPhotoResult() {
      return ((CaptureEvent) this.instance).hasPhotoResult();
    }

    public final Builder clearCaptureError() {
      copyOnWrite();
      CaptureEvent.clearCaptureErrorOn((CaptureEvent) this.instance);
      return this;
    }

    public final Builder clearCaptureEvent() {
      copyOnWrite();
      CaptureEvent.clearCaptureEventOn((CaptureEvent) this.instance);
      return this;
    }

    public final Builder clearPhotoResult() {
      copyOnWrite();
      CaptureEvent.clearPhotoResultOn((CaptureEvent) this.instance);
      return this;
    }

    public final Builder mergeCaptureError(CaptureError value) {
      copyOnWrite();
      CaptureEvent.mergeCaptureErrorOn((CaptureEvent) this.instance, value);
      return this;
    }

    public final Builder mergePhotoResult(CapturePhotoResult value) {
      copyOnWrite();
      CaptureEvent.mergePhotoResultOn((CaptureEvent) this.instance, value);
      return this;
    }

    public final Builder setCaptureError(CaptureError.Builder builder) {
      copyOnWrite();
      CaptureEvent.setCaptureErrorOn((CaptureEvent) this.instance, (CaptureError) builder.build());
      return this;
    }

    public final Builder setPhotoResult(CapturePhotoResult.Builder builder) {
      copyOnWrite();
      CaptureEvent.setPhotoResultOn(
          (CaptureEvent) this.instance, (CapturePhotoResult) builder.build());
      return this;
    }

    public final Builder setCaptureError(CaptureError value) {
      copyOnWrite();
      CaptureEvent.setCaptureErrorOn((CaptureEvent) this.instance, value);
      return this;
    }

    public final Builder setPhotoResult(CapturePhotoResult value) {
      copyOnWrite();
      CaptureEvent.setPhotoResultOn((CaptureEvent) this.instance, value);
      return this;
    }
  }
}
