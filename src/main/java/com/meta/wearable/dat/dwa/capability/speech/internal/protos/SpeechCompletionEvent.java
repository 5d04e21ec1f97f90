/*
 * Defines a protobuf-lite message that declares no fields of its own. Every parse overload and
 * both newBuilder methods hand the shared DEFAULT_INSTANCE to GeneratedMessageLite, which then
 * calls back into dynamicMethod for message info, new instances, builders and the parser. The
 * static initializer creates and registers that instance when the class is initialized, which
 * happens before any static entry point runs, so none of them sees it as null.
 */
package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds no field members, so every instance has the same declared content as the default.
 */
public final class SpeechCompletionEvent extends GeneratedMessageLite<SpeechCompletionEvent, SpeechCompletionEvent.Builder>
        implements SpeechCompletionEventOrBuilder {
    /**
     * The single shared empty instance; parsing uses it as the prototype and builders start from
     * it.
     */
    private static final SpeechCompletionEvent DEFAULT_INSTANCE;
    /**
     * Set lazily by dynamicMethod case 6. It is volatile so that a thread reading it without the
     * lock sees a fully constructed parser.
     */
    private static volatile Parser PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<SpeechCompletionEvent, Builder>
            implements SpeechCompletionEventOrBuilder {
        /**
         * Gives the library builder the shared default instance as its starting prototype.
         */
        private Builder() {
            super(SpeechCompletionEvent.getDefaultInstanceForBuilder());
        }

        /**
         * Ignores its argument and delegates to the private constructor; dynamicMethod case 4
         * creates builders through it.
         */
        public Builder(int i) {
            this();
        }
    }

    /**
     * Reads the whole stream as one message and throws InvalidProtocolBufferException on malformed
     * input.
     */
    public static SpeechCompletionEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    /**
     * Private, so instances come only from the static initializer, dynamicMethod case 3 and the
     * library's parsing.
     */
    private SpeechCompletionEvent() {}

    public static SpeechCompletionEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    /**
     * Same as the single-argument ByteBuffer overload, but extensions are resolved through the
     * given registry.
     */
    public static SpeechCompletionEvent parseFrom(
            ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SpeechCompletionEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SpeechCompletionEvent parseFrom(
            ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SpeechCompletionEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SpeechCompletionEvent parseFrom(
            byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SpeechCompletionEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on the same stream.
     */
    public static SpeechCompletionEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpeechCompletionEvent parseDelimitedFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads from the stream's current position, which lets a caller reuse a CodedInputStream it
     * already holds.
     */
    public static SpeechCompletionEvent parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SpeechCompletionEvent parseFrom(
            CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechCompletionEvent)
                GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The returned builder starts with the given event's contents merged in.
     */
    public static Builder newBuilder(SpeechCompletionEvent speechCompletionEvent) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(speechCompletionEvent);
    }

    static {
        SpeechCompletionEvent speechCompletionEvent = new SpeechCompletionEvent();
        DEFAULT_INSTANCE = speechCompletionEvent;
        // Registration lets the library find the default instance from the class object alone.
        GeneratedMessageLite.registerDefaultInstance(SpeechCompletionEvent.class, speechCompletionEvent);
    }

    public static SpeechCompletionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser cached by dynamicMethod case 6 and creates it on first use.
     */
    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the same object as getDefaultInstance; the Builder constructor relies on it.
     */
    public static SpeechCompletionEvent getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(
            MethodToInvoke methodToInvoke, Object type, Object type2) {
        // Dispatches on the MethodToInvoke ordinal: 0 and 1 get and set the memoized initialized
        // state, 2 builds the message info, 3 makes a mutable instance, 4 makes a builder, 5
        // returns the default and 6 returns the parser.
        switch (methodToInvoke.ordinal()) {
            case 0:
                // With no required fields the message is always initialized, so the answer is
                // fixed at 1.
                return Byte.valueOf((byte) 1);
            case 1:
                // There is nothing to memoize because the answer never changes.
                return null;
            case 2:
                // No field-name array is passed, in line with the class having no field members.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case 3:
                return new SpeechCompletionEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read skips the lock once the parser is set,
                // and the second read under the lock stops two threads from each installing a
                // parser.
                Parser defaultParser = PARSER;
                if (defaultParser == null) {
                    synchronized (SpeechCompletionEvent.class) {
                        defaultParser = PARSER;
                        if (defaultParser == null) {
                            defaultParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                        }
                    }
                }
                return defaultParser;
            default:
                // Any other MethodToInvoke value is unsupported for this message.
                throw new UnsupportedOperationException();
        }
    }
}
