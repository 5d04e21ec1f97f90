package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DwaRequest extends GeneratedMessageLite<DwaRequest, DwaRequest.Builder> implements DwaRequestOrBuilder {

    public static final int BODY_FIELD_NUMBER = 2;
    public static final int FRAGMENT_FIELD_NUMBER = 3;
    public static final int HEADER_FIELD_NUMBER = 1;
    private static final DwaRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private DwaRequestBody body_;
    private DwaRequestFragment fragment_;
    private DwaRequestHeader header_;

    public static final class Builder extends GeneratedMessageLite.Builder<DwaRequest, Builder> implements DwaRequestOrBuilder {

        public Builder(int i) {
            this();
        }

        private Builder() {
            super(DwaRequest.defaultInstance());
        }

        public final Builder clearBody() {
            copyOnWrite();
            ((DwaRequest) this.instance).clearBody();
            return this;
        }

        public final Builder clearFragment() {
            copyOnWrite();
            ((DwaRequest) this.instance).clearFragment();
            return this;
        }

        public final Builder clearHeader() {
            copyOnWrite();
            ((DwaRequest) this.instance).clearHeader();
            return this;
        }

        @Override
        public final DwaRequestBody getBody() {
            return ((DwaRequest) this.instance).getBody();
        }

        @Override
        public final DwaRequestFragment getFragment() {
            return ((DwaRequest) this.instance).getFragment();
        }

        @Override
        public final DwaRequestHeader getHeader() {
            return ((DwaRequest) this.instance).getHeader();
        }

        @Override
        public final boolean hasBody() {
            return ((DwaRequest) this.instance).hasBody();
        }

        @Override
        public final boolean hasFragment() {
            return ((DwaRequest) this.instance).hasFragment();
        }

        @Override
        public final boolean hasHeader() {
            return ((DwaRequest) this.instance).hasHeader();
        }

        public final Builder mergeBody(DwaRequestBody dwaRequestBody) {
            copyOnWrite();
            ((DwaRequest) this.instance).mergeBody(dwaRequestBody);
            return this;
        }

        public final Builder mergeFragment(DwaRequestFragment dwaRequestFragment) {
            copyOnWrite();
            ((DwaRequest) this.instance).mergeFragment(dwaRequestFragment);
            return this;
        }

        public final Builder mergeHeader(DwaRequestHeader dwaRequestHeader) {
            copyOnWrite();
            ((DwaRequest) this.instance).mergeHeader(dwaRequestHeader);
            return this;
        }

        public final Builder setBody(DwaRequestBody.Builder builder) {
            copyOnWrite();
            ((DwaRequest) this.instance).setBody((DwaRequestBody) builder.build());
            return this;
        }

        public final Builder setFragment(DwaRequestFragment.Builder builder) {
            copyOnWrite();
            ((DwaRequest) this.instance).setFragment((DwaRequestFragment) builder.build());
            return this;
        }

        public final Builder setHeader(DwaRequestHeader.Builder builder) {
            copyOnWrite();
            ((DwaRequest) this.instance).setHeader((DwaRequestHeader) builder.build());
            return this;
        }

        public final Builder setBody(DwaRequestBody dwaRequestBody) {
            copyOnWrite();
            ((DwaRequest) this.instance).setBody(dwaRequestBody);
            return this;
        }

        public final Builder setFragment(DwaRequestFragment dwaRequestFragment) {
            copyOnWrite();
            ((DwaRequest) this.instance).setFragment(dwaRequestFragment);
            return this;
        }

        public final Builder setHeader(DwaRequestHeader dwaRequestHeader) {
            copyOnWrite();
            ((DwaRequest) this.instance).setHeader(dwaRequestHeader);
            return this;
        }
    }

    // ── Factory methods ─────────────────────────────────────────────────────

    public static DwaRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DwaRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DwaRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final DwaRequestBody getBody() {
        DwaRequestBody dwaRequestBody = this.body_;
        return dwaRequestBody == null ? DwaRequestBody.getDefaultInstance() : dwaRequestBody;
    }

    @Override
    public final DwaRequestFragment getFragment() {
        DwaRequestFragment dwaRequestFragment = this.fragment_;
        return dwaRequestFragment == null
                ? DwaRequestFragment.getDefaultInstance()
                : dwaRequestFragment;
    }

    @Override
    public final DwaRequestHeader getHeader() {
        DwaRequestHeader dwaRequestHeader = this.header_;
        return dwaRequestHeader == null ? DwaRequestHeader.getDefaultInstance() : dwaRequestHeader;
    }

    static {
        DwaRequest dwaRequest = new DwaRequest();
        DEFAULT_INSTANCE = dwaRequest;
        GeneratedMessageLite.registerDefaultInstance(DwaRequest.class, dwaRequest);
    }

    private DwaRequest() {}

    private void clearBody() {
        this.body_ = null;
    }

    private void clearFragment() {
        this.fragment_ = null;
    }

    private void clearHeader() {
        this.header_ = null;
    }

    private void mergeBody(DwaRequestBody dwaRequestBody) {
        dwaRequestBody.getClass();
        DwaRequestBody dwaRequestBody2 = this.body_;
        if (dwaRequestBody2 == null || dwaRequestBody2 == DwaRequestBody.getDefaultInstance()) {
            this.body_ = dwaRequestBody;
        } else {
            this.body_ =
                    (DwaRequestBody)
                            ((DwaRequestBody.Builder)
                                            DwaRequestBody.newBuilder(this.body_)
                                                    .mergeFrom(dwaRequestBody))
                                    .buildPartial();
        }
    }

    private void mergeFragment(DwaRequestFragment dwaRequestFragment) {
        dwaRequestFragment.getClass();
        DwaRequestFragment dwaRequestFragment2 = this.fragment_;
        if (dwaRequestFragment2 == null
                || dwaRequestFragment2 == DwaRequestFragment.getDefaultInstance()) {
            this.fragment_ = dwaRequestFragment;
        } else {
            this.fragment_ =
                    (DwaRequestFragment)
                            ((DwaRequestFragment.Builder)
                                            DwaRequestFragment.newBuilder(this.fragment_)
                                                    .mergeFrom(dwaRequestFragment))
                                    .buildPartial();
        }
    }

    private void mergeHeader(DwaRequestHeader dwaRequestHeader) {
        dwaRequestHeader.getClass();
        DwaRequestHeader dwaRequestHeader2 = this.header_;
        if (dwaRequestHeader2 == null
                || dwaRequestHeader2 == DwaRequestHeader.getDefaultInstance()) {
            this.header_ = dwaRequestHeader;
        } else {
            this.header_ =
                    (DwaRequestHeader)
                            ((DwaRequestHeader.Builder)
                                            DwaRequestHeader.newBuilder(this.header_)
                                                    .mergeFrom(dwaRequestHeader))
                                    .buildPartial();
        }
    }

    private void setBody(DwaRequestBody dwaRequestBody) {
        dwaRequestBody.getClass();
        this.body_ = dwaRequestBody;
    }

    private void setFragment(DwaRequestFragment dwaRequestFragment) {
        dwaRequestFragment.getClass();
        this.fragment_ = dwaRequestFragment;
    }

    private void setHeader(DwaRequestHeader dwaRequestHeader) {
        dwaRequestHeader.getClass();
        this.header_ = dwaRequestHeader;
    }

    public static DwaRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DwaRequest parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DwaRequest parseFrom(ByteString source, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistry);
    }

    public static DwaRequest parseFrom(CodedInputStream source) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
    }

    public static DwaRequest parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DwaRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static DwaRequest parseFrom(ByteString source) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source);
    }

    public static DwaRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static DwaRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static DwaRequest parseFrom(CodedInputStream source, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, source, extensionRegistry);
    }

    public static void clearBodyOf(DwaRequest dwaRequest) {
        dwaRequest.clearBody();
    }

    public static void clearFragmentOf(DwaRequest dwaRequest) {
        dwaRequest.clearFragment();
    }

    public static void clearHeaderOf(DwaRequest dwaRequest) {
        dwaRequest.clearHeader();
    }

    public static void mergeBodyOf(DwaRequest dwaRequest, DwaRequestBody dwaRequestBody) {
        dwaRequest.mergeBody(dwaRequestBody);
    }

    public static void mergeFragmentOf(DwaRequest dwaRequest, DwaRequestFragment dwaRequestFragment) {
        dwaRequest.mergeFragment(dwaRequestFragment);
    }

    public static void mergeHeaderOf(DwaRequest dwaRequest, DwaRequestHeader dwaRequestHeader) {
        dwaRequest.mergeHeader(dwaRequestHeader);
    }

    public static void setBodyOf(DwaRequest dwaRequest, DwaRequestBody dwaRequestBody) {
        dwaRequest.setBody(dwaRequestBody);
    }

    public static void setFragmentOf(DwaRequest dwaRequest, DwaRequestFragment dwaRequestFragment) {
        dwaRequest.setFragment(dwaRequestFragment);
    }

    public static void setHeaderOf(DwaRequest dwaRequest, DwaRequestHeader dwaRequestHeader) {
        dwaRequest.setHeader(dwaRequestHeader);
    }

    public static Builder newBuilder(DwaRequest dwaRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(dwaRequest);
    }

    public static DwaRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DwaRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                if (ordinal == 6) {
                                    Parser parser = PARSER;
                                    if (parser == null) {
                                        synchronized (DwaRequest.class) {
                                            parser = PARSER;
                                            if (parser == null) {
                                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                                PARSER = parser;
                                            }
                                        }
                                    }
                                    return parser;
                                }
                                throw new UnsupportedOperationException();
                            }
                            return DEFAULT_INSTANCE;
                        }
                        return new Builder(0);
                    }
                    return new DwaRequest();
                }
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t",
                        new Object[] { "header_", "body_", "fragment_" });
            }
            return null;
        }
        return (byte) 1;
    }

    @Override
    public final boolean hasBody() {
        return this.body_ != null;
    }

    @Override
    public final boolean hasFragment() {
        return this.fragment_ != null;
    }

    @Override
    public final boolean hasHeader() {
        return this.header_ != null;
    }
}
