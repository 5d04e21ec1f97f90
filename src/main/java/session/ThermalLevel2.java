/*
 * Thermal levels numbered 0 through 7 as DeviceState stores them; getThermalLevel maps any other
 * stored int to UNRECOGNIZED.
 */
package session;

public enum ThermalLevel2 implements com.google.protobuf.Internal.EnumLite {


    THERMAL_LEVEL_UNKNOWN(0),
    THERMAL_LEVEL_NONE(1),
    THERMAL_LEVEL_LIGHT(2),
    THERMAL_LEVEL_MODERATE(3),
    THERMAL_LEVEL_SEVERE(4),
    THERMAL_LEVEL_CRITICAL(5),
    THERMAL_LEVEL_EMERGENCY(6),
    THERMAL_LEVEL_SHUTDOWN(7),
    /**
     * Number -1; setThermalLevel refuses it with IllegalArgumentException.
     */
    UNRECOGNIZED(-1);
    public final int number;

    ThermalLevel2(int value) {
        this.number = value;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
