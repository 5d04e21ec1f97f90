package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ViewButton extends GeneratedMessageLite<ViewButton, ViewButton.Builder> implements ViewButtonOrBuilder {
  public static final int ICON_NAME_FIELD_NUMBER = 4;
  public static final int IDENTIFIER_FIELD_NUMBER = 2;
  public static final int LABEL_FIELD_NUMBER = 1;
  public static final int STYLE_FIELD_NUMBER = 3;
  public static ViewButton getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }public static ViewButton defaultInstanceForBuilder() {
    return DEFAULT_INSTANCE;
  }
  public static void clearIconNameOf(ViewButton button) {
    button.clearIconName();
  }
  public static void setIconNameOf(ViewButton button, String value) {
    button.setIconName(value);
  }
  public static void setIconNameBytesOf(ViewButton button, ByteString value) {
    button.setIconNameBytes(value);
  }
  public static void clearIdentifierOf(ViewButton button) {
    button.clearIdentifier();
  }
  public static void setIdentifierOf(ViewButton button, String value) {
    button.setIdentifier(value);
  }
    public static void setIdentifierBytesOf(ViewButton button, ByteString value) {
      button.setIdentifierBytes(value);
   }
    public static void clearLabelOf(ViewButton button) {
      button.clearLabel();
   }
    public static void setLabelOf(ViewButton button, String value) {
      button.setLabel(value);
   }
    public static void setLabelBytesOf(ViewButton button, ByteString value) {
      button.setLabelBytes(value);
   }
    public static void clearStyleOf(ViewButton button) {
      button.clearStyle();
   }
    public static void setStyleOf(ViewButton button, ButtonStyle style) {
      button.setStyle(style);
   }
 public static void setStyleValueOf(int value, ViewButton button) {
  button.setStyleValue(value);
 }
  private static final ViewButton DEFAULT_INSTANCE;
  private String iconName_;
  private String identifier_;
  private String label_;
  private int style_;

      private ViewButton(){











            this.label_ = "";



            this.identifier_ = "";




            this.iconName_ = "";
      }

    private void clearIconName(){
      this.iconName_ = getDefaultInstance().getIconName();
   }
    private void setIconName(String value){
      value.getClass();
      this.iconName_ = value;
   }
    private void setIconNameBytes(ByteString value){
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.iconName_ = value.toStringUtf8();
   }public final String getIconName(){
      return this.iconName_;
   }
    public final ByteString getIconNameBytes(){
      return ByteString.copyFromUtf8(this.iconName_);
   }
    private void clearIdentifier(){
      this.identifier_ = getDefaultInstance().getIdentifier();
   }
    private void setIdentifier(String value){
      value.getClass();
      this.identifier_ = value;
   }
    private void setIdentifierBytes(ByteString value){
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.identifier_ = value.toStringUtf8();
   }public final String getIdentifier(){
      return this.identifier_;
   }
    public final ByteString getIdentifierBytes(){
      return ByteString.copyFromUtf8(this.identifier_);
   }
    private void clearLabel(){
      this.label_ = getDefaultInstance().getLabel();
   }
    private void setLabel(String value){
      value.getClass();
      this.label_ = value;
   }
    private void setLabelBytes(ByteString value){
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.label_ = value.toStringUtf8();
   }public final String getLabel(){
      return this.label_;
   }
    public final ByteString getLabelBytes(){
      return ByteString.copyFromUtf8(this.label_);
   }
    private void clearStyle(){
      this.style_ = 0;
   }public final ButtonStyle getStyle(){
      ButtonStyle style = ButtonStyle.forNumber(this.style_);
      return style == null
          ? ButtonStyle.UNRECOGNIZED
          : style;
   }
    private void setStyle(ButtonStyle style){
      this.style_ = style.getNumber();
   }public final int getStyleValue(){
      return this.style_;
   }
    private void setStyleValue(int value){
      this.style_ = value;
   }

  public static ViewButton parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }public static ViewButton parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }public static ViewButton parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }public static ViewButton parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }public static ViewButton parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }public static ViewButton parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }public static ViewButton parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }public static ViewButton parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }public static ViewButton parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }public static ViewButton parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }public static ViewButton parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }public static ViewButton parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }public static Builder newBuilder(ViewButton prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }public static Parser<ViewButton> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // Cases follow the ordinal order of MethodToInvoke.
    switch (method.ordinal()) {
      case 3: {
        return new ViewButton();
      }
      case 4: {
        return new Builder(0);
      }
      case 2: {
          Object[] objects = new Object[]{"label_", "identifier_", "style_", "iconName_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\f\u0004\u0208", objects);
      }
      case 5: {
          return DEFAULT_INSTANCE;
      }
      case 6: {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (ViewButton.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case 0: {
          return (byte) 1;
      }
      case 1: {
          return null;
      }
    }
    throw new UnsupportedOperationException();
  }  static {
    ViewButton instance = new ViewButton();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(ViewButton.class, instance);
  }





  private static volatile Parser<ViewButton> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ViewButton, ViewButton.Builder> implements ViewButtonOrBuilder {
    private Builder(){
      super(ViewButton.defaultInstanceForBuilder());
   }
    // Used by dynamicMethod to create a new builder.
    public Builder(int i){
      this();
   }
    public final Builder clearIconName(){
      copyOnWrite();
      ViewButton.clearIconNameOf((ViewButton)this.instance);
      return this;
   }
    public final String getIconName(){
      return ((ViewButton)this.instance).getIconName();
   }
    public final ByteString getIconNameBytes(){
      return ((ViewButton)this.instance).getIconNameBytes();
   }
    public final Builder setIconName(String value){
      copyOnWrite();
      ViewButton.setIconNameOf((ViewButton)this.instance, value);
      return this;
   }
    public final Builder setIconNameBytes(ByteString value){
      copyOnWrite();
      ViewButton.setIconNameBytesOf((ViewButton)this.instance, value);
      return this;
   }
    public final Builder clearIdentifier(){
      copyOnWrite();
      ViewButton.clearIdentifierOf((ViewButton)this.instance);
      return this;
   }
    public final String getIdentifier(){
      return ((ViewButton)this.instance).getIdentifier();
   }
    public final ByteString getIdentifierBytes(){
      return ((ViewButton)this.instance).getIdentifierBytes();
   }
    public final Builder setIdentifier(String value){
      copyOnWrite();
      ViewButton.setIdentifierOf((ViewButton)this.instance, value);
      return this;
   }
    public final Builder setIdentifierBytes(ByteString value){
      copyOnWrite();
      ViewButton.setIdentifierBytesOf((ViewButton)this.instance, value);
      return this;
   }
    public final Builder clearLabel(){
      copyOnWrite();
      ViewButton.clearLabelOf((ViewButton)this.instance);
      return this;
   }
    public final String getLabel(){
      return ((ViewButton)this.instance).getLabel();
   }
    public final ByteString getLabelBytes(){
      return ((ViewButton)this.instance).getLabelBytes();
   }
    public final Builder setLabel(String value){
      copyOnWrite();
      ViewButton.setLabelOf((ViewButton)this.instance, value);
      return this;
   }
    public final Builder setLabelBytes(ByteString value){
      copyOnWrite();
      ViewButton.setLabelBytesOf((ViewButton)this.instance, value);
      return this;
   }
    public final Builder clearStyle(){
      copyOnWrite();
      ViewButton.clearStyleOf((ViewButton)this.instance);
      return this;
   }
    public final ButtonStyle getStyle(){
      return ((ViewButton)this.instance).getStyle();
   }
    public final int getStyleValue(){
      return ((ViewButton)this.instance).getStyleValue();
   }
    public final Builder setStyle(ButtonStyle style){
      copyOnWrite();
      ViewButton.setStyleOf((ViewButton)this.instance, style);
      return this;
   }
    public final Builder setStyleValue(int value){
      copyOnWrite();
      ViewButton.setStyleValueOf(value, (ViewButton)this.instance);
      return this;
   }
 }
}
