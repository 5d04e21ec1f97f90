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
    public final void setBatteryLevel(int value) {
        // copyOnWrite runs before every write so that messages already built from this builder
        // stay unchanged.
        copyOnWrite();
        DeviceState.setBatteryLevel(instance, value);
    }
    /**
     * @param value The chargingState to set.
     */
    public final void setChargingState(ChargingState2 value) {
        // Passing UNRECOGNIZED throws IllegalArgumentException; only the enum's number is stored.
        copyOnWrite();
        DeviceState.setChargingState(instance, value);
    }



    /**
     * @param value The donState to set.
     */
    public final void setDonState(DonState2 value) {
        copyOnWrite();
        DeviceState.setDonState(instance, value);
    }


    /**
     * @param value The hingeState to set.
     */
    public final void setHingeState(HingeState2 value) {
        copyOnWrite();
        DeviceState.setHingeState(instance, value);
    }


    /**
     * @param value The thermalLevel to set.
     */
    public final void setThermalLevel(ThermalLevel2 value) {
        copyOnWrite();
        DeviceState.setThermalLevel(instance, value);
    }

}
