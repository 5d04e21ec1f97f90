/*
 * Defines an immutable protobuf-lite message for a display clear request, with its builder; the
 * class has no instance fields of its own. Every static entry point works through the one shared
 * DEFAULT_INSTANCE. The parseFrom and parseDelimitedFrom overloads hand it to GeneratedMessageLite
 * as the prototype to parse into, and newBuilder starts from it. The runtime calls dynamicMethod
 * on it to get the parser, builders, fresh instances and the message layout. The parser is built
 * once and then cached in PARSER for all threads.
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

public final class DisplayClearRequest extends GeneratedMessageLite<DisplayClearRequest, DisplayClearRequest.Builder>
        implements DisplayClearRequestOrBuilder {
    /**
     * Stays null until the first parser request. It is volatile so that a thread seeing a non-null
     * value on the unlocked read in dynamicMethod also sees a fully built parser.
     */
    private static volatile Parser<DisplayClearRequest> PARSER;
    private static final DisplayClearRequest DEFAULT_INSTANCE = new DisplayClearRequest();

    static {
        // Registers the instance by class so the protobuf runtime can find it. This only sees a
        // non-null value because DEFAULT_INSTANCE is declared above this block, and static
        // initializers run in textual order.
        GeneratedMessageLite.registerDefaultInstance(DisplayClearRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * New instances come only from dynamicMethod case 3, which the runtime uses when parsing or
     * building.
     */
    private DisplayClearRequest() {}

    /**
     * Returns the same object as getDefaultInstance; the Builder constructor calls this name.
     */
    public static DisplayClearRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DisplayClearRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType, which lands in dynamicMethod case 6, so repeated calls return
     * the same cached parser.
     */
    public static Parser<DisplayClearRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferException instead of returning a partial message.
     * Each overload that takes an ExtensionRegistryLite differs only in passing it through.
     */
    public static DisplayClearRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayClearRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayClearRequest parseFrom(ByteString data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayClearRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayClearRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayClearRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayClearRequest parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayClearRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayClearRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayClearRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so messages can sit back to
     * back in one stream. Returns null if the stream is already at its end before the prefix.
     */
    public static DisplayClearRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayClearRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from the default instance; the prototype overload below also merges the
     * prototype's contents in.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DisplayClearRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The runtime dispatches on the ordinal of MethodToInvoke. Its constants, in order, are:
        // get memoized is-initialized, set memoized is-initialized, build message info, new
        // mutable instance, new builder, default instance and parser. The case numbers must keep
        // matching that order.
        switch (method.ordinal()) {
            case 0:
                // Reports the message as always initialized, since nothing in it can be missing.
                return (byte) 1;
            case 1:
                // Nothing is memoized, so storing the flag does nothing.
                return null;
            case 2:
                // Supplies the layout the runtime uses to read and write the message; the null
                // object array means no Java fields are named.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new DisplayClearRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    // The parser is created lazily with double-checked locking.
                    Parser<DisplayClearRequest> parser = PARSER;
                    if (parser == null) {
                        Parser<DisplayClearRequest> created;
                        synchronized (DisplayClearRequest.class) {
                            // Reads PARSER again under the lock, because another thread may have
                            // set it between the unlocked read and taking the lock. Without this,
                            // two parsers could be built.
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
     * Holds a mutable copy that starts as the default instance; with nothing to set, build yields
     * a message equal to the default.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DisplayClearRequest, Builder>
            implements DisplayClearRequestOrBuilder {
        private Builder() {
            super(DisplayClearRequest.defaultInstance());
        }

        /**
         * This public constructor is the one dynamicMethod case 4 calls; the int argument is never
         * read.
         */
        public Builder(int ignored) {
            this();
        }
    }
}
