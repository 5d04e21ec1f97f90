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

public final class ViewText extends GeneratedMessageLite<ViewText, ViewText.Builder> implements ViewTextOrBuilder {
   public static final int COLOR_FIELD_NUMBER = 3;
   public static final int CONTENT_FIELD_NUMBER = 1;
   private static final ViewText DEFAULT_INSTANCE = new ViewText();
   private static volatile Parser PARSER;
   public static final int STYLE_FIELD_NUMBER = 2;
   private int color_;
   private String content_ = "";
   private int style_;

   static {
      GeneratedMessageLite.registerDefaultInstance(ViewText.class, DEFAULT_INSTANCE);
   }

   public static Builder newBuilder() {
      return (ViewText.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ViewText parseDelimitedFrom(InputStream in) throws InvalidProtocolBufferException {
      return (ViewText)parseDelimitedFrom(DEFAULT_INSTANCE, in);
   }

   public static ViewText parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Builder newBuilder(ViewText prototype) {
      return (ViewText.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static ViewText parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewText)parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
   }

   public static ViewText parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ViewText parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ViewText parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ViewText parseFrom(InputStream in) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
   }

   public static ViewText parseFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in, extensionRegistry);
   }

   public static ViewText parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ViewText parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ViewText parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ViewText parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewText)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   private ViewText() {
   }

   // Static accessors through which the Builder mutates the wrapped message.
   public static void clearColor(ViewText message) {
      message.clearColor();
   }

   public static void clearContent(ViewText message) {
      message.clearContent();
   }

   public static void clearStyle(ViewText message) {
      message.clearStyle();
   }

   public static ViewText defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setColor(ViewText message, TextColor value) {
      message.setColor(value);
   }

   public static void setColorValue(ViewText message, int value) {
      message.setColorValue(value);
   }

   public static void setContent(ViewText message, String value) {
      message.setContent(value);
   }

   public static void setContentBytes(ViewText message, ByteString value) {
      message.setContentBytes(value);
   }

   public static void setStyle(ViewText message, TextStyle value) {
      message.setStyle(value);
   }

   public static void setStyleValue(ViewText message, int value) {
      message.setStyleValue(value);
   }

   private void clearColor() {
      this.color_ = 0;
   }

   private void clearContent() {
      this.content_ = getDefaultInstance().getContent();
   }

   private void clearStyle() {
      this.style_ = 0;
   }

   public static ViewText getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setColor(TextColor value) {
      this.color_ = value.getNumber();
   }

   private void setColorValue(int value) {
      this.color_ = value;
   }

   private void setContent(String value) {
      value.getClass();
      this.content_ = value;
   }

   private void setContentBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.content_ = value.toStringUtf8();
   }

   private void setStyle(TextStyle value) {
      this.style_ = value.getNumber();
   }

   private void setStyleValue(int value) {
      this.style_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method.ordinal()) {
         case 0:
            return (byte)1;
         case 1:
            return null;
         case 2:
            // Field names in the order described by the encoded message info.
            Object[] fields = new Object[]{"content_", "style_", "color_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, fields);
         case 3:
            return new ViewText();
         case 4:
            return new ViewText.Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily create the parser with double-checked locking.
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ViewText.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final TextColor getColor() {
      TextColor color = TextColor.forNumber(this.color_);
      TextColor result;
      if (color == null) {
         result = TextColor.UNRECOGNIZED;
      } else {
         result = color;
      }

      return result;
   }

   public final int getColorValue() {
      return this.color_;
   }

   public final String getContent() {
      return this.content_;
   }

   public final ByteString getContentBytes() {
      return ByteString.copyFromUtf8(this.content_);
   }

   public final TextStyle getStyle() {
      TextStyle style = TextStyle.forNumber(this.style_);
      TextStyle result;
      if (style == null) {
         result = TextStyle.UNRECOGNIZED;
      } else {
         result = style;
      }

      return result;
   }

   public final int getStyleValue() {
      return this.style_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ViewText, Builder> implements ViewTextOrBuilder {
      private Builder() {
         super(ViewText.defaultInstance());
      }

      public Builder(int i) {
         this();
      }

      public final ViewText.Builder clearColor() {
         this.copyOnWrite();
         ViewText.clearColor((ViewText)this.instance);
         return this;
      }

      public final ViewText.Builder clearContent() {
         this.copyOnWrite();
         ViewText.clearContent((ViewText)this.instance);
         return this;
      }

      public final ViewText.Builder clearStyle() {
         this.copyOnWrite();
         ViewText.clearStyle((ViewText)this.instance);
         return this;
      }

      public final TextColor getColor() {
         return ((ViewText)this.instance).getColor();
      }

      public final int getColorValue() {
         return ((ViewText)this.instance).getColorValue();
      }

      public final String getContent() {
         return ((ViewText)this.instance).getContent();
      }

      public final ByteString getContentBytes() {
         return ((ViewText)this.instance).getContentBytes();
      }

      public final TextStyle getStyle() {
         return ((ViewText)this.instance).getStyle();
      }

      public final int getStyleValue() {
         return ((ViewText)this.instance).getStyleValue();
      }

      public final ViewText.Builder setColor(TextColor value) {
         this.copyOnWrite();
         ViewText.setColor((ViewText)this.instance, value);
         return this;
      }

      public final ViewText.Builder setColorValue(int value) {
         this.copyOnWrite();
         ViewText.setColorValue((ViewText)this.instance, value);
         return this;
      }

      public final ViewText.Builder setContent(String value) {
         this.copyOnWrite();
         ViewText.setContent((ViewText)this.instance, value);
         return this;
      }

      public final ViewText.Builder setContentBytes(ByteString value) {
         this.copyOnWrite();
         ViewText.setContentBytes((ViewText)this.instance, value);
         return this;
      }

      public final ViewText.Builder setStyle(TextStyle value) {
         this.copyOnWrite();
         ViewText.setStyle((ViewText)this.instance, value);
         return this;
      }

      public final ViewText.Builder setStyleValue(int value) {
         this.copyOnWrite();
         ViewText.setStyleValue((ViewText)this.instance, value);
         return this;
      }
   }
}
