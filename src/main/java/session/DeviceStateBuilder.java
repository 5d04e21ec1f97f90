package session;

import com.google.protobuf.MessageLiteOrBuilder;

public final  class DeviceStateBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
                DeviceState, DeviceStateBuilder> implements
        MessageLiteOrBuilder {

    /**
     * The cast means any message other than a DeviceState throws ClassCastException.
     */
    public DeviceStateBuilder(com.google.protobuf.GeneratedMessageLite m) {
        super((DeviceState) m);

    }

    /**
     * @param value The battery level to set.
     */
    public final DeviceStateBuilder setBatteryLevel(int value) {
        // copyOnWrite runs before every write so that messages already built from this builder
        // stay unchanged.
        copyOnWrite();
        DeviceState.setBatteryLevel(instance, value);
        return this;
    }
    /**
     * @param value The chargingState to set.
     */
    public final DeviceStateBuilder setChargingState(ChargingState2 value) {
        // Passing UNRECOGNIZED throws IllegalArgumentException; only the enum's number is stored.
        copyOnWrite();
        DeviceState.setChargingState(instance, value);
        return this;
    }



    /**
     * @param value The donState to set.
     */
    public final DeviceStateBuilder setDonState(DonState2 value) {
        copyOnWrite();
        DeviceState.setDonState(instance, value);
        return this;
    }


    /**
     * @param value The hingeState to set.
     */
    public final DeviceStateBuilder setHingeState(HingeState2 value) {
        copyOnWrite();
        DeviceState.setHingeState(instance, value);
        return this;
    }


    /**
     * @param value The thermalLevel to set.
     */
    public final DeviceStateBuilder setThermalLevel(ThermalLevel2 value) {
        copyOnWrite();
        DeviceState.setThermalLevel(instance, value);
        return this;
    }

}
