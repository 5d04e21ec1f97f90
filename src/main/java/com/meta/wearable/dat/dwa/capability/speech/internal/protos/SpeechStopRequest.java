/*
 * Defines a protobuf lite message with no fields, so every instance that is parsed or built has
 * the same content as the default. The static parse methods pass their input to
 * GeneratedMessageLite helpers, with DEFAULT_INSTANCE as the template. The runtime calls
 * dynamicMethod to get the parser, a builder, a fresh instance or the schema. The static block
 * must create and register DEFAULT_INSTANCE before any of these calls run.
 */
package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechStopRequest extends GeneratedMessageLite<SpeechStopRequest, SpeechStopRequest.Builder> implements SpeechStopRequestOrBuilder {
  /**
   * Shared prototype created in the static block; every parse, builder and parser call starts from
   * it.
   */
  private static final SpeechStopRequest DEFAULT_INSTANCE;
  /**
   * Created lazily in dynamicMethod; volatile so that threads reading it without the lock see a
   * fully built parser.
   */
  private static volatile Parser PARSER;

  private SpeechStopRequest() {}

  public static SpeechStopRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SpeechStopRequest prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Reads a varint length prefix and then that many bytes; returns null if the stream is already
   * at its end.
   */
  public static SpeechStopRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStopRequest parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopRequest)
        parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Empty data is valid input and yields an instance equal to the default, because there are no
   * fields to fill.
   */
  public static SpeechStopRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStopRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStopRequest parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SpeechStopRequest parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechStopRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SpeechStopRequest parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SpeechStopRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStopRequest parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SpeechStopRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SpeechStopRequest parseFrom(
      byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (SpeechStopRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      // Reports the message as always initialized because it has no required fields, so case 1 has
      // no flag to store.
      case 0:
        return (byte) 1;
      case 1:
        return null;
      // Builds the schema from the default instance with a null field-name array, which matches a
      // class that declares no fields.
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      case 3:
        return new SpeechStopRequest();
      case 4:
        return new Builder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The unlocked read skips the lock once the parser exists, and the re-read inside the lock
        // stops two racing threads from each publishing a parser.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (SpeechStopRequest.class) {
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

  /**
   * Has no setters because the message has no fields, so build() always gives content equal to the
   * default.
   */
  public static final class Builder
      extends GeneratedMessageLite.Builder<SpeechStopRequest, Builder>
      implements SpeechStopRequestOrBuilder {
    private Builder() {
      super(SpeechStopRequest.defaultInstance());
    }

    /**
     * Public entry point used by dynamicMethod case 4; the int argument is ignored.
     */
    public Builder(int i) {
      this();
    }
  }

  static {
    // Registration lets the runtime find the default instance by its class, which the parse
    // helpers rely on.
    SpeechStopRequest speechStopRequest = new SpeechStopRequest();
    DEFAULT_INSTANCE = speechStopRequest;
    GeneratedMessageLite.registerDefaultInstance(SpeechStopRequest.class, speechStopRequest);
  }

  /**
   * Returns the same instance as getDefaultInstance; the Builder constructor starts from it.
   */
  public static SpeechStopRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
