package com.meta.wearable.dat.dwa.capability.input.internal.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class InputEvent extends GeneratedMessageLite<InputEvent, InputEvent.Builder> implements InputEventOrBuilder {
    public static final int BACK_FIELD_NUMBER = 5;
    public static final int BUTTON_FIELD_NUMBER = 6;
    public static final int CAPTURE_FIELD_NUMBER = 7;
    public static final int DRAG_FIELD_NUMBER = 8;
    private static final InputEvent DEFAULT_INSTANCE;
    public static final int NAV_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int SELECT_FIELD_NUMBER = 4;
    public static final int SOURCE_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_MS_FIELD_NUMBER = 2;
    private Object eventType_;
    private int eventTypeCase_ = 0;
    private int source_;
    private long timestampMs_;

    static {
        InputEvent inputEvent = new InputEvent();
        DEFAULT_INSTANCE = inputEvent;
        GeneratedMessageLite.registerDefaultInstance(InputEvent.class, inputEvent);
    }

    public enum EventTypeCase {
        NAV(3),
        SELECT(4),
        BACK(5),
        BUTTON(6),
        CAPTURE(7),
        DRAG(8),
        EVENTTYPE_NOT_SET(0);

        private final int value;

        public static EventTypeCase forNumber(int i) {
            switch (i) {
                case 0:
                    return EVENTTYPE_NOT_SET;
                case 3:
                    return NAV;
                case 4:
                    return SELECT;
                case 5:
                    return BACK;
                case 6:
                    return BUTTON;
                case 7:
                    return CAPTURE;
                case 8:
                    return DRAG;
                default:
                    return null;
            }
        }

        private EventTypeCase(int i) {
            this.value = i;
        }
    }

    private InputEvent() {
    }

    private void clearBack() {
        if (this.eventTypeCase_ == 5) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void clearButton() {
        if (this.eventTypeCase_ == 6) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void clearCapture() {
        if (this.eventTypeCase_ == 7) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void clearDrag() {
        if (this.eventTypeCase_ == 8) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void clearEventType() {
        this.eventTypeCase_ = 0;
        this.eventType_ = null;
    }

    private void clearNav() {
        if (this.eventTypeCase_ == 3) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void clearSelect() {
        if (this.eventTypeCase_ == 4) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    private void clearSource() {
        this.source_ = 0;
    }

    private void clearTimestampMs() {
        this.timestampMs_ = 0L;
    }

    private void mergeBack(BackEvent backEvent) {
        backEvent.getClass();
        if (this.eventTypeCase_ == 5 && this.eventType_ != BackEvent.getDefaultInstance()) {
            this.eventType_ = ((BackEvent.Builder)BackEvent.newBuilder((BackEvent)this.eventType_).mergeFrom(backEvent)).buildPartial();
        } else {
            this.eventType_ = backEvent;
        }
        this.eventTypeCase_ = 5;
    }

    private void mergeButton(ButtonEvent buttonEvent) {
        buttonEvent.getClass();
        if (this.eventTypeCase_ == 6 && this.eventType_ != ButtonEvent.getDefaultInstance()) {
            this.eventType_ = ((ButtonEvent.Builder)ButtonEvent.newBuilder((ButtonEvent)this.eventType_).mergeFrom(buttonEvent)).buildPartial();
        } else {
            this.eventType_ = buttonEvent;
        }
        this.eventTypeCase_ = 6;
    }

    private void mergeCapture(CaptureEvent captureEvent) {
        captureEvent.getClass();
        if (this.eventTypeCase_ == 7 && this.eventType_ != CaptureEvent.getDefaultInstance()) {
            this.eventType_ = ((CaptureEvent.Builder)CaptureEvent.newBuilder((CaptureEvent)this.eventType_).mergeFrom(captureEvent)).buildPartial();
        } else {
            this.eventType_ = captureEvent;
        }
        this.eventTypeCase_ = 7;
    }

    private void mergeDrag(DragEvent dragEvent) {
        dragEvent.getClass();
        if (this.eventTypeCase_ == 8 && this.eventType_ != DragEvent.getDefaultInstance()) {
            this.eventType_ = ((DragEvent.Builder)DragEvent.newBuilder((DragEvent)this.eventType_).mergeFrom(dragEvent)).buildPartial();
        } else {
            this.eventType_ = dragEvent;
        }
        this.eventTypeCase_ = 8;
    }

    private void mergeNav(NavEvent navEvent) {
        navEvent.getClass();
        if (this.eventTypeCase_ == 3 && this.eventType_ != NavEvent.getDefaultInstance()) {
            this.eventType_ = ((NavEvent.Builder)NavEvent.newBuilder((NavEvent)this.eventType_).mergeFrom(navEvent)).buildPartial();
        } else {
            this.eventType_ = navEvent;
        }
        this.eventTypeCase_ = 3;
    }

    private void mergeSelect(SelectEvent selectEvent) {
        selectEvent.getClass();
        if (this.eventTypeCase_ == 4 && this.eventType_ != SelectEvent.getDefaultInstance()) {
            this.eventType_ = ((SelectEvent.Builder)SelectEvent.newBuilder((SelectEvent)this.eventType_).mergeFrom(selectEvent)).buildPartial();
        } else {
            this.eventType_ = selectEvent;
        }
        this.eventTypeCase_ = 4;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static InputEvent parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static InputEvent parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    private void setBack(BackEvent backEvent) {
        backEvent.getClass();
        this.eventType_ = backEvent;
        this.eventTypeCase_ = 5;
    }

    private void setButton(ButtonEvent buttonEvent) {
        buttonEvent.getClass();
        this.eventType_ = buttonEvent;
        this.eventTypeCase_ = 6;
    }

    private void setCapture(CaptureEvent captureEvent) {
        captureEvent.getClass();
        this.eventType_ = captureEvent;
        this.eventTypeCase_ = 7;
    }

    private void setDrag(DragEvent dragEvent) {
        dragEvent.getClass();
        this.eventType_ = dragEvent;
        this.eventTypeCase_ = 8;
    }

    private void setNav(NavEvent navEvent) {
        navEvent.getClass();
        this.eventType_ = navEvent;
        this.eventTypeCase_ = 3;
    }

    private void setSelect(SelectEvent selectEvent) {
        selectEvent.getClass();
        this.eventType_ = selectEvent;
        this.eventTypeCase_ = 4;
    }

    private void setSource(InputSource inputSource) {
        this.source_ = inputSource.getNumber();
    }

    private void setSourceValue(int i) {
        this.source_ = i;
    }

    private void setTimestampMs(long timestampMs) {
        this.timestampMs_ = timestampMs;
    }

    public static InputEvent parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static InputEvent parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Builder newBuilder(InputEvent inputEvent) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(inputEvent);
    }

    public static InputEvent parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static InputEvent parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static InputEvent parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static InputEvent parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static InputEvent parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static InputEvent parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static InputEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InputEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (InputEvent)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static void applySourceValue(int i, InputEvent inputEvent) {
        inputEvent.setSourceValue(i);
    }

    public static void applyTimestampMs(InputEvent inputEvent, long timestampMs) {
        inputEvent.setTimestampMs(timestampMs);
    }

    public static void assignBackEvent(InputEvent inputEvent, BackEvent backEvent) {
        inputEvent.setBack(backEvent);
    }

    public static void assignButtonEvent(InputEvent inputEvent, ButtonEvent buttonEvent) {
        inputEvent.setButton(buttonEvent);
    }

    public static void assignCaptureEvent(InputEvent inputEvent, CaptureEvent captureEvent) {
        inputEvent.setCapture(captureEvent);
    }

    public static void assignDragEvent(InputEvent inputEvent, DragEvent dragEvent) {
        inputEvent.setDrag(dragEvent);
    }

    public static void assignNavEvent(InputEvent inputEvent, NavEvent navEvent) {
        inputEvent.setNav(navEvent);
    }

    public static void assignSelectEvent(InputEvent inputEvent, SelectEvent selectEvent) {
        inputEvent.setSelect(selectEvent);
    }

    public static void assignSource(InputEvent inputEvent, InputSource inputSource) {
        inputEvent.setSource(inputSource);
    }

    public static InputEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void clearBackEvent(InputEvent inputEvent) {
        inputEvent.clearBack();
    }

    public static void clearButtonEvent(InputEvent inputEvent) {
        inputEvent.clearButton();
    }

    public static void clearCaptureEvent(InputEvent inputEvent) {
        inputEvent.clearCapture();
    }

    public static void clearDragEvent(InputEvent inputEvent) {
        inputEvent.clearDrag();
    }

    public static void clearEventTypeField(InputEvent inputEvent) {
        inputEvent.clearEventType();
    }

    public static void clearNavEvent(InputEvent inputEvent) {
        inputEvent.clearNav();
    }

    public static void clearSelectEvent(InputEvent inputEvent) {
        inputEvent.clearSelect();
    }

    public static void clearSourceField(InputEvent inputEvent) {
        inputEvent.clearSource();
    }

    public static void clearTimestampField(InputEvent inputEvent) {
        inputEvent.clearTimestampMs();
    }

    public static InputEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeBackInto(InputEvent inputEvent, BackEvent backEvent) {
        inputEvent.mergeBack(backEvent);
    }

    public static void mergeButtonInto(InputEvent inputEvent, ButtonEvent buttonEvent) {
        inputEvent.mergeButton(buttonEvent);
    }

    public static void mergeCaptureInto(InputEvent inputEvent, CaptureEvent captureEvent) {
        inputEvent.mergeCapture(captureEvent);
    }

    public static void mergeDragInto(InputEvent inputEvent, DragEvent dragEvent) {
        inputEvent.mergeDrag(dragEvent);
    }

    public static void mergeNavInto(InputEvent inputEvent, NavEvent navEvent) {
        inputEvent.mergeNav(navEvent);
    }

    public static void mergeSelectInto(InputEvent inputEvent, SelectEvent selectEvent) {
        inputEvent.mergeSelect(selectEvent);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0001\u0000\u0001\b\b\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000", new Object[]{"eventType_", "eventTypeCase_", "source_", "timestampMs_", NavEvent.class, SelectEvent.class, BackEvent.class, ButtonEvent.class, CaptureEvent.class, DragEvent.class});
            case 3:
                return new InputEvent();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily create the shared parser with double-checked locking
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (InputEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public BackEvent getBack() {
        return this.eventTypeCase_ == 5 ? (BackEvent)this.eventType_ : BackEvent.getDefaultInstance();
    }

    public ButtonEvent getButton() {
        return this.eventTypeCase_ == 6 ? (ButtonEvent)this.eventType_ : ButtonEvent.getDefaultInstance();
    }

    public CaptureEvent getCapture() {
        return this.eventTypeCase_ == 7 ? (CaptureEvent)this.eventType_ : CaptureEvent.getDefaultInstance();
    }

    public DragEvent getDrag() {
        return this.eventTypeCase_ == 8 ? (DragEvent)this.eventType_ : DragEvent.getDefaultInstance();
    }

    public EventTypeCase getEventTypeCase() {
        return EventTypeCase.forNumber(this.eventTypeCase_);
    }

    public NavEvent getNav() {
        return this.eventTypeCase_ == 3 ? (NavEvent)this.eventType_ : NavEvent.getDefaultInstance();
    }

    public SelectEvent getSelect() {
        return this.eventTypeCase_ == 4 ? (SelectEvent)this.eventType_ : SelectEvent.getDefaultInstance();
    }

    public InputSource getSource() {
        InputSource inputSource = InputSource.forNumber(this.source_);
        if(inputSource == null) {
            inputSource = InputSource.UNRECOGNIZED;
        }

        return inputSource;
    }

    public int getSourceValue() {
        return this.source_;
    }

    public long getTimestampMs() {
        return this.timestampMs_;
    }

    public boolean hasBack() {
        boolean flag;
        if(this.eventTypeCase_ == 5) {
            flag = true;
        }
        else {
            flag = false;
        }

        return flag;
    }

    public boolean hasButton() {
        boolean flag;
        if(this.eventTypeCase_ == 6) {
            flag = true;
        }
        else {
            flag = false;
        }

        return flag;
    }

    public boolean hasCapture() {
        boolean flag;
        if(this.eventTypeCase_ == 7) {
            flag = true;
        }
        else {
            flag = false;
        }

        return flag;
    }

    public boolean hasDrag() {
        boolean flag;
        if(this.eventTypeCase_ == 8) {
            flag = true;
        }
        else {
            flag = false;
        }

        return flag;
    }

    public boolean hasNav() {
        boolean flag;
        if(this.eventTypeCase_ == 3) {
            flag = true;
        }
        else {
            flag = false;
        }

        return flag;
    }

    public boolean hasSelect() {
        boolean flag;
        if(this.eventTypeCase_ == 4) {
            flag = true;
        }
        else {
            flag = false;
        }

        return flag;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InputEvent, Builder> implements InputEventOrBuilder {
        public Builder(int i) {
            this();
        }

        public Builder setBack(BackEvent backEvent) {
            this.copyOnWrite();
            InputEvent.assignBackEvent((InputEvent)this.instance, backEvent);
            return this;
        }

        public Builder setButton(ButtonEvent buttonEvent) {
            this.copyOnWrite();
            InputEvent.assignButtonEvent((InputEvent)this.instance, buttonEvent);
            return this;
        }

        public Builder setCapture(CaptureEvent captureEvent) {
            this.copyOnWrite();
            InputEvent.assignCaptureEvent((InputEvent)this.instance, captureEvent);
            return this;
        }

        public Builder setDrag(DragEvent dragEvent) {
            this.copyOnWrite();
            InputEvent.assignDragEvent((InputEvent)this.instance, dragEvent);
            return this;
        }

        public Builder setNav(NavEvent navEvent) {
            this.copyOnWrite();
            InputEvent.assignNavEvent((InputEvent)this.instance, navEvent);
            return this;
        }

        public Builder setSelect(SelectEvent selectEvent) {
            this.copyOnWrite();
            InputEvent.assignSelectEvent((InputEvent)this.instance, selectEvent);
            return this;
        }

        private Builder() {
            super(InputEvent.defaultInstance());
        }

        public Builder setBack(BackEvent.Builder builder) {
            this.copyOnWrite();
            InputEvent.assignBackEvent((InputEvent)this.instance, (BackEvent)builder.build());
            return this;
        }

        public Builder setButton(ButtonEvent.Builder builder) {
            this.copyOnWrite();
            InputEvent.assignButtonEvent((InputEvent)this.instance, (ButtonEvent)builder.build());
            return this;
        }

        public Builder setCapture(CaptureEvent.Builder builder) {
            this.copyOnWrite();
            InputEvent.assignCaptureEvent((InputEvent)this.instance, (CaptureEvent)builder.build());
            return this;
        }

        public Builder setDrag(DragEvent.Builder builder) {
            this.copyOnWrite();
            InputEvent.assignDragEvent((InputEvent)this.instance, (DragEvent)builder.build());
            return this;
        }

        public Builder setNav(NavEvent.Builder builder) {
            this.copyOnWrite();
            InputEvent.assignNavEvent((InputEvent)this.instance, (NavEvent)builder.build());
            return this;
        }

        public Builder setSelect(SelectEvent.Builder builder) {
            this.copyOnWrite();
            InputEvent.assignSelectEvent((InputEvent)this.instance, (SelectEvent)builder.build());
            return this;
        }

        public Builder clearBack() {
            this.copyOnWrite();
            InputEvent.clearBackEvent((InputEvent)this.instance);
            return this;
        }

        public Builder clearButton() {
            this.copyOnWrite();
            InputEvent.clearButtonEvent((InputEvent)this.instance);
            return this;
        }

        public Builder clearCapture() {
            this.copyOnWrite();
            InputEvent.clearCaptureEvent((InputEvent)this.instance);
            return this;
        }

        public Builder clearDrag() {
            this.copyOnWrite();
            InputEvent.clearDragEvent((InputEvent)this.instance);
            return this;
        }

        public Builder clearEventType() {
            this.copyOnWrite();
            InputEvent.clearEventTypeField((InputEvent)this.instance);
            return this;
        }

        public Builder clearNav() {
            this.copyOnWrite();
            InputEvent.clearNavEvent((InputEvent)this.instance);
            return this;
        }

        public Builder clearSelect() {
            this.copyOnWrite();
            InputEvent.clearSelectEvent((InputEvent)this.instance);
            return this;
        }

        public Builder clearSource() {
            this.copyOnWrite();
            InputEvent.clearSourceField((InputEvent)this.instance);
            return this;
        }

        public Builder clearTimestampMs() {
            this.copyOnWrite();
            InputEvent.clearTimestampField((InputEvent)this.instance);
            return this;
        }

        public BackEvent getBack() {
            return ((InputEvent)this.instance).getBack();
        }

        public ButtonEvent getButton() {
            return ((InputEvent)this.instance).getButton();
        }

        public CaptureEvent getCapture() {
            return ((InputEvent)this.instance).getCapture();
        }

        public DragEvent getDrag() {
            return ((InputEvent)this.instance).getDrag();
        }

        public EventTypeCase getEventTypeCase() {
            return ((InputEvent)this.instance).getEventTypeCase();
        }

        public NavEvent getNav() {
            return ((InputEvent)this.instance).getNav();
        }

        public SelectEvent getSelect() {
            return ((InputEvent)this.instance).getSelect();
        }

        public InputSource getSource() {
            return ((InputEvent)this.instance).getSource();
        }

        public int getSourceValue() {
            return ((InputEvent)this.instance).getSourceValue();
        }

        public long getTimestampMs() {
            return ((InputEvent)this.instance).getTimestampMs();
        }

        public boolean hasBack() {
            return ((InputEvent)this.instance).hasBack();
        }

        public boolean hasButton() {
            return ((InputEvent)this.instance).hasButton();
        }

        public boolean hasCapture() {
            return ((InputEvent)this.instance).hasCapture();
        }

        public boolean hasDrag() {
            return ((InputEvent)this.instance).hasDrag();
        }

        public boolean hasNav() {
            return ((InputEvent)this.instance).hasNav();
        }

        public boolean hasSelect() {
            return ((InputEvent)this.instance).hasSelect();
        }

        public Builder mergeBack(BackEvent backEvent) {
            this.copyOnWrite();
            InputEvent.mergeBackInto((InputEvent)this.instance, backEvent);
            return this;
        }

        public Builder mergeButton(ButtonEvent buttonEvent) {
            this.copyOnWrite();
            InputEvent.mergeButtonInto((InputEvent)this.instance, buttonEvent);
            return this;
        }

        public Builder mergeCapture(CaptureEvent captureEvent) {
            this.copyOnWrite();
            InputEvent.mergeCaptureInto((InputEvent)this.instance, captureEvent);
            return this;
        }

        public Builder mergeDrag(DragEvent dragEvent) {
            this.copyOnWrite();
            InputEvent.mergeDragInto((InputEvent)this.instance, dragEvent);
            return this;
        }

        public Builder mergeNav(NavEvent navEvent) {
            this.copyOnWrite();
            InputEvent.mergeNavInto((InputEvent)this.instance, navEvent);
            return this;
        }

        public Builder mergeSelect(SelectEvent selectEvent) {
            this.copyOnWrite();
            InputEvent.mergeSelectInto((InputEvent)this.instance, selectEvent);
            return this;
        }

        public Builder setSource(InputSource inputSource) {
            this.copyOnWrite();
            InputEvent.assignSource((InputEvent)this.instance, inputSource);
            return this;
        }

        public Builder setSourceValue(int sourceValue) {
            this.copyOnWrite();
            InputEvent.applySourceValue(sourceValue, (InputEvent)this.instance);
            return this;
        }

        public Builder setTimestampMs(long timestampMs) {
            this.copyOnWrite();
            InputEvent.applyTimestampMs((InputEvent)this.instance, timestampMs);
            return this;
        }
    }

}
