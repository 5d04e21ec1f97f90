package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechTranscriptionEvent extends GeneratedMessageLite<SpeechTranscriptionEvent, SpeechTranscriptionEvent.Builder> implements SpeechTranscriptionEventOrBuilder {
   public static final int CONFIDENCE_FIELD_NUMBER = 3;
   public static final int IS_FINAL_FIELD_NUMBER = 2;
   private static volatile Parser PARSER;
   public static final int TEXT_FIELD_NUMBER = 1;
   private static final SpeechTranscriptionEvent DEFAULT_INSTANCE = new SpeechTranscriptionEvent();
   private float confidence_;
   private boolean isFinal_;
   private String text_ = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(SpeechTranscriptionEvent.class, DEFAULT_INSTANCE);
   }

   public static SpeechTranscriptionEvent.Builder newBuilder() {
      return (SpeechTranscriptionEvent.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static SpeechTranscriptionEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static SpeechTranscriptionEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SpeechTranscriptionEvent.Builder newBuilder(SpeechTranscriptionEvent prototype) {
      return (SpeechTranscriptionEvent.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static SpeechTranscriptionEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SpeechTranscriptionEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SpeechTranscriptionEvent parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SpeechTranscriptionEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SpeechTranscriptionEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static SpeechTranscriptionEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static SpeechTranscriptionEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SpeechTranscriptionEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static SpeechTranscriptionEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static SpeechTranscriptionEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (SpeechTranscriptionEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      // cases are the ordinals of MethodToInvoke
      switch (method.ordinal()) {
         case 3:
            return new SpeechTranscriptionEvent();
         case 4:
            return new SpeechTranscriptionEvent.Builder(0);
         case 2:
            Object[] objects = new Object[]{"text_", "isFinal_", "confidence_"};
            String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u0007\u0003\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized (SpeechTranscriptionEvent.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case 0:
            return (byte)1;
         case 1:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public final float getConfidence() {
      return this.confidence_;
   }

   public final boolean getIsFinal() {
      return this.isFinal_;
   }

   public final String getText() {
      return this.text_;
   }

   public final ByteString getTextBytes() {
      return ByteString.copyFromUtf8(this.text_);
   }

   private void clearConfidence() {
      this.confidence_ = 0.0F;
   }

   private void clearIsFinal() {
      this.isFinal_ = false;
   }

   private void clearText() {
      this.text_ = getDefaultInstance().getText();
   }

   public static void clearConfidenceOf(SpeechTranscriptionEvent instance) {
      instance.clearConfidence();
   }

   public static void clearIsFinalOf(SpeechTranscriptionEvent instance) {
      instance.clearIsFinal();
   }

   public static void clearTextOf(SpeechTranscriptionEvent instance) {
      instance.clearText();
   }

   public static SpeechTranscriptionEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void setConfidenceOf(SpeechTranscriptionEvent instance, float value) {
      instance.setConfidence(value);
   }

   public static void setIsFinalOf(SpeechTranscriptionEvent instance, boolean value) {
      instance.setIsFinal(value);
   }

   public static void setTextOf(SpeechTranscriptionEvent instance, String value) {
      instance.setText(value);
   }

   public static void setTextBytesOf(SpeechTranscriptionEvent instance, ByteString value) {
      instance.setTextBytes(value);
   }

   public static SpeechTranscriptionEvent getDefaultInstanceForBuilder() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setConfidence(float value) {
      this.confidence_ = value;
   }

   private void setIsFinal(boolean value) {
      this.isFinal_ = value;
   }

   private void setText(String value) {
      if (value == null) {
         throw null;
      } else {
         this.text_ = value;
      }
   }

   private void setTextBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.text_ = value.toStringUtf8();
   }

   public static final class Builder extends GeneratedMessageLite.Builder<SpeechTranscriptionEvent, Builder> implements SpeechTranscriptionEventOrBuilder {
      private Builder() {
         super(SpeechTranscriptionEvent.getDefaultInstanceForBuilder());
      }

      public Builder(int i) {
         this();
      }

      public final SpeechTranscriptionEvent.Builder clearConfidence() {
         this.copyOnWrite();
         SpeechTranscriptionEvent.clearConfidenceOf((SpeechTranscriptionEvent)this.instance);
         return this;
      }

      public final SpeechTranscriptionEvent.Builder clearIsFinal() {
         this.copyOnWrite();
         SpeechTranscriptionEvent.clearIsFinalOf((SpeechTranscriptionEvent)this.instance);
         return this;
      }

      public final SpeechTranscriptionEvent.Builder clearText() {
         this.copyOnWrite();
         SpeechTranscriptionEvent.clearTextOf((SpeechTranscriptionEvent)this.instance);
         return this;
      }

      public final float getConfidence() {
         return ((SpeechTranscriptionEvent)this.instance).getConfidence();
      }

      public final boolean getIsFinal() {
         return ((SpeechTranscriptionEvent)this.instance).getIsFinal();
      }

      public final String getText() {
         return ((SpeechTranscriptionEvent)this.instance).getText();
      }

      public final ByteString getTextBytes() {
         return ((SpeechTranscriptionEvent)this.instance).getTextBytes();
      }

      public final SpeechTranscriptionEvent.Builder setConfidence(float value) {
         this.copyOnWrite();
         SpeechTranscriptionEvent.setConfidenceOf((SpeechTranscriptionEvent)this.instance, value);
         return this;
      }

      public final SpeechTranscriptionEvent.Builder setIsFinal(boolean value) {
         this.copyOnWrite();
         SpeechTranscriptionEvent.setIsFinalOf((SpeechTranscriptionEvent)this.instance, value);
         return this;
      }

      public final SpeechTranscriptionEvent.Builder setText(String value) {
         this.copyOnWrite();
         SpeechTranscriptionEvent.setTextOf((SpeechTranscriptionEvent)this.instance, value);
         return this;
      }

      public final SpeechTranscriptionEvent.Builder setTextBytes(ByteString value) {
         this.copyOnWrite();
         SpeechTranscriptionEvent.setTextBytesOf((SpeechTranscriptionEvent)this.instance, value);
         return this;
      }
   }
}
