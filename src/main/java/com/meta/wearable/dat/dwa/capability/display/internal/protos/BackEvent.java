/*
 * Defines BackEvent as a protobuf-lite message with no fields, so any two instances carry the same
 * declared content. Every builder and parse call starts from the single DEFAULT_INSTANCE made in
 * the static block. The protobuf runtime calls back into dynamicMethod to get that instance, fresh
 * mutable instances, builders, schema info and a shared parser. The parser is built lazily on
 * first request and cached in the volatile PARSER field for all later callers.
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

public  final class BackEvent extends
   com.google.protobuf.GeneratedMessageLite<
       BackEvent, BackEvent.Builder> implements
    BackEventOrBuilder {
  /**
   * Private, so instances come only from the static block, the NEW_MUTABLE_INSTANCE case, or
   * builders.
   */
  private BackEvent() {
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        BackEvent, Builder>
      implements
      BackEventOrBuilder {
    // Construct using com.meta.wearable.dat.dwa.capability.display.internal.protos.BackEvent.newBuilder()
    private Builder() {
      // Builders start from DEFAULT_INSTANCE, so they rely on the static initializer below having
      // already assigned it.
      super(DEFAULT_INSTANCE);
    }
  }
  @java.lang.Override
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    // The runtime routes its reflective operations through this switch; any operation kind not
    // handled here falls through to the UnsupportedOperationException at the end.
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
        return new BackEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<BackEvent> parser = PARSER;
        // Double-checked locking: the unlocked read of the volatile field skips the lock once a
        // parser exists, and the second read inside the lock stops two racing threads from each
        // installing their own parser.
        if (parser == null) {
          synchronized (BackEvent.class) {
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
        // Always reports initialized, since the class declares no fields that could be missing;
        // the SET case therefore has nothing to store.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final BackEvent DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we don't need to do
    // anything.
    BackEvent defaultInstance = new BackEvent();
    // Set before anything else in the class can run, because every newBuilder, parseFrom and
    // getDefaultInstance call uses it.
    DEFAULT_INSTANCE = defaultInstance;
    // Lets the runtime find this instance from BackEvent.class.
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            BackEvent.class, defaultInstance);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(BackEvent event) {
    return DEFAULT_INSTANCE.createBuilder(event);
  }

  public static BackEvent parseFrom(ByteBuffer buffer)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype;
    // bytes that are not a valid message raise InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static BackEvent parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static BackEvent parseFrom(ByteString source)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
  }

  public static BackEvent parseFrom(ByteString source, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistry);
  }

  public static BackEvent parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BackEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BackEvent parseFrom(InputStream stream)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
  }

  public static BackEvent parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static BackEvent parseDelimitedFrom(InputStream stream)
      throws IOException {
    // Reads a varint length prefix and then that many bytes; returns null when the stream is
    // already at its end.
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
  }

  public static BackEvent parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
  }

  public static BackEvent parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BackEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BackEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the GET_PARSER case first runs; volatile so a parser published under the lock
   * is seen by threads that read it without locking.
   */
  private static volatile com.google.protobuf.Parser<BackEvent> PARSER;

  public static com.google.protobuf.Parser<BackEvent> parser() {
    // Goes through the GET_PARSER case, so the first call here creates and caches the shared
    // parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
