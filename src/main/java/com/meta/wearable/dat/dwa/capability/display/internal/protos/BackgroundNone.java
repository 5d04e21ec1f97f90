/*
 * Defines BackgroundNone as a protobuf-lite message with no declared fields, so every instance
 * carries the same declared content. The static block creates one DEFAULT_INSTANCE, and builders,
 * parse overloads and runtime lookups all start from it. The protobuf runtime reaches this type
 * through dynamicMethod, which hands out that instance, new mutable instances, builders, schema
 * info and a parser. The parser is created the first time it is asked for and cached in the
 * volatile PARSER field for reuse.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class BackgroundNone extends
   com.google.protobuf.GeneratedMessageLite<
       BackgroundNone, BackgroundNone.Builder> implements
    BackgroundNoneOrBuilder {
  /**
   * Private, so new instances arise only in the static block, the NEW_MUTABLE_INSTANCE case, or
   * through builders.
   */
  private BackgroundNone() {
  }
  
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        BackgroundNone, Builder>
      implements
      BackgroundNoneOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.display.internal.protos.BackgroundNone.newBuilder()
    private Builder() {
      // Seeds the builder with the shared default, which the static initializer has to have
      // assigned first.
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // The runtime asks for per-type behaviour through this switch; kinds with no case here reach
    // the UnsupportedOperationException after it.
    switch (method) {
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = null;
        java.lang.String info =
            "\0\0";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case NEW_MUTABLE_INSTANCE: {
        return new BackgroundNone();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<BackgroundNone> parser = PARSER;
        // Lock-free check first, then a second check under the class lock, so at most one parser
        // is installed even when several threads see null together.
        if (parser == null) {
          synchronized (BackgroundNone.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always 1 because the class declares no fields that could be left unset; the SET case
        // ignores its argument and returns null.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final BackgroundNone DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we don't need to do
    // anything.
    BackgroundNone defaultInstance = new BackgroundNone();
    // Assigned before any static method can run, since builders and parsing all start from it.
    DEFAULT_INSTANCE = defaultInstance;
    // Makes the default findable by the runtime from BackgroundNone.class.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            BackgroundNone.class, defaultInstance);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(BackgroundNone none) {
    // Starts the builder from a copy of none instead of the empty default.
    return DEFAULT_INSTANCE.createBuilder(none);
  }

  public static BackgroundNone parseFrom(ByteBuffer buffer)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload uses DEFAULT_INSTANCE as the prototype for GeneratedMessageLite;
    // invalid bytes raise InvalidProtocolBufferException, and stream-based overloads may also
    // raise IOException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static BackgroundNone parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static BackgroundNone parseFrom(ByteString source)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
  }

  public static BackgroundNone parseFrom(ByteString source, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistry);
  }

  public static BackgroundNone parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BackgroundNone parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BackgroundNone parseFrom(InputStream stream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static BackgroundNone parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static BackgroundNone parseDelimitedFrom(InputStream stream)
      throws IOException {
    // Reads a varint length prefix, then exactly that many bytes; returns null if the stream is
    // already exhausted.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static BackgroundNone parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static BackgroundNone parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BackgroundNone parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BackgroundNone getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Null until GET_PARSER first runs; volatile so the parser set under the lock is visible to
   * threads reading it without locking.
   */
  private static volatile com.google.protobuf.Parser<BackgroundNone> PARSER;

  public static com.google.protobuf.Parser<BackgroundNone> parser() {
    // Resolves through the GET_PARSER case, so the first call creates the parser and later calls
    // get the cached one.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
