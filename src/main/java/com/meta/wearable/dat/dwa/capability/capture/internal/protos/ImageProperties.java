package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageProperties extends GeneratedMessageLite<ImageProperties, ImageProperties.Builder> implements ImagePropertiesOrBuilder {
  public static final int AI_DENOISE_ENABLED_FIELD_NUMBER = 6;
  private static final ImageProperties DEFAULT_INSTANCE = new ImageProperties();
  public static final int DEWARP_ENABLED_FIELD_NUMBER = 5;
  public static final int HEIGHT_FIELD_NUMBER = 2;
  public static final int NAME_SPACE_FIELD_NUMBER = 8;
  private static volatile Parser<ImageProperties> PARSER = null;
  public static final int SNAPSHOT_QUALITY_FIELD_NUMBER = 3;
  public static final int SNAPSHOT_SIZE_FIELD_NUMBER = 4;
  public static final int WIDTH_FIELD_NUMBER = 1;
  private boolean aiDenoiseEnabled_;
  private boolean dewarpEnabled_;
  private int height_;
  private String nameSpace_ = "";
  private int snapshotQuality_;
  private int snapshotSize_;
  private int width_;

  private ImageProperties() {
  }

  public final int getWidth() {
    return this.width_;
  }

  private void setWidth(int value) {
    this.width_ = value;
  }

  private void clearWidth() {
    this.width_ = 0;
  }

  public final int getHeight() {
    return this.height_;
  }

  private void setHeight(int value) {
    this.height_ = value;
  }

  private void clearHeight() {
    this.height_ = 0;
  }

  public final int getSnapshotQualityValue() {
    return this.snapshotQuality_;
  }

  public final SnapshotQualityProto getSnapshotQuality() {
    SnapshotQualityProto result = SnapshotQualityProto.forNumber(this.snapshotQuality_);
    return result == null ? SnapshotQualityProto.UNRECOGNIZED : result;
  }

  private void setSnapshotQualityValue(int value) {
    this.snapshotQuality_ = value;
  }

  private void setSnapshotQuality(SnapshotQualityProto value) {
    this.snapshotQuality_ = value.getNumber();
  }

  private void clearSnapshotQuality() {
    this.snapshotQuality_ = 0;
  }

  public final int getSnapshotSizeValue() {
    return this.snapshotSize_;
  }

  public final SnapshotSizeProto getSnapshotSize() {
    SnapshotSizeProto result = SnapshotSizeProto.forNumber(this.snapshotSize_);
    return result == null ? SnapshotSizeProto.UNRECOGNIZED : result;
  }

  private void setSnapshotSizeValue(int value) {
    this.snapshotSize_ = value;
  }

  private void setSnapshotSize(SnapshotSizeProto value) {
    this.snapshotSize_ = value.getNumber();
  }

  private void clearSnapshotSize() {
    this.snapshotSize_ = 0;
  }

  public final boolean getDewarpEnabled() {
    return this.dewarpEnabled_;
  }

  private void setDewarpEnabled(boolean value) {
    this.dewarpEnabled_ = value;
  }

  private void clearDewarpEnabled() {
    this.dewarpEnabled_ = false;
  }

  public final boolean getAiDenoiseEnabled() {
    return this.aiDenoiseEnabled_;
  }

  private void setAiDenoiseEnabled(boolean value) {
    this.aiDenoiseEnabled_ = value;
  }

  private void clearAiDenoiseEnabled() {
    this.aiDenoiseEnabled_ = false;
  }

  public final String getNameSpace() {
    return this.nameSpace_;
  }

  public final ByteString getNameSpaceBytes() {
    return ByteString.copyFromUtf8(this.nameSpace_);
  }

  private void setNameSpace(String value) {
    value.getClass();
    this.nameSpace_ = value;
  }

  private void setNameSpaceBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.nameSpace_ = value.toStringUtf8();
  }

  private void clearNameSpace() {
    this.nameSpace_ = getDefaultInstance().getNameSpace();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<ImageProperties, Builder> implements ImagePropertiesOrBuilder {
    private Builder() {
      super(ImageProperties.DEFAULT_INSTANCE);
    }

    public Builder(int unused) {
      this();
    }

    public final int getWidth() {
      return ((ImageProperties) this.instance).getWidth();
    }

    public final Builder setWidth(int value) {
      copyOnWrite();
      ImageProperties.setWidth((ImageProperties) this.instance, value);
      return this;
    }

    public final Builder clearWidth() {
      copyOnWrite();
      ImageProperties.clearWidth((ImageProperties) this.instance);
      return this;
    }

    public final int getHeight() {
      return ((ImageProperties) this.instance).getHeight();
    }

    public final Builder setHeight(int value) {
      copyOnWrite();
      ImageProperties.setHeight((ImageProperties) this.instance, value);
      return this;
    }

    public final Builder clearHeight() {
      copyOnWrite();
      ImageProperties.clearHeight((ImageProperties) this.instance);
      return this;
    }

    public final int getSnapshotQualityValue() {
      return ((ImageProperties) this.instance).getSnapshotQualityValue();
    }

    public final Builder setSnapshotQualityValue(int value) {
      copyOnWrite();
      ImageProperties.setSnapshotQualityValue((ImageProperties) this.instance, value);
      return this;
    }

    public final SnapshotQualityProto getSnapshotQuality() {
      return ((ImageProperties) this.instance).getSnapshotQuality();
    }

    public final Builder setSnapshotQuality(SnapshotQualityProto value) {
      copyOnWrite();
      ImageProperties.setSnapshotQuality((ImageProperties) this.instance, value);
      return this;
    }

    public final Builder clearSnapshotQuality() {
      copyOnWrite();
      ImageProperties.clearSnapshotQuality((ImageProperties) this.instance);
      return this;
    }

    public final int getSnapshotSizeValue() {
      return ((ImageProperties) this.instance).getSnapshotSizeValue();
    }

    public final Builder setSnapshotSizeValue(int value) {
      copyOnWrite();
      ImageProperties.setSnapshotSizeValue((ImageProperties) this.instance, value);
      return this;
    }

    public final SnapshotSizeProto getSnapshotSize() {
      return ((ImageProperties) this.instance).getSnapshotSize();
    }

    public final Builder setSnapshotSize(SnapshotSizeProto value) {
      copyOnWrite();
      ImageProperties.setSnapshotSize((ImageProperties) this.instance, value);
      return this;
    }

    public final Builder clearSnapshotSize() {
      copyOnWrite();
      ImageProperties.clearSnapshotSize((ImageProperties) this.instance);
      return this;
    }

    public final boolean getDewarpEnabled() {
      return ((ImageProperties) this.instance).getDewarpEnabled();
    }

    public final Builder setDewarpEnabled(boolean value) {
      copyOnWrite();
      ImageProperties.setDewarpEnabled((ImageProperties) this.instance, value);
      return this;
    }

    public final Builder clearDewarpEnabled() {
      copyOnWrite();
      ImageProperties.clearDewarpEnabled((ImageProperties) this.instance);
      return this;
    }

    public final boolean getAiDenoiseEnabled() {
      return ((ImageProperties) this.instance).getAiDenoiseEnabled();
    }

    public final Builder setAiDenoiseEnabled(boolean value) {
      copyOnWrite();
      ImageProperties.setAiDenoiseEnabled((ImageProperties) this.instance, value);
      return this;
    }

    public final Builder clearAiDenoiseEnabled() {
      copyOnWrite();
      ImageProperties.clearAiDenoiseEnabled((ImageProperties) this.instance);
      return this;
    }

    public final String getNameSpace() {
      return ((ImageProperties) this.instance).getNameSpace();
    }

    public final ByteString getNameSpaceBytes() {
      return ((ImageProperties) this.instance).getNameSpaceBytes();
    }

    public final Builder setNameSpace(String value) {
      copyOnWrite();
      ImageProperties.setNameSpace((ImageProperties) this.instance, value);
      return this;
    }

    public final Builder setNameSpaceBytes(ByteString value) {
      copyOnWrite();
      ImageProperties.setNameSpaceBytes((ImageProperties) this.instance, value);
      return this;
    }

    public final Builder clearNameSpace() {
      copyOnWrite();
      ImageProperties.clearNameSpace((ImageProperties) this.instance);
      return this;
    }
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ImageProperties();
      case NEW_BUILDER:
        return new Builder(0);
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\f\u0004\f\u0005\u0007\u0006\u0007\b\u0208", new Object[]{"width_", "height_", "snapshotQuality_", "snapshotSize_", "dewarpEnabled_", "aiDenoiseEnabled_", "nameSpace_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ImageProperties> parser = PARSER;
        if (parser == null) {
          synchronized (ImageProperties.class) {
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

  public static ImageProperties defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ImageProperties getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ImageProperties> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static ImageProperties parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static ImageProperties parseFrom(ByteBuffer buffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, registry);
  }

  public static ImageProperties parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ImageProperties parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  public static ImageProperties parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ImageProperties parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static ImageProperties parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static ImageProperties parseFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static ImageProperties parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static ImageProperties parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  public static ImageProperties parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static ImageProperties parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    return (ImageProperties) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(ImageProperties prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(ImageProperties.class, DEFAULT_INSTANCE);
  }

  public static void setWidth(ImageProperties instance, int value) {
    instance.setWidth(value);
  }

  public static void clearWidth(ImageProperties instance) {
    instance.clearWidth();
  }

  public static void setHeight(ImageProperties instance, int value) {
    instance.setHeight(value);
  }

  public static void clearHeight(ImageProperties instance) {
    instance.clearHeight();
  }

  public static void setSnapshotQualityValue(ImageProperties instance, int value) {
    instance.setSnapshotQualityValue(value);
  }

  public static void setSnapshotQuality(ImageProperties instance, SnapshotQualityProto value) {
    instance.setSnapshotQuality(value);
  }

  public static void clearSnapshotQuality(ImageProperties instance) {
    instance.clearSnapshotQuality();
  }

  public static void setSnapshotSizeValue(ImageProperties instance, int value) {
    instance.setSnapshotSizeValue(value);
  }

  public static void setSnapshotSize(ImageProperties instance, SnapshotSizeProto value) {
    instance.setSnapshotSize(value);
  }

  public static void clearSnapshotSize(ImageProperties instance) {
    instance.clearSnapshotSize();
  }

  public static void setDewarpEnabled(ImageProperties instance, boolean value) {
    instance.setDewarpEnabled(value);
  }

  public static void clearDewarpEnabled(ImageProperties instance) {
    instance.clearDewarpEnabled();
  }

  public static void setAiDenoiseEnabled(ImageProperties instance, boolean value) {
    instance.setAiDenoiseEnabled(value);
  }

  public static void clearAiDenoiseEnabled(ImageProperties instance) {
    instance.clearAiDenoiseEnabled();
  }

  public static void setNameSpace(ImageProperties instance, String value) {
    instance.setNameSpace(value);
  }

  public static void setNameSpaceBytes(ImageProperties instance, ByteString value) {
    instance.setNameSpaceBytes(value);
  }

  public static void clearNameSpace(ImageProperties instance) {
    instance.clearNameSpace();
  }
}
