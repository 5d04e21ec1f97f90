/*
 * A protobuf-lite message with no fields, plus its builder and its parse entry points. Every
 * static method delegates to one shared default instance, which the static block creates. The
 * library drives the message through dynamicMethod, which returns the initialization state, schema
 * info, new instances, builders, the default instance and a lazily built parser. Builders and
 * parsers both start from the default instance, so the static block must run before either is
 * used.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CapabilityQueryRequest extends GeneratedMessageLite<CapabilityQueryRequest, CapabilityQueryRequest.Builder> implements CapabilityQueryRequestOrBuilder {
    /**
     * Singleton empty message; every parse call, builder and parser starts from it.
     */
    private static final CapabilityQueryRequest DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so that the double-checked read sees a fully built
     * parser.
     */
    private static volatile Parser<CapabilityQueryRequest> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<CapabilityQueryRequest, Builder> implements CapabilityQueryRequestOrBuilder {
        /**
         * The int argument is ignored; dynamicMethod calls this with 0, and it defers to the
         * private constructor.
         */
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(CapabilityQueryRequest.defaultInstance());
        }
    }

    static {
        CapabilityQueryRequest capabilityQueryRequest = new CapabilityQueryRequest();
        DEFAULT_INSTANCE = capabilityQueryRequest;
        // Registering maps the class to its default instance inside the library.
        GeneratedMessageLite.registerDefaultInstance(CapabilityQueryRequest.class, capabilityQueryRequest);
    }

    private CapabilityQueryRequest() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CapabilityQueryRequest request) {
        // The builder starts with the given message merged into the default.
        return (Builder) DEFAULT_INSTANCE.createBuilder(request);
    }

    /**
     * Reads a varint length prefix, then that many bytes as the message body.
     */
    public static CapabilityQueryRequest parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static CapabilityQueryRequest parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    /**
     * Each parseFrom overload parses the whole input as one message; the registry variants also
     * resolve extensions.
     */
    public static CapabilityQueryRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapabilityQueryRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapabilityQueryRequest parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CapabilityQueryRequest parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CapabilityQueryRequest parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static CapabilityQueryRequest parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static CapabilityQueryRequest parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static CapabilityQueryRequest parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static CapabilityQueryRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static CapabilityQueryRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static CapabilityQueryRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CapabilityQueryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CapabilityQueryRequest> parser() {
        // getParserForType reaches the parser case of dynamicMethod, so this returns the shared,
        // lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Ordinals follow the library's MethodToInvoke order: get memoized initialized state, set
        // it, message info, new instance, new builder, default instance, parser.
        switch (methodToInvoke.ordinal()) {
            case 0:
                // always initialized: the message has no required fields
                return (byte) 1;
            case 1:
                // Nothing is memoized, because case 0 already answers with a constant.
                return null;
            case 2:
                // Schema info for a message with no fields, so no field-name objects are passed.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new CapabilityQueryRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading the volatile field once into a local avoids a second volatile read on
                // the fast path.
                Parser<CapabilityQueryRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CapabilityQueryRequest.class) {
                        parser = PARSER;
                        // Rechecked under the class lock so that two threads racing here create
                        // only one parser.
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
}
