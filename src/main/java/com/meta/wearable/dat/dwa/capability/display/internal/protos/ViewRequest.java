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

public final class ViewRequest extends GeneratedMessageLite<ViewRequest, ViewRequest.Builder> implements ViewRequestOrBuilder {
   public static final int DURATION_MS_FIELD_NUMBER = 2;
   public static final int IDENTIFIER_FIELD_NUMBER = 3;
   private static final ViewRequest DEFAULT_INSTANCE = new ViewRequest();
   private static volatile Parser PARSER;
   public static final int ROOT_FIELD_NUMBER = 1;
   private int durationMs_;
   private String identifier_ = "";
   private ViewComponent root_;

   static {
      GeneratedMessageLite.registerDefaultInstance(ViewRequest.class, DEFAULT_INSTANCE);
   }

   public static Builder newBuilder() {
      return (ViewRequest.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static ViewRequest parseDelimitedFrom(InputStream in) throws InvalidProtocolBufferException {
      return (ViewRequest)parseDelimitedFrom(DEFAULT_INSTANCE, in);
   }

   public static ViewRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Builder newBuilder(ViewRequest prototype) {
      return (ViewRequest.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static ViewRequest parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewRequest)parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
   }

   public static ViewRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ViewRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static ViewRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static ViewRequest parseFrom(InputStream in) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
   }

   public static ViewRequest parseFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in, extensionRegistry);
   }

   public static ViewRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ViewRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static ViewRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static ViewRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ViewRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   private ViewRequest() {
   }

   // Static accessors through which the Builder mutates the wrapped message.
   public static void clearDurationMs(ViewRequest message) {
      message.clearDurationMs();
   }

   public static void clearIdentifier(ViewRequest message) {
      message.clearIdentifier();
   }

   public static void clearRoot(ViewRequest message) {
      message.clearRoot();
   }

   public static ViewRequest defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void mergeRoot(ViewRequest message, ViewComponent value) {
      message.mergeRoot(value);
   }

   public static void setDurationMs(ViewRequest message, int value) {
      message.setDurationMs(value);
   }

   public static void setIdentifier(ViewRequest message, String value) {
      message.setIdentifier(value);
   }

   public static void setIdentifierBytes(ViewRequest message, ByteString value) {
      message.setIdentifierBytes(value);
   }

   public static void setRoot(ViewRequest message, ViewComponent value) {
      message.setRoot(value);
   }

   private void clearDurationMs() {
      this.durationMs_ = 0;
   }

   private void clearIdentifier() {
      this.identifier_ = getDefaultInstance().getIdentifier();
   }

   private void clearRoot() {
      this.root_ = null;
   }

   public static ViewRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeRoot(ViewComponent value) {
      value.getClass();
      ViewComponent current = this.root_;
      if (current != null && current != ViewComponent.getDefaultInstance()) {
         this.root_ = (ViewComponent)((ViewComponent.Builder)ViewComponent.newBuilder(this.root_).mergeFrom(value)).buildPartial();
      } else {
         this.root_ = value;
      }
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setDurationMs(int value) {
      this.durationMs_ = value;
   }

   private void setIdentifier(String value) {
      value.getClass();
      this.identifier_ = value;
   }

   private void setIdentifierBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.identifier_ = value.toStringUtf8();
   }

   private void setRoot(ViewComponent value) {
      value.getClass();
      this.root_ = value;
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
            Object[] fields = new Object[]{"root_", "durationMs_", "identifier_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\u000b\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, fields);
         case 3:
            return new ViewRequest();
         case 4:
            return new ViewRequest.Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily create the parser with double-checked locking.
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ViewRequest.class) {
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

   public final int getDurationMs() {
      return this.durationMs_;
   }

   public final String getIdentifier() {
      return this.identifier_;
   }

   public final ByteString getIdentifierBytes() {
      return ByteString.copyFromUtf8(this.identifier_);
   }

   public final ViewComponent getRoot() {
      ViewComponent root = this.root_;
      ViewComponent result;
      if (root == null) {
         result = ViewComponent.getDefaultInstance();
      } else {
         result = root;
      }

      return result;
   }

   public final boolean hasRoot() {
      boolean present;
      if (this.root_ != null) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<ViewRequest, Builder> implements ViewRequestOrBuilder {
      private Builder() {
         super(ViewRequest.defaultInstance());
      }

      public Builder(int i) {
         this();
      }

      public final ViewRequest.Builder clearDurationMs() {
         this.copyOnWrite();
         ViewRequest.clearDurationMs((ViewRequest)this.instance);
         return this;
      }

      public final ViewRequest.Builder clearIdentifier() {
         this.copyOnWrite();
         ViewRequest.clearIdentifier((ViewRequest)this.instance);
         return this;
      }

      public final ViewRequest.Builder clearRoot() {
         this.copyOnWrite();
         ViewRequest.clearRoot((ViewRequest)this.instance);
         return this;
      }

      public final int getDurationMs() {
         return ((ViewRequest)this.instance).getDurationMs();
      }

      public final String getIdentifier() {
         return ((ViewRequest)this.instance).getIdentifier();
      }

      public final ByteString getIdentifierBytes() {
         return ((ViewRequest)this.instance).getIdentifierBytes();
      }

      public final ViewComponent getRoot() {
         return ((ViewRequest)this.instance).getRoot();
      }

      public final boolean hasRoot() {
         return ((ViewRequest)this.instance).hasRoot();
      }

      public final ViewRequest.Builder mergeRoot(ViewComponent value) {
         this.copyOnWrite();
         ViewRequest.mergeRoot((ViewRequest)this.instance, value);
         return this;
      }

      public final ViewRequest.Builder setDurationMs(int value) {
         this.copyOnWrite();
         ViewRequest.setDurationMs((ViewRequest)this.instance, value);
         return this;
      }

      public final ViewRequest.Builder setIdentifier(String value) {
         this.copyOnWrite();
         ViewRequest.setIdentifier((ViewRequest)this.instance, value);
         return this;
      }

      public final ViewRequest.Builder setIdentifierBytes(ByteString value) {
         this.copyOnWrite();
         ViewRequest.setIdentifierBytes((ViewRequest)this.instance, value);
         return this;
      }

      public final ViewRequest.Builder setRoot(ViewComponent value) {
         this.copyOnWrite();
         ViewRequest.setRoot((ViewRequest)this.instance, value);
         return this;
      }

      public final ViewRequest.Builder setRoot(ViewComponent.Builder builderForValue) {
         this.copyOnWrite();
         ViewRequest.setRoot((ViewRequest)this.instance, (ViewComponent)builderForValue.build());
         return this;
      }
   }
}
