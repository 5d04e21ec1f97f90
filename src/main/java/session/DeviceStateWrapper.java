package session;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class DeviceStateWrapper extends
        com.google.protobuf.GeneratedMessageLite<
                DeviceStateWrapper, DeviceStateWrapperBuilder> implements
        MessageLiteOrBuilder {
    private DeviceStateWrapper() {
    }



    public static final int DEVICE_STATE_FIELD_NUMBER = 1;
    private DeviceState deviceState_;

    public static void setDeviceState(DeviceStateWrapper instance, DeviceState value) {
        instance.getClass();
        value.getClass();
        instance.deviceState_ = value;
    }

    /**
     * @return The device state, or the default instance when none is set.
     */
    public final DeviceState getDeviceState() {
        DeviceState deviceState = this.deviceState_;
        return deviceState == null ? DeviceState.getDefaultInstance() : deviceState;
    }
 

    public static DeviceStateWrapperBuilder newBuilder() {
        return (DeviceStateWrapperBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceStateWrapper parseFromBuffer(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    @Override public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.
                    MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceStateWrapper();
            case NEW_BUILDER:
                return new DeviceStateWrapperBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000"
                                + "\u0000\u0001\t", new Object[] {
                                "deviceState_",
                        });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<DeviceStateWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceStateWrapper.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default: break;
        }
        throw new UnsupportedOperationException();
    }



    private volatile static Parser<DeviceStateWrapper> PARSER;

    private static final DeviceStateWrapper DEFAULT_INSTANCE;

    static {
        DeviceStateWrapper defaultInstance = new DeviceStateWrapper();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DeviceStateWrapper.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
