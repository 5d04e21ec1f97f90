package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SetImagePropertiesResponse extends GeneratedMessageLite<SetImagePropertiesResponse, SetImagePropertiesResponse.Builder> implements SetImagePropertiesResponseOrBuilder {
   private static final SetImagePropertiesResponse DEFAULT_INSTANCE = new SetImagePropertiesResponse();
   private static volatile Parser PARSER;

   static {
      GeneratedMessageLite.registerDefaultInstance(SetImagePropertiesResponse.class, DEFAULT_INSTANCE);
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SetImagePropertiesResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static SetImagePropertiesResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SetImagePropertiesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Builder newBuilder(SetImagePropertiesResponse prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SetImagePropertiesResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SetImagePropertiesResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SetImagePropertiesResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SetImagePropertiesResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SetImagePropertiesResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SetImagePropertiesResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SetImagePropertiesResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SetImagePropertiesResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SetImagePropertiesResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SetImagePropertiesResponse)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   private SetImagePropertiesResponse() {
   }

   public static SetImagePropertiesResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SetImagePropertiesResponse defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method.ordinal()) {
         case 0:
            return ((byte)1);
         case 1:
            return null;
         case 2:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
         case 3:
            return new SetImagePropertiesResponse();
         case 4:
            return new Builder(0);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser<SetImagePropertiesResponse> parser = PARSER;
            if (parser == null) {
               synchronized(SetImagePropertiesResponse.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder<SetImagePropertiesResponse, Builder> implements SetImagePropertiesResponseOrBuilder {
      private Builder() {
         super(SetImagePropertiesResponse.defaultInstance());
      }

      public Builder(int ignored) {
         this();
      }
   }
}
