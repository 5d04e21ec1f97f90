/*
 * Charging states with the int that DeviceState stores for each.
 */
package session;

public enum ChargingState2 implements com.google.protobuf.Internal.EnumLite {
    CHARGING_STATE_UNKNOWN(0),
    CHARGING_STATE_CHARGING(1),
    CHARGING_STATE_NOT_CHARGING(2),
    /**
     * Stored ints other than 0–2 map here, and the DeviceState setter rejects this value.
     */
    UNRECOGNIZED(-1);
    public final int number;

    ChargingState2(int value) {
        this.number = value;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
