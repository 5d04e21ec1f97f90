/*
 * Sets the one nested DeviceState field of a DeviceStateWrapper, and each setter call goes through
 * copyOnWrite first.
 */
package session;

import com.google.protobuf.MessageLiteOrBuilder;

public final  class DeviceStateWrapperBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                DeviceStateWrapper, DeviceStateWrapperBuilder> implements
        MessageLiteOrBuilder {

    public DeviceStateWrapperBuilder(com.google.protobuf.GeneratedMessageLite m) {
        super((DeviceStateWrapper) m);

    }





    public final DeviceStateWrapperBuilder setDeviceState(DeviceState value) {
        copyOnWrite();
        // A null value throws NullPointerException from getClass() in the static setter.
        DeviceStateWrapper.setDeviceState(instance, value);
        return this;
    }
}
