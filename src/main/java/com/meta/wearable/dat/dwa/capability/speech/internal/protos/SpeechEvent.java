package com.meta.wearable.dat.dwa.capability.speech.internal.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeechEvent extends GeneratedMessageLite<SpeechEvent, SpeechEvent.Builder>
        implements SpeechEventOrBuilder {
    public static final int COMPLETION_FIELD_NUMBER = 3;
    private static final SpeechEvent DEFAULT_INSTANCE;
    public static final int ERROR_FIELD_NUMBER = 2;
    private static volatile Parser<SpeechEvent> PARSER = null;
    public static final int TRANSCRIPTION_FIELD_NUMBER = 1;
    private Object speechEvent_;
    // Field number of the oneof member currently set, 0 when none is set.
    private int speechEventCase_ = 0;

    public enum SpeechEventCase {
        TRANSCRIPTION(1),
        ERROR(2),
        COMPLETION(3),
        SPEECHEVENT_NOT_SET(0);

        private final int value;

        SpeechEventCase(int i) {
            this.value = i;
        }

        public static SpeechEventCase forNumber(int i) {
            if (i == 0) {
                return SPEECHEVENT_NOT_SET;
            }
            if (i == 1) {
                return TRANSCRIPTION;
            }
            if (i == 2) {
                return ERROR;
            }
            if (i != 3) {
                return null;
            }
            return COMPLETION;
        }
    }

    private SpeechEvent() {}

    private void clearCompletion() {
        if (this.speechEventCase_ == 3) {
            this.speechEventCase_ = 0;
            this.speechEvent_ = null;
        }
    }

    private void clearError() {
        if (this.speechEventCase_ == 2) {
            this.speechEventCase_ = 0;
            this.speechEvent_ = null;
        }
    }

    private void clearSpeechEvent() {
        this.speechEventCase_ = 0;
        this.speechEvent_ = null;
    }

    private void clearTranscription() {
        if (this.speechEventCase_ == 1) {
            this.speechEventCase_ = 0;
            this.speechEvent_ = null;
        }
    }

    public static void clearCompletionOf(SpeechEvent speechEvent) {
        speechEvent.clearCompletion();
    }

    public static void clearErrorOf(SpeechEvent speechEvent) {
        speechEvent.clearError();
    }

    public static void clearSpeechEventOf(SpeechEvent speechEvent) {
        speechEvent.clearSpeechEvent();
    }

    public static void clearTranscriptionOf(SpeechEvent speechEvent) {
        speechEvent.clearTranscription();
    }

    public static void mergeCompletionOf(
            SpeechEvent speechEvent, SpeechCompletionEvent speechCompletionEvent) {
        speechEvent.mergeCompletion(speechCompletionEvent);
    }

    public static void mergeErrorOf(SpeechEvent speechEvent, SpeechErrorEvent speechErrorEvent) {
        speechEvent.mergeError(speechErrorEvent);
    }

    public static void mergeTranscriptionOf(
            SpeechEvent speechEvent, SpeechTranscriptionEvent speechTranscriptionEvent) {
        speechEvent.mergeTranscription(speechTranscriptionEvent);
    }

    private void mergeCompletion(SpeechCompletionEvent speechCompletionEvent) {
        speechCompletionEvent.getClass();
        if (this.speechEventCase_ == 3
                && this.speechEvent_ != SpeechCompletionEvent.getDefaultInstance()) {
            SpeechCompletionEvent.Builder newBuilder =
                    SpeechCompletionEvent.newBuilder((SpeechCompletionEvent) this.speechEvent_);
            newBuilder.mergeFrom(speechCompletionEvent);
            this.speechEvent_ = newBuilder.buildPartial();
        } else {
            this.speechEvent_ = speechCompletionEvent;
        }
        this.speechEventCase_ = 3;
    }

    private void mergeError(SpeechErrorEvent speechErrorEvent) {
        speechErrorEvent.getClass();
        if (this.speechEventCase_ == 2
                && this.speechEvent_ != SpeechErrorEvent.getDefaultInstance()) {
            SpeechErrorEvent.Builder newBuilder =
                    SpeechErrorEvent.newBuilder((SpeechErrorEvent) this.speechEvent_);
            newBuilder.mergeFrom(speechErrorEvent);
            this.speechEvent_ = newBuilder.buildPartial();
        } else {
            this.speechEvent_ = speechErrorEvent;
        }
        this.speechEventCase_ = 2;
    }

    private void mergeTranscription(SpeechTranscriptionEvent speechTranscriptionEvent) {
        speechTranscriptionEvent.getClass();
        if (this.speechEventCase_ == 1
                && this.speechEvent_ != SpeechTranscriptionEvent.getDefaultInstance()) {
            SpeechTranscriptionEvent.Builder newBuilder =
                    SpeechTranscriptionEvent.newBuilder(
                            (SpeechTranscriptionEvent) this.speechEvent_);
            newBuilder.mergeFrom(speechTranscriptionEvent);
            this.speechEvent_ = newBuilder.buildPartial();
        } else {
            this.speechEvent_ = speechTranscriptionEvent;
        }
        this.speechEventCase_ = 1;
    }

    public static SpeechEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpeechEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SpeechEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static void setCompletionOf(
            SpeechEvent speechEvent, SpeechCompletionEvent speechCompletionEvent) {
        speechEvent.setCompletion(speechCompletionEvent);
    }

    public static void setErrorOf(SpeechEvent speechEvent, SpeechErrorEvent speechErrorEvent) {
        speechEvent.setError(speechErrorEvent);
    }

    private void setCompletion(SpeechCompletionEvent speechCompletionEvent) {
        speechCompletionEvent.getClass();
        this.speechEvent_ = speechCompletionEvent;
        this.speechEventCase_ = 3;
    }

    private void setError(SpeechErrorEvent speechErrorEvent) {
        speechErrorEvent.getClass();
        this.speechEvent_ = speechErrorEvent;
        this.speechEventCase_ = 2;
    }

    public static void setTranscriptionOf(
            SpeechEvent speechEvent, SpeechTranscriptionEvent speechTranscriptionEvent) {
        speechEvent.setTranscription(speechTranscriptionEvent);
    }

    private void setTranscription(SpeechTranscriptionEvent speechTranscriptionEvent) {
        speechTranscriptionEvent.getClass();
        this.speechEvent_ = speechTranscriptionEvent;
        this.speechEventCase_ = 1;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SpeechEvent, Builder>
            implements SpeechEventOrBuilder {
        public Builder(int i) {
            this();
        }

        public final Builder clearCompletion() {
            copyOnWrite();
            SpeechEvent.clearCompletionOf((SpeechEvent) this.instance);
            return this;
        }

        public final Builder clearError() {
            copyOnWrite();
            SpeechEvent.clearErrorOf((SpeechEvent) this.instance);
            return this;
        }

        public final Builder clearSpeechEvent() {
            copyOnWrite();
            SpeechEvent.clearSpeechEventOf((SpeechEvent) this.instance);
            return this;
        }

        public final Builder clearTranscription() {
            copyOnWrite();
            SpeechEvent.clearTranscriptionOf((SpeechEvent) this.instance);
            return this;
        }

        public final SpeechCompletionEvent getCompletion() {
            return ((SpeechEvent) this.instance).getCompletion();
        }

        public final SpeechErrorEvent getError() {
            return ((SpeechEvent) this.instance).getError();
        }

        public final SpeechEventCase getSpeechEventCase() {
            return ((SpeechEvent) this.instance).getSpeechEventCase();
        }

        public final SpeechTranscriptionEvent getTranscription() {
            return ((SpeechEvent) this.instance).getTranscription();
        }

        public final boolean hasCompletion() {
            return ((SpeechEvent) this.instance).hasCompletion();
        }

        public final boolean hasError() {
            return ((SpeechEvent) this.instance).hasError();
        }

        public final boolean hasTranscription() {
            return ((SpeechEvent) this.instance).hasTranscription();
        }

        public final Builder mergeCompletion(SpeechCompletionEvent speechCompletionEvent) {
            copyOnWrite();
            SpeechEvent.mergeCompletionOf(
                    (SpeechEvent) this.instance, speechCompletionEvent);
            return this;
        }

        public final Builder mergeError(SpeechErrorEvent speechErrorEvent) {
            copyOnWrite();
            SpeechEvent.mergeErrorOf((SpeechEvent) this.instance, speechErrorEvent);
            return this;
        }

        public final Builder mergeTranscription(SpeechTranscriptionEvent speechTranscriptionEvent) {
            copyOnWrite();
            SpeechEvent.mergeTranscriptionOf(
                    (SpeechEvent) this.instance, speechTranscriptionEvent);
            return this;
        }

        public final Builder setCompletion(SpeechCompletionEvent.Builder builder) {
            copyOnWrite();
            SpeechEvent.setCompletionOf(
                    (SpeechEvent) this.instance, (SpeechCompletionEvent) builder.build());
            return this;
        }

        public final Builder setError(SpeechErrorEvent.Builder builder) {
            copyOnWrite();
            SpeechEvent.setErrorOf((SpeechEvent) this.instance, (SpeechErrorEvent) builder.build());
            return this;
        }

        public final Builder setTranscription(SpeechTranscriptionEvent.Builder builder) {
            copyOnWrite();
            SpeechEvent.setTranscriptionOf(
                    (SpeechEvent) this.instance, (SpeechTranscriptionEvent) builder.build());
            return this;
        }

        public final Builder setCompletion(SpeechCompletionEvent speechCompletionEvent) {
            copyOnWrite();
            SpeechEvent.setCompletionOf((SpeechEvent) this.instance, speechCompletionEvent);
            return this;
        }

        public final Builder setError(SpeechErrorEvent speechErrorEvent) {
            copyOnWrite();
            SpeechEvent.setErrorOf((SpeechEvent) this.instance, speechErrorEvent);
            return this;
        }

        public final Builder setTranscription(SpeechTranscriptionEvent speechTranscriptionEvent) {
            copyOnWrite();
            SpeechEvent.setTranscriptionOf(
                    (SpeechEvent) this.instance, speechTranscriptionEvent);
            return this;
        }

        private Builder() {
            super(SpeechEvent.defaultInstance());
        }
    }

    public static SpeechEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final SpeechCompletionEvent getCompletion() {
        if (this.speechEventCase_ == 3) {
            return (SpeechCompletionEvent) this.speechEvent_;
        }
        return SpeechCompletionEvent.getDefaultInstance();
    }

    public final SpeechErrorEvent getError() {
        if (this.speechEventCase_ == 2) {
            return (SpeechErrorEvent) this.speechEvent_;
        }
        return SpeechErrorEvent.getDefaultInstance();
    }

    public final SpeechEventCase getSpeechEventCase() {
        return SpeechEventCase.forNumber(this.speechEventCase_);
    }

    public final SpeechTranscriptionEvent getTranscription() {
        if (this.speechEventCase_ == 1) {
            return (SpeechTranscriptionEvent) this.speechEvent_;
        }
        return SpeechTranscriptionEvent.getDefaultInstance();
    }

    public final boolean hasCompletion() {
        return this.speechEventCase_ == 3;
    }

    public final boolean hasError() {
        return this.speechEventCase_ == 2;
    }

    public final boolean hasTranscription() {
        return this.speechEventCase_ == 1;
    }

    public static SpeechEvent parseDelimitedFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseDelimitedFrom(
                        DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SpeechEvent parseFrom(
            ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SpeechEvent parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SpeechEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (SpeechEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SpeechEvent parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (SpeechEvent) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SpeechEvent parseFrom(
            CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static SpeechEvent parseFrom(
            InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SpeechEvent parseFrom(
            byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SpeechEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SpeechEvent parseFrom(
            ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SpeechEvent)
                GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SpeechEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(SpeechEvent speechEvent) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(speechEvent);
    }

    public static Parser<SpeechEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000",
                        new Object[] {
                                "speechEvent_",
                                "speechEventCase_",
                                SpeechTranscriptionEvent.class,
                                SpeechErrorEvent.class,
                                SpeechCompletionEvent.class
                        });
            case 3:
                return new SpeechEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SpeechEvent.class) {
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

    static {
        SpeechEvent defaultInstance = new SpeechEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SpeechEvent.class, defaultInstance);
    }
}
