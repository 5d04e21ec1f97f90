package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FlexBox extends GeneratedMessageLite<FlexBox, FlexBox.Builder>
    implements FlexBoxOrBuilder {
  private int backgroundCase_ = 0;
  private Object background_;
  public static final int DIRECTION_FIELD_NUMBER = 1;
  private int direction_;
  public static final int CHILDREN_FIELD_NUMBER = 2;
  private ProtobufList<ViewComponent> children_ =
      GeneratedMessageLite.emptyProtobufList();
  public static final int GAP_FIELD_NUMBER = 3;
  private int gap_;
  public static final int ALIGNMENT_FIELD_NUMBER = 4;
  private int alignment_;
  public static final int CROSS_ALIGNMENT_FIELD_NUMBER = 5;
  private int crossAlignment_;
  public static final int WRAP_FIELD_NUMBER = 6;
  private boolean wrap_;
  public static final int PADDING_FIELD_NUMBER = 7;
  private Spacing padding_;
  public static final int IDENTIFIER_FIELD_NUMBER = 8;
  private String identifier_ = "";
  public static final int NONE_FIELD_NUMBER = 9;
  public static final int CARD_FIELD_NUMBER = 10;

  private FlexBox() {}

  public enum BackgroundCase {
    NONE(9),
    CARD(10),
    BACKGROUND_NOT_SET(0);
    private final int value;
    private BackgroundCase(int value) {
      this.value = value;
    }

    public static BackgroundCase forNumber(int value) {
      switch (value) {
        case 9: return NONE;
        case 10: return CARD;
        case 0: return BACKGROUND_NOT_SET;
        default: return null;
      }
    }
  };

  public final BackgroundCase
  getBackgroundCase() {
    return BackgroundCase.forNumber(
        backgroundCase_);
  }

  private void clearBackground() {
    backgroundCase_ = 0;
    background_ = null;
  }

  public final Direction getDirection() {
    Direction direction = Direction.forNumber(direction_);
    return direction == null ? Direction.UNRECOGNIZED : direction;
  }
  private void setDirection(Direction value){
    direction_ = value.getNumber();
  }

  public final int getDirectionValue() {
    return direction_;
  }
  private void setDirectionValue(int value) {
    direction_ = value;
  }

  private void clearDirection(){
    direction_ = 0;
  }

  public final java.util.List<ViewComponent> getChildrenList() { return children_; }
  public final java.util.List<? extends ViewComponentOrBuilder> getChildrenOrBuilderList() {
    return children_;
  }
  private void ensureChildrenIsMutable() {
    ProtobufList<ViewComponent> tmp = children_;
    if (!tmp.isModifiable()) {
      children_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  public final ViewComponent getChildren(int index) {
    return children_.get(index);
  }
  public final ViewComponentOrBuilder getChildrenOrBuilder(
      int index) {
    return children_.get(index);
  }
  private void setChildren(
      int index, ViewComponent value) {
    value.getClass();
  ensureChildrenIsMutable();
    children_.set(index, value);
  }
  private void addChildren(ViewComponent value) {
    value.getClass();
  ensureChildrenIsMutable();
    children_.add(value);
  }
  private void addChildren(
      int index, ViewComponent value) {
    value.getClass();
  ensureChildrenIsMutable();
    children_.add(index, value);
  }
  private void addAllChildren(
      Iterable<? extends ViewComponent> values) {
    ensureChildrenIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, children_);
  }
  private void clearChildren() {
    children_ = emptyProtobufList();
  }
  private void removeChildren(
      int position) {
    ensureChildrenIsMutable();
    children_.remove(position);
  }
  public final int getChildrenCount() {
    return children_.size();
  }

  public final int getGap() {
    return gap_;
  }
  private void setGap(int value){
    gap_ = value;
  }

  private void clearGap(){
    gap_ = 0;
  }

  public final Alignment getAlignment() {
    Alignment alignment = Alignment.forNumber(alignment_);
    return alignment == null ? Alignment.UNRECOGNIZED : alignment;
  }
  private void setAlignment(Alignment value){
    alignment_ = value.getNumber();
  }

  public final int getAlignmentValue() {
    return alignment_;
  }
  private void setAlignmentValue(int value) {
    alignment_ = value;
  }

  private void clearAlignment(){
    alignment_ = 0;
  }

  public final Alignment getCrossAlignment() {
    Alignment alignment = Alignment.forNumber(crossAlignment_);
    return alignment == null ? Alignment.UNRECOGNIZED : alignment;
  }
  private void setCrossAlignment(Alignment value){
    crossAlignment_ = value.getNumber();
  }

  public final int getCrossAlignmentValue() {
    return crossAlignment_;
  }
  private void setCrossAlignmentValue(int value) {
    crossAlignment_ = value;
  }

  private void clearCrossAlignment(){
    crossAlignment_ = 0;
  }

  public final boolean getWrap() {
    return wrap_;
  }
  private void setWrap(boolean value){
    wrap_ = value;
  }

  private void clearWrap(){
    wrap_ = false;
  }

  public final Spacing getPadding() {
    return (padding_ == null ? Spacing.getDefaultInstance() : padding_);
  }
  private void setPadding(Spacing value){
    value.getClass();
    padding_ = value;
  }
  private void mergePadding(Spacing value) {
    value.getClass();
    if ((padding_ != null) && (padding_ != Spacing.getDefaultInstance())) {
      padding_ = Spacing.newBuilder(padding_)
          .mergeFrom(value)
          .buildPartial();
      return;
    }
    padding_ = value;
  }

  private void clearPadding(){
    padding_ = null;
  }

  public final boolean hasPadding() {
    return padding_ != null;
  }

  public final String getIdentifier() {
    return identifier_;
  }
  public final com.google.protobuf.ByteString
      getIdentifierBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(identifier_);
  }
  private void setIdentifier(
      String value) {
    value.getClass();
  
    identifier_ = value;
  }
  private void setIdentifierBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    identifier_ = value.toStringUtf8();
  }

  private void clearIdentifier(){
    
    identifier_ = getDefaultInstance().getIdentifier();
  }

  public final BackgroundNone getNone() {
    if (backgroundCase_ == 9) { return (BackgroundNone) background_; }
    return BackgroundNone.getDefaultInstance();
  }
  private void setNone(BackgroundNone value){
    value.getClass();
  background_ = value;
    backgroundCase_ = 9;
  }
  private void mergeNone(BackgroundNone value) {
    value.getClass();
  if ((backgroundCase_ == 9) &&
        (background_ != BackgroundNone.getDefaultInstance())) {
      background_ = (BackgroundNone.newBuilder(
          (BackgroundNone) background_)
          .mergeFrom(value)
          .buildPartial());
    } else {
      background_ = value;
    }
  backgroundCase_ = 9;
  }

  private void clearNone(){
    if (backgroundCase_ == 9) {
      backgroundCase_ = 0;
      background_ = null;
    }
    }

  public final boolean hasNone() {
    return backgroundCase_ == 9;
  }

  public final BackgroundCard getCard() {
    if (backgroundCase_ == 10) { return (BackgroundCard) background_; }
    return BackgroundCard.getDefaultInstance();
  }
  private void setCard(BackgroundCard value){
    value.getClass();
  background_ = value;
    backgroundCase_ = 10;
  }
  private void mergeCard(BackgroundCard value) {
    value.getClass();
  if ((backgroundCase_ == 10) &&
        (background_ != BackgroundCard.getDefaultInstance())) {
      background_ = (BackgroundCard.newBuilder(
          (BackgroundCard) background_)
          .mergeFrom(value)
          .buildPartial());
    } else {
      background_ = value;
    }
  backgroundCase_ = 10;
  }

  private void clearCard(){
    if (backgroundCase_ == 10) {
      backgroundCase_ = 0;
      background_ = null;
    }
    }

  public final boolean hasCard() {
    return backgroundCase_ == 10;
  }

  public static FlexBox parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FlexBox parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FlexBox parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FlexBox parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FlexBox parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static FlexBox parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static FlexBox parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FlexBox parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FlexBox parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static FlexBox parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static FlexBox parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static FlexBox parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(FlexBox prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder <
          FlexBox, Builder>
      implements
      FlexBoxOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final BackgroundCase
    getBackgroundCase() {
      return instance.getBackgroundCase();
    }

    public final Builder clearBackground() {
      copyOnWrite();
      instance.clearBackground();
      return this;
    }
    public final Direction getDirection() {
    return instance.getDirection();
  }
  public final Builder setDirection(Direction value) {
    copyOnWrite();
    instance.setDirection(value);
      return this;
  }

  public final int getDirectionValue() {
    return instance.getDirectionValue();
  }
  public final Builder setDirectionValue(int value) {
    copyOnWrite();
    instance.setDirectionValue(value);
      return this;
  }

    public final Builder clearDirection() {
      copyOnWrite();
      instance.clearDirection();
      return this;
    }

    public final java.util.List<ViewComponent> getChildrenList() {
      return java.util.Collections.unmodifiableList(
          instance.getChildrenList());
    }

    public final int getChildrenCount() {
      return instance.getChildrenCount();
    }
    public final ViewComponent getChildren(int index) {
      return instance.getChildren(index);
    }
    public final Builder setChildren(
        int index, ViewComponent value) {
      copyOnWrite();
      instance.setChildren(index, value);
      return this;
    }
    public final Builder setChildren(
        int index, ViewComponent.Builder builderForValue) {
      copyOnWrite();
      instance.setChildren(index,
          builderForValue.build());
      return this;
    }
    public final Builder addChildren(ViewComponent value) {
      copyOnWrite();
      instance.addChildren(value);
      return this;
    }
    public final Builder addChildren(
        int index, ViewComponent value) {
      copyOnWrite();
      instance.addChildren(index, value);
      return this;
    }
    public final Builder addChildren(
        ViewComponent.Builder builderForValue) {
      copyOnWrite();
      instance.addChildren(builderForValue.build());
      return this;
    }
    public final Builder addChildren(
        int index, ViewComponent.Builder builderForValue) {
      copyOnWrite();
      instance.addChildren(index, builderForValue.build());
      return this;
    }
    public final Builder addAllChildren(
        Iterable<? extends ViewComponent> values) {
      copyOnWrite();
      instance.addAllChildren(values);
      return this;
    }
    public final Builder clearChildren() {
      copyOnWrite();
      instance.clearChildren();
      return this;
    }
    public final Builder removeChildren(int index) {
      copyOnWrite();
      instance.removeChildren(index);
      return this;
    }

    public final int getGap() {
    return instance.getGap();
  }
  public final Builder setGap(int value) {
    copyOnWrite();
    instance.setGap(value);
      return this;
  }

    public final Builder clearGap() {
      copyOnWrite();
      instance.clearGap();
      return this;
    }
    public final Alignment getAlignment() {
    return instance.getAlignment();
  }
  public final Builder setAlignment(Alignment value) {
    copyOnWrite();
    instance.setAlignment(value);
      return this;
  }

  public final int getAlignmentValue() {
    return instance.getAlignmentValue();
  }
  public final Builder setAlignmentValue(int value) {
    copyOnWrite();
    instance.setAlignmentValue(value);
      return this;
  }

    public final Builder clearAlignment() {
      copyOnWrite();
      instance.clearAlignment();
      return this;
    }
    public final Alignment getCrossAlignment() {
    return instance.getCrossAlignment();
  }
  public final Builder setCrossAlignment(Alignment value) {
    copyOnWrite();
    instance.setCrossAlignment(value);
      return this;
  }

  public final int getCrossAlignmentValue() {
    return instance.getCrossAlignmentValue();
  }
  public final Builder setCrossAlignmentValue(int value) {
    copyOnWrite();
    instance.setCrossAlignmentValue(value);
      return this;
  }

    public final Builder clearCrossAlignment() {
      copyOnWrite();
      instance.clearCrossAlignment();
      return this;
    }
    public final boolean getWrap() {
    return instance.getWrap();
  }
  public final Builder setWrap(boolean value) {
    copyOnWrite();
    instance.setWrap(value);
      return this;
  }

    public final Builder clearWrap() {
      copyOnWrite();
      instance.clearWrap();
      return this;
    }

    public final Spacing getPadding() {
    return instance.getPadding();
  }
  public final Builder setPadding(Spacing value) {
    copyOnWrite();
    instance.setPadding(value);
      return this;
  }

  public final Builder setPadding(
      Spacing.Builder builderForValue) {
    copyOnWrite();
    instance.setPadding(builderForValue.build());
    return this;
  }
    public final Builder mergePadding(Spacing value) {
    copyOnWrite();
    instance.mergePadding(value);
    return this;
  }

  public final Builder clearPadding() {
      copyOnWrite();
      instance.clearPadding();
      return this;
    }

    public final boolean hasPadding() {
    return instance.hasPadding();
  }

    public final String getIdentifier() {
      return instance.getIdentifier();
    }
    public final com.google.protobuf.ByteString
        getIdentifierBytes() {
      return instance.getIdentifierBytes();
    }
    public final Builder setIdentifier(
        String value) {
      copyOnWrite();
      instance.setIdentifier(value);
      return this;
    }
        public final Builder setIdentifierBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setIdentifierBytes(value);
      return this;
    }
        public final Builder clearIdentifier() {
      copyOnWrite();
      instance.clearIdentifier();
      return this;
    }

    public final BackgroundNone getNone() {
      return instance.getNone();
    }
  public final Builder setNone(BackgroundNone value) {
      copyOnWrite();
      instance.setNone(value);
      return this;
    }
  public final Builder setNone(
        BackgroundNone.Builder builderForValue) {
      copyOnWrite();
      instance.setNone(builderForValue.build());
      return this;
    }
    public final Builder mergeNone(BackgroundNone value) {
      copyOnWrite();
      instance.mergeNone(value);
      return this;
    }
    public final Builder clearNone() {
      copyOnWrite();
      instance.clearNone();
      return this;
    }
    public final boolean hasNone() {
      return instance.hasNone();
    }

    public final BackgroundCard getCard() {
      return instance.getCard();
    }
  public final Builder setCard(BackgroundCard value) {
      copyOnWrite();
      instance.setCard(value);
      return this;
    }
  public final Builder setCard(
        BackgroundCard.Builder builderForValue) {
      copyOnWrite();
      instance.setCard(builderForValue.build());
      return this;
    }
    public final Builder mergeCard(BackgroundCard value) {
      copyOnWrite();
      instance.mergeCard(value);
      return this;
    }
    public final Builder clearCard() {
      copyOnWrite();
      instance.clearCard();
      return this;
    }
    public final boolean hasCard() {
      return instance.hasCard();
    }
  }

      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0,
          Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
          case 0:
            return (byte) 1;
          case 1:
            return null;
          case 2: {
            Object[] objects = new Object[] {
              "background_",
              "backgroundCase_",
              "direction_",
              "children_",
              ViewComponent.class,
              "gap_",
              "alignment_",
              "crossAlignment_",
              "wrap_",
              "padding_",
              "identifier_",
              BackgroundNone.class,
              BackgroundCard.class,
            };
            // Encoded field layout read by the protobuf runtime
            String info =
                "\u0000\n\u0001\u0000\u0001\n\n\u0000\u0001\u0000\u0001\f"
                + "\u0002\u001b\u0003\u000b\u0004\f\u0005\f\u0006\u0007\u0007\t\u0008"
                + "\u0208\t<\u0000\n<\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case 3:
            return new FlexBox();
          case 4:
            return new Builder();
          case 5:
            return DEFAULT_INSTANCE;
          case 6: {
            Parser<FlexBox> tmpPARSER = PARSER;
            if (tmpPARSER == null) {
              synchronized (FlexBox.class) {
                tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                  PARSER = tmpPARSER =
                      new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
              }
            }
            return tmpPARSER;
          }
          default:
            throw new UnsupportedOperationException();
        }
      }

  private static final FlexBox DEFAULT_INSTANCE = (new FlexBox());
  private static volatile Parser<FlexBox> PARSER;

  static {
    GeneratedMessageLite.registerDefaultInstance(FlexBox.class, DEFAULT_INSTANCE);
  }

  public static FlexBox getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static Parser<FlexBox> parser() { return DEFAULT_INSTANCE.getParserForType(); }
}
