package com.meta.wearable.dat.dwa.capability.display.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DisplayRequestPayload extends GeneratedMessageLite<DisplayRequestPayload, DisplayRequestPayload.Builder> implements DisplayRequestPayloadOrBuilder {
    private static final DisplayRequestPayload DEFAULT_INSTANCE;
    public static final int DISPLAY_CLEAR_FIELD_NUMBER = 8;
    public static final int DISPLAY_CONTENT_FIELD_NUMBER = 3;
    public static final int DISPLAY_START_FIELD_NUMBER = 1;
    public static final int DISPLAY_STOP_FIELD_NUMBER = 2;
    private static volatile Parser<DisplayRequestPayload> PARSER = null;
    public static final int VIDEO_DATA_FIELD_NUMBER = 6;
    public static final int VIDEO_STOP_FIELD_NUMBER = 7;
    public static final int VIDEO_STREAM_START_FIELD_NUMBER = 5;
    public static final int VIDEO_VIEW_FIELD_NUMBER = 4;
    private int requestTypeCase_ = 0;
    private Object requestType_;

    private DisplayRequestPayload() {
    }

    public enum RequestTypeCase {
        DISPLAY_START(1),
        DISPLAY_STOP(2),
        DISPLAY_CONTENT(3),
        VIDEO_VIEW(4),
        VIDEO_STREAM_START(5),
        VIDEO_DATA(6),
        VIDEO_STOP(7),
        DISPLAY_CLEAR(8),
        REQUESTTYPE_NOT_SET(0);
        
        private final int value;

        private RequestTypeCase(int value2) {
            this.value = value2;
        }

        public static RequestTypeCase forNumber(int value2) {
            if (value2 == 0) {
                return REQUESTTYPE_NOT_SET;
            }
            switch (value2) {
                case 1:
                    return DISPLAY_START;
                case 2:
                    return DISPLAY_STOP;
                case 3:
                    return DISPLAY_CONTENT;
                case 4:
                    return VIDEO_VIEW;
                case 5:
                    return VIDEO_STREAM_START;
                case 6:
                    return VIDEO_DATA;
                case 7:
                    return VIDEO_STOP;
                case 8:
                    return DISPLAY_CLEAR;
                default:
                    return null;
            }
        }
    }

    public static void assignDisplayClear(DisplayRequestPayload instance, DisplayClearRequest value) {
        instance.setDisplayClear(value);
    }

    private void setDisplayClear(DisplayClearRequest value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 8;
    }

    public static void assignDisplayContent(DisplayRequestPayload instance, DisplayRequest value) {
        instance.setDisplayContent(value);
    }

    private void setDisplayContent(DisplayRequest value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 3;
    }

    public static void assignDisplayStart(DisplayRequestPayload instance, DisplayStartRequest value) {
        instance.setDisplayStart(value);
    }

    private void setDisplayStart(DisplayStartRequest value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 1;
    }

    public static void assignDisplayStop(DisplayRequestPayload instance, DisplayStopRequest value) {
        instance.setDisplayStop(value);
    }

    private void setDisplayStop(DisplayStopRequest value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 2;
    }

    public static void assignVideoData(DisplayRequestPayload instance, VideoDataChunk value) {
        instance.setVideoData(value);
    }

    private void setVideoData(VideoDataChunk value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 6;
    }

    public static void assignVideoStop(DisplayRequestPayload instance, VideoStopRequest value) {
        instance.setVideoStop(value);
    }

    private void setVideoStop(VideoStopRequest value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 7;
    }

    public static void assignVideoStreamStart(DisplayRequestPayload instance, VideoStreamStartRequest value) {
        instance.setVideoStreamStart(value);
    }

    private void setVideoStreamStart(VideoStreamStartRequest value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 5;
    }

    public static void assignVideoView(DisplayRequestPayload instance, Video value) {
        instance.setVideoView(value);
    }

    private void setVideoView(Video value) {
        value.getClass();
        this.requestType_ = value;
        this.requestTypeCase_ = 4;
    }

    public final RequestTypeCase getRequestTypeCase() {
        return RequestTypeCase.forNumber(this.requestTypeCase_);
    }

    public static void resetDisplayClear(DisplayRequestPayload instance) {
        instance.clearDisplayClear();
    }

    public static void resetDisplayContent(DisplayRequestPayload instance) {
        instance.clearDisplayContent();
    }

    public static void resetDisplayStart(DisplayRequestPayload instance) {
        instance.clearDisplayStart();
    }

    public static void resetDisplayStop(DisplayRequestPayload instance) {
        instance.clearDisplayStop();
    }

    public static void resetRequestType(DisplayRequestPayload instance) {
        instance.clearRequestType();
    }

    public static void resetVideoData(DisplayRequestPayload instance) {
        instance.clearVideoData();
    }

    private void clearDisplayClear() {
        if (this.requestTypeCase_ == 8) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    public static void resetVideoStop(DisplayRequestPayload instance) {
        instance.clearVideoStop();
    }

    private void clearDisplayContent() {
        if (this.requestTypeCase_ == 3) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    public static void resetVideoStreamStart(DisplayRequestPayload instance) {
        instance.clearVideoStreamStart();
    }

    private void clearDisplayStart() {
        if (this.requestTypeCase_ == 1) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    public static void resetVideoView(DisplayRequestPayload instance) {
        instance.clearVideoView();
    }

    private void clearDisplayStop() {
        if (this.requestTypeCase_ == 2) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    private void clearRequestType() {
        this.requestTypeCase_ = 0;
        this.requestType_ = null;
    }

    private void clearVideoData() {
        if (this.requestTypeCase_ == 6) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    private void clearVideoStop() {
        if (this.requestTypeCase_ == 7) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    private void clearVideoStreamStart() {
        if (this.requestTypeCase_ == 5) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    private void clearVideoView() {
        if (this.requestTypeCase_ == 4) {
            this.requestTypeCase_ = 0;
            this.requestType_ = null;
        }
    }

    public static void mergeDisplayClearInto(DisplayRequestPayload instance, DisplayClearRequest value) {
        instance.mergeDisplayClear(value);
    }

    private void mergeDisplayClear(DisplayClearRequest value) {
        value.getClass();
        if (this.requestTypeCase_ != 8 || this.requestType_ == DisplayClearRequest.getDefaultInstance()) {
            this.requestType_ = value;
        } else {
            this.requestType_ = ((DisplayClearRequest.Builder) DisplayClearRequest.newBuilder((DisplayClearRequest) this.requestType_).mergeFrom(value)).buildPartial();
        }
        this.requestTypeCase_ = 8;
    }

    public static void mergeDisplayContentInto(DisplayRequestPayload instance, DisplayRequest value) {
        instance.mergeDisplayContent(value);
    }

    private void mergeDisplayContent(DisplayRequest value) {
        value.getClass();
        if (this.requestTypeCase_ != 3 || this.requestType_ == DisplayRequest.getDefaultInstance()) {
            this.requestType_ = value;
        } else {
            this.requestType_ = ((DisplayRequest.Builder) DisplayRequest.newBuilder((DisplayRequest) this.requestType_).mergeFrom(value)).buildPartial();
        }
        this.requestTypeCase_ = 3;
    }

    public static void mergeDisplayStartInto(DisplayRequestPayload instance, DisplayStartRequest value) {
        instance.mergeDisplayStart(value);
    }

    private void mergeDisplayStart(DisplayStartRequest value) {
        value.getClass();
        if (this.requestTypeCase_ != 1 || this.requestType_ == DisplayStartRequest.getDefaultInstance()) {
            this.requestType_ = value;
        } else {
            this.requestType_ = ((DisplayStartRequest.Builder) DisplayStartRequest.newBuilder((DisplayStartRequest) this.requestType_).mergeFrom(value)).buildPartial();
        }
        this.requestTypeCase_ = 1;
    }

    public static void mergeDisplayStopInto(DisplayRequestPayload instance, DisplayStopRequest value) {
        instance.mergeDisplayStop(value);
    }

    private void mergeDisplayStop(DisplayStopRequest value) {
        value.getClass();
        if (this.requestTypeCase_ != 2 || this.requestType_ == DisplayStopRequest.getDefaultInstance()) {
            this.requestType_ = value;
        } else {
            this.requestType_ = ((DisplayStopRequest.Builder) DisplayStopRequest.newBuilder((DisplayStopRequest) this.requestType_).mergeFrom(value)).buildPartial();
        }
        this.requestTypeCase_ = 2;
    }

    public static void mergeVideoDataInto(DisplayRequestPayload instance, VideoDataChunk value) {
        instance.mergeVideoData(value);
    }

    private void mergeVideoData(VideoDataChunk value) {
        value.getClass();
        if (this.requestTypeCase_ != 6 || this.requestType_ == VideoDataChunk.getDefaultInstance()) {
            this.requestType_ = value;
        } else {
            this.requestType_ = ((VideoDataChunk.Builder) VideoDataChunk.newBuilder((VideoDataChunk) this.requestType_).mergeFrom(value)).buildPartial();
        }
        this.requestTypeCase_ = 6;
    }

    public static void mergeVideoStopInto(DisplayRequestPayload instance, VideoStopRequest value) {
        instance.mergeVideoStop(value);
    }

    private void mergeVideoStop(VideoStopRequest value) {
        value.getClass();
        if (this.requestTypeCase_ != 7 || this.requestType_ == VideoStopRequest.getDefaultInstance()) {
            this.requestType_ = value;
        } else {
            this.requestType_ = ((VideoStopRequest.Builder) VideoStopRequest.newBuilder((VideoStopRequest) this.requestType_).mergeFrom(value)).buildPartial();
        }
        this.requestTypeCase_ = 7;
    }

    public static void mergeVideoStreamStartInto(DisplayRequestPayload instance, VideoStreamStartRequest value) {
        instance.mergeVideoStreamStart(value);
    }

    private void mergeVideoStreamStart(VideoStreamStartRequest value) {
        value.getClass();
        if (this.requestTypeCase_ != 5 || this.requestType_ == VideoStreamStartRequest.getDefaultInstance()) {
            this.requestType_ = value;
        } else {
            this.requestType_ = ((VideoStreamStartRequest.Builder) VideoStreamStartRequest.newBuilder((VideoStreamStartRequest) this.requestType_).mergeFrom(value)).buildPartial();
        }
        this.requestTypeCase_ = 5;
    }

    public static void mergeVideoViewInto(DisplayRequestPayload instance, Video value) {
        instance.mergeVideoView(value);
    }

    private void mergeVideoView(Video value) {
        value.getClass();
        if (this.requestTypeCase_ != 4 || this.requestType_ == Video.getDefaultInstance()) {
            this.requestType_ = value;
        } else {
            this.requestType_ = ((Video.Builder) Video.newBuilder((Video) this.requestType_).mergeFrom(value)).buildPartial();
        }
        this.requestTypeCase_ = 4;
    }

    public static DisplayRequestPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayRequestPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayRequestPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayRequestPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayRequestPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DisplayRequestPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DisplayRequestPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayRequestPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayRequestPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayRequestPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DisplayRequestPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DisplayRequestPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DisplayRequestPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DisplayRequestPayload();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"requestType_", "requestTypeCase_", DisplayStartRequest.class, DisplayStopRequest.class, DisplayRequest.class, Video.class, VideoStreamStartRequest.class, VideoDataChunk.class, VideoStopRequest.class, DisplayClearRequest.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0001\u0000\u0001\b\b\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DisplayRequestPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (DisplayRequestPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<DisplayRequestPayload> newParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = newParser;
                            PARSER = newParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean hasDisplayStart() {
        return this.requestTypeCase_ == 1;
    }

    public final DisplayStartRequest getDisplayStart() {
        if (this.requestTypeCase_ == 1) {
            return (DisplayStartRequest) this.requestType_;
        }
        return DisplayStartRequest.getDefaultInstance();
    }

    public final boolean hasDisplayStop() {
        return this.requestTypeCase_ == 2;
    }

    public final DisplayStopRequest getDisplayStop() {
        if (this.requestTypeCase_ == 2) {
            return (DisplayStopRequest) this.requestType_;
        }
        return DisplayStopRequest.getDefaultInstance();
    }

    public final boolean hasDisplayContent() {
        return this.requestTypeCase_ == 3;
    }

    public final DisplayRequest getDisplayContent() {
        if (this.requestTypeCase_ == 3) {
            return (DisplayRequest) this.requestType_;
        }
        return DisplayRequest.getDefaultInstance();
    }

    public final boolean hasVideoView() {
        return this.requestTypeCase_ == 4;
    }

    public final Video getVideoView() {
        if (this.requestTypeCase_ == 4) {
            return (Video) this.requestType_;
        }
        return Video.getDefaultInstance();
    }

    public final boolean hasVideoStreamStart() {
        return this.requestTypeCase_ == 5;
    }

    public final VideoStreamStartRequest getVideoStreamStart() {
        if (this.requestTypeCase_ == 5) {
            return (VideoStreamStartRequest) this.requestType_;
        }
        return VideoStreamStartRequest.getDefaultInstance();
    }

    public final boolean hasVideoData() {
        return this.requestTypeCase_ == 6;
    }

    public final VideoDataChunk getVideoData() {
        if (this.requestTypeCase_ == 6) {
            return (VideoDataChunk) this.requestType_;
        }
        return VideoDataChunk.getDefaultInstance();
    }

    public final boolean hasVideoStop() {
        return this.requestTypeCase_ == 7;
    }

    public final VideoStopRequest getVideoStop() {
        if (this.requestTypeCase_ == 7) {
            return (VideoStopRequest) this.requestType_;
        }
        return VideoStopRequest.getDefaultInstance();
    }

    public final boolean hasDisplayClear() {
        return this.requestTypeCase_ == 8;
    }

    public final DisplayClearRequest getDisplayClear() {
        if (this.requestTypeCase_ == 8) {
            return (DisplayClearRequest) this.requestType_;
        }
        return DisplayClearRequest.getDefaultInstance();
    }

    public static DisplayRequestPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Default instance handed to new builders.
    public static DisplayRequestPayload defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DisplayRequestPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DisplayRequestPayload, Builder> implements DisplayRequestPayloadOrBuilder {
        // Used by dynamicMethod to create a new builder.
        public Builder(int i) {
            this();
        }

        public final RequestTypeCase getRequestTypeCase() {
            return ((DisplayRequestPayload) this.instance).getRequestTypeCase();
        }

        public final Builder clearRequestType() {
            copyOnWrite();
            DisplayRequestPayload.resetRequestType((DisplayRequestPayload) this.instance);
            return this;
        }

        public final boolean hasDisplayStart() {
            return ((DisplayRequestPayload) this.instance).hasDisplayStart();
        }

        public final DisplayStartRequest getDisplayStart() {
            return ((DisplayRequestPayload) this.instance).getDisplayStart();
        }

        public final Builder setDisplayStart(DisplayStartRequest value) {
            copyOnWrite();
            DisplayRequestPayload.assignDisplayStart((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setDisplayStart(DisplayStartRequest.Builder builderForValue) {
            copyOnWrite();
            DisplayRequestPayload.assignDisplayStart((DisplayRequestPayload) this.instance, (DisplayStartRequest) builderForValue.build());
            return this;
        }

        public final Builder mergeDisplayStart(DisplayStartRequest value) {
            copyOnWrite();
            DisplayRequestPayload.mergeDisplayStartInto((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder clearDisplayStart() {
            copyOnWrite();
            DisplayRequestPayload.resetDisplayStart((DisplayRequestPayload) this.instance);
            return this;
        }

        public final boolean hasDisplayStop() {
            return ((DisplayRequestPayload) this.instance).hasDisplayStop();
        }

        public final DisplayStopRequest getDisplayStop() {
            return ((DisplayRequestPayload) this.instance).getDisplayStop();
        }

        public final Builder setDisplayStop(DisplayStopRequest value) {
            copyOnWrite();
            DisplayRequestPayload.assignDisplayStop((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setDisplayStop(DisplayStopRequest.Builder builderForValue) {
            copyOnWrite();
            DisplayRequestPayload.assignDisplayStop((DisplayRequestPayload) this.instance, (DisplayStopRequest) builderForValue.build());
            return this;
        }

        public final Builder mergeDisplayStop(DisplayStopRequest value) {
            copyOnWrite();
            DisplayRequestPayload.mergeDisplayStopInto((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder clearDisplayStop() {
            copyOnWrite();
            DisplayRequestPayload.resetDisplayStop((DisplayRequestPayload) this.instance);
            return this;
        }

        public final boolean hasDisplayContent() {
            return ((DisplayRequestPayload) this.instance).hasDisplayContent();
        }

        public final DisplayRequest getDisplayContent() {
            return ((DisplayRequestPayload) this.instance).getDisplayContent();
        }

        public final Builder setDisplayContent(DisplayRequest value) {
            copyOnWrite();
            DisplayRequestPayload.assignDisplayContent((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setDisplayContent(DisplayRequest.Builder builderForValue) {
            copyOnWrite();
            DisplayRequestPayload.assignDisplayContent((DisplayRequestPayload) this.instance, (DisplayRequest) builderForValue.build());
            return this;
        }

        public final Builder mergeDisplayContent(DisplayRequest value) {
            copyOnWrite();
            DisplayRequestPayload.mergeDisplayContentInto((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder clearDisplayContent() {
            copyOnWrite();
            DisplayRequestPayload.resetDisplayContent((DisplayRequestPayload) this.instance);
            return this;
        }

        public final boolean hasVideoView() {
            return ((DisplayRequestPayload) this.instance).hasVideoView();
        }

        public final Video getVideoView() {
            return ((DisplayRequestPayload) this.instance).getVideoView();
        }

        public final Builder setVideoView(Video value) {
            copyOnWrite();
            DisplayRequestPayload.assignVideoView((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setVideoView(Video.Builder builderForValue) {
            copyOnWrite();
            DisplayRequestPayload.assignVideoView((DisplayRequestPayload) this.instance, (Video) builderForValue.build());
            return this;
        }

        public final Builder mergeVideoView(Video value) {
            copyOnWrite();
            DisplayRequestPayload.mergeVideoViewInto((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder clearVideoView() {
            copyOnWrite();
            DisplayRequestPayload.resetVideoView((DisplayRequestPayload) this.instance);
            return this;
        }

        public final boolean hasVideoStreamStart() {
            return ((DisplayRequestPayload) this.instance).hasVideoStreamStart();
        }

        public final VideoStreamStartRequest getVideoStreamStart() {
            return ((DisplayRequestPayload) this.instance).getVideoStreamStart();
        }

        public final Builder setVideoStreamStart(VideoStreamStartRequest value) {
            copyOnWrite();
            DisplayRequestPayload.assignVideoStreamStart((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setVideoStreamStart(VideoStreamStartRequest.Builder builderForValue) {
            copyOnWrite();
            DisplayRequestPayload.assignVideoStreamStart((DisplayRequestPayload) this.instance, (VideoStreamStartRequest) builderForValue.build());
            return this;
        }

        public final Builder mergeVideoStreamStart(VideoStreamStartRequest value) {
            copyOnWrite();
            DisplayRequestPayload.mergeVideoStreamStartInto((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder clearVideoStreamStart() {
            copyOnWrite();
            DisplayRequestPayload.resetVideoStreamStart((DisplayRequestPayload) this.instance);
            return this;
        }

        public final boolean hasVideoData() {
            return ((DisplayRequestPayload) this.instance).hasVideoData();
        }

        public final VideoDataChunk getVideoData() {
            return ((DisplayRequestPayload) this.instance).getVideoData();
        }

        public final Builder setVideoData(VideoDataChunk value) {
            copyOnWrite();
            DisplayRequestPayload.assignVideoData((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setVideoData(VideoDataChunk.Builder builderForValue) {
            copyOnWrite();
            DisplayRequestPayload.assignVideoData((DisplayRequestPayload) this.instance, (VideoDataChunk) builderForValue.build());
            return this;
        }

        public final Builder mergeVideoData(VideoDataChunk value) {
            copyOnWrite();
            DisplayRequestPayload.mergeVideoDataInto((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder clearVideoData() {
            copyOnWrite();
            DisplayRequestPayload.resetVideoData((DisplayRequestPayload) this.instance);
            return this;
        }

        public final boolean hasVideoStop() {
            return ((DisplayRequestPayload) this.instance).hasVideoStop();
        }

        public final VideoStopRequest getVideoStop() {
            return ((DisplayRequestPayload) this.instance).getVideoStop();
        }

        public final Builder setVideoStop(VideoStopRequest value) {
            copyOnWrite();
            DisplayRequestPayload.assignVideoStop((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setVideoStop(VideoStopRequest.Builder builderForValue) {
            copyOnWrite();
            DisplayRequestPayload.assignVideoStop((DisplayRequestPayload) this.instance, (VideoStopRequest) builderForValue.build());
            return this;
        }

        public final Builder mergeVideoStop(VideoStopRequest value) {
            copyOnWrite();
            DisplayRequestPayload.mergeVideoStopInto((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder clearVideoStop() {
            copyOnWrite();
            DisplayRequestPayload.resetVideoStop((DisplayRequestPayload) this.instance);
            return this;
        }

        public final boolean hasDisplayClear() {
            return ((DisplayRequestPayload) this.instance).hasDisplayClear();
        }

        public final DisplayClearRequest getDisplayClear() {
            return ((DisplayRequestPayload) this.instance).getDisplayClear();
        }

        public final Builder setDisplayClear(DisplayClearRequest value) {
            copyOnWrite();
            DisplayRequestPayload.assignDisplayClear((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder setDisplayClear(DisplayClearRequest.Builder builderForValue) {
            copyOnWrite();
            DisplayRequestPayload.assignDisplayClear((DisplayRequestPayload) this.instance, (DisplayClearRequest) builderForValue.build());
            return this;
        }

        public final Builder mergeDisplayClear(DisplayClearRequest value) {
            copyOnWrite();
            DisplayRequestPayload.mergeDisplayClearInto((DisplayRequestPayload) this.instance, value);
            return this;
        }

        public final Builder clearDisplayClear() {
            copyOnWrite();
            DisplayRequestPayload.resetDisplayClear((DisplayRequestPayload) this.instance);
            return this;
        }

        private Builder() {
            super(DisplayRequestPayload.defaultInstance());
        }
    }

    public static Builder newBuilder(DisplayRequestPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        DisplayRequestPayload displayRequestPayload = new DisplayRequestPayload();
        DEFAULT_INSTANCE = displayRequestPayload;
        GeneratedMessageLite.registerDefaultInstance(DisplayRequestPayload.class, displayRequestPayload);
    }
}
