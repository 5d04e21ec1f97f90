package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SetImagePropertiesRequest extends GeneratedMessageLite<SetImagePropertiesRequest, SetImagePropertiesRequest.Builder> implements SetImagePropertiesRequestOrBuilder {
   private static final SetImagePropertiesRequest DEFAULT_INSTANCE = new SetImagePropertiesRequest();
   public static final int PROPERTIES_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   private ImageProperties properties_;

   static {
      GeneratedMessageLite.registerDefaultInstance(SetImagePropertiesRequest.class, DEFAULT_INSTANCE);
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SetImagePropertiesRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static SetImagePropertiesRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Builder newBuilder(SetImagePropertiesRequest prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SetImagePropertiesRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SetImagePropertiesRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SetImagePropertiesRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SetImagePropertiesRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SetImagePropertiesRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SetImagePropertiesRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SetImagePropertiesRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SetImagePropertiesRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SetImagePropertiesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SetImagePropertiesRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   private SetImagePropertiesRequest() {
   }

   private void clearProperties() {
      this.properties_ = null;
   }

   public static void clearPropertiesFor(SetImagePropertiesRequest instance) {
      instance.clearProperties();
   }

   public static void mergePropertiesInto(SetImagePropertiesRequest instance, ImageProperties value) {
      instance.mergeProperties(value);
   }

   public static void setPropertiesOn(SetImagePropertiesRequest instance, ImageProperties value) {
      instance.setProperties(value);
   }

   public static SetImagePropertiesRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SetImagePropertiesRequest defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeProperties(ImageProperties value) {
      value.getClass();
      if (this.properties_ != null && this.properties_ != ImageProperties.getDefaultInstance()) {
         this.properties_ = (ImageProperties)((ImageProperties.Builder)ImageProperties.newBuilder(this.properties_).mergeFrom(value)).buildPartial();
      } else {
         this.properties_ = value;
      }

   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setProperties(ImageProperties value) {
      value.getClass();
      this.properties_ = value;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return ((byte)1);
         case 1:
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"properties_"});
         case 3:
            return new SetImagePropertiesRequest();
         case 4:
            return new Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser<SetImagePropertiesRequest> parser = PARSER;
            if (parser == null) {
               synchronized(SetImagePropertiesRequest.class) {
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

   public final ImageProperties getProperties() {
      ImageProperties properties = this.properties_;
      if (properties == null) {
         properties = ImageProperties.getDefaultInstance();
      }

      return properties;
   }

   public final boolean hasProperties() {
      return this.properties_ != null;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<SetImagePropertiesRequest, Builder> implements SetImagePropertiesRequestOrBuilder {
      private Builder() {
         super(SetImagePropertiesRequest.defaultInstance());
      }

      public final Builder clearProperties() {
         this.copyOnWrite();
         SetImagePropertiesRequest.clearPropertiesFor((SetImagePropertiesRequest)this.instance);
         return this;
      }

      public final ImageProperties getProperties() {
         return ((SetImagePropertiesRequest)this.instance).getProperties();
      }

      public final boolean hasProperties() {
         return ((SetImagePropertiesRequest)this.instance).hasProperties();
      }

      public final Builder setProperties(ImageProperties value) {
         this.copyOnWrite();
         SetImagePropertiesRequest.setPropertiesOn((SetImagePropertiesRequest)this.instance, value);
         return this;
      }

      public final Builder setProperties(ImageProperties.Builder builderForValue) {
         this.copyOnWrite();
         SetImagePropertiesRequest.setPropertiesOn((SetImagePropertiesRequest)this.instance, (ImageProperties)builderForValue.build());
         return this;
      }

      public final Builder mergeProperties(ImageProperties value) {
         this.copyOnWrite();
         SetImagePropertiesRequest.mergePropertiesInto((SetImagePropertiesRequest)this.instance, value);
         return this;
      }

      public Builder(int ignored) {
         this();
      }
   }
}
