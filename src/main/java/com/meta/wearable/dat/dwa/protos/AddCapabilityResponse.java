package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddCapabilityResponse extends GeneratedMessageLite<AddCapabilityResponse, AddCapabilityResponse.Builder> implements AddCapabilityResponseOrBuilder {
   public static final int ACTIVE_FIELD_NUMBER = 1;
   private static final AddCapabilityResponse DEFAULT_INSTANCE = new AddCapabilityResponse();
   private static volatile Parser PARSER;
   private boolean active_;

   static {
      GeneratedMessageLite.registerDefaultInstance(AddCapabilityResponse.class, DEFAULT_INSTANCE);
   }

   private AddCapabilityResponse() {
   }

   private void clearActive() {
      this.active_ = false;
   }

   public static void clearActiveOf(AddCapabilityResponse instance) {
      instance.clearActive();
   }

   public static AddCapabilityResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void setActive(boolean value) {
      this.active_ = value;
   }

   public static void setActiveOf(AddCapabilityResponse instance, boolean value) {
      instance.setActive(value);
   }

   public static AddCapabilityResponse defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AddCapabilityResponse, Builder> implements AddCapabilityResponseOrBuilder {
      private Builder() {
         super(AddCapabilityResponse.defaultInstance());
      }

      public Builder(int ignored) {
         this();
      }

      public final Builder clearActive() {
         this.copyOnWrite();
         AddCapabilityResponse.clearActiveOf((AddCapabilityResponse)this.instance);
         return this;
      }

      public final boolean getActive() {
         return ((AddCapabilityResponse)this.instance).getActive();
      }

      public final Builder setActive(boolean value) {
         this.copyOnWrite();
         AddCapabilityResponse.setActiveOf((AddCapabilityResponse)this.instance, value);
         return this;
      }
   }

   public static final Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(AddCapabilityResponse prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static AddCapabilityResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static AddCapabilityResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AddCapabilityResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AddCapabilityResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AddCapabilityResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AddCapabilityResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AddCapabilityResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AddCapabilityResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AddCapabilityResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AddCapabilityResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static AddCapabilityResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AddCapabilityResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AddCapabilityResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

      // Dispatches on the ordinal of the requested operation.
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
         switch(method.ordinal()) {
         case 3:
            return new AddCapabilityResponse();
         case 4:
            return new Builder();
         case 2: {
            Object[] objects = new Object[]{"active_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
         }
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(AddCapabilityResponse.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         }
         case 0:
            return (byte)1;
         case 1:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

   public final boolean getActive() {
      return this.active_;
   }

}
