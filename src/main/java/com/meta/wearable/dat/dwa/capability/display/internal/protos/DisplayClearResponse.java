/*
 * Defines an immutable protobuf-lite message for a display clear response, with its builder; the
 * class declares no instance fields. All static entry points share the one DEFAULT_INSTANCE.
 * Parsing overloads pass it to GeneratedMessageLite as the prototype, and builders copy from it.
 * The runtime asks it, through dynamicMethod, for the parser, new instances, builders and the
 * message layout. The parser is created on first use and kept in PARSER for every later caller.
 */
package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayClearResponse extends GeneratedMessageLite<DisplayClearResponse, DisplayClearResponse.Builder>
        implements DisplayClearResponseOrBuilder {
    /**
     * Stays null until a parser is first requested. Being volatile lets the unlocked read in
     * dynamicMethod safely return a parser that another thread stored.
     */
    private static volatile Parser<DisplayClearResponse> PARSER;
    private static final DisplayClearResponse DEFAULT_INSTANCE = new DisplayClearResponse();

    static {
        // Makes the instance findable by class for the protobuf runtime. It is non-null here only
        // because its field is declared above this block and is initialized first.
        GeneratedMessageLite.registerDefaultInstance(DisplayClearResponse.class, DEFAULT_INSTANCE);
    }

    /**
     * Private: instances are produced by dynamicMethod case 3 when the runtime parses or builds.
     */
    private DisplayClearResponse() {}

    /**
     * The same object getDefaultInstance returns; the Builder constructor uses this name.
     */
    public static DisplayClearResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DisplayClearResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resolves through getParserForType to dynamicMethod case 6, so every call yields the one
     * cached parser.
     */
    public static Parser<DisplayClearResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Throws InvalidProtocolBufferException on malformed input rather than returning a partial
     * result. The registry-taking overloads only forward the ExtensionRegistryLite.
     */
    public static DisplayClearResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayClearResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayClearResponse parseFrom(ByteString data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayClearResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayClearResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayClearResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayClearResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayClearResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayClearResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayClearResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, so several responses can be read one after
     * another from a stream. Returns null when the stream ends before any prefix.
     */
    public static DisplayClearResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayClearResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder begins as the default instance; the overload with a prototype merges that
     * prototype into it.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DisplayClearResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Case numbers are MethodToInvoke ordinals, in order: get memoized is-initialized, set
        // memoized is-initialized, build message info, new mutable instance, new builder, default
        // instance and parser. Any change must preserve that mapping.
        switch (method.ordinal()) {
            case 0:
                // Always reports initialized; there is nothing in the message that could be unset.
                return (byte) 1;
            case 1:
                // No initialization result is memoized, so setting it is ignored.
                return null;
            case 2:
                // Layout handed to the runtime for reading and writing; the null object array
                // lists no Java fields.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new DisplayClearResponse();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // The parser is created lazily with double-checked locking.
                    Parser<DisplayClearResponse> parser = PARSER;
                    if (parser == null) {
                        Parser<DisplayClearResponse> created;
                        synchronized (DisplayClearResponse.class) {
                            // Reads PARSER a second time inside the lock, because a competing
                            // thread may have stored one meanwhile. Skipping this could create two
                            // parsers.
                            created = PARSER;
                            if (created == null) {
                                created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = created;
                            }
                        }
                        return created;
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Mutable copy seeded from the default instance; since there are no fields, build produces a
     * message equal to the default.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DisplayClearResponse, Builder>
            implements DisplayClearResponseOrBuilder {
        private Builder() {
            super(DisplayClearResponse.defaultInstance());
        }

        /**
         * Called by dynamicMethod case 4; the int parameter is ignored and only picks this
         * overload.
         */
        public Builder(int ignored) {
            this();
        }
    }
}
