package session;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceState extends
        com.google.protobuf.GeneratedMessageLite<
                DeviceState, DeviceStateBuilder> implements
        MessageLiteOrBuilder {
    private DeviceState() {
    }

    public static final int BATTERY_LEVEL_FIELD_NUMBER = 1;
    private int batteryLevel_;
    /**
     * @return The batteryLevel.
     */
    public final int getBatteryLevel() {
        return batteryLevel_;
    }
 
    /**
     * @param value The batteryLevel to set.
     */
    public static void setBatteryLevel(DeviceState instance, int value) {

        instance.batteryLevel_ = value;
    }

    public static final int DON_STATE_FIELD_NUMBER = 2;
    private int donState_;
 
    /**
     * @return The donState.
     */
    public final DonState2 getDonState() {
        DonState2 result;
        switch (donState_) {
            case 0:
                result = DonState2.DON_STATE_UNKNOWN;
                break;
            case 1:
                result = DonState2.DON_STATE_DOFFED;
                break;
            case 2:
                result = DonState2.DON_STATE_DONNED;
                break;
            default: result = null;
        }
        return result == null ? DonState2.UNRECOGNIZED : result;
    }


    public static void setDonState(DeviceState instance, DonState2 value) {
        instance.getClass();
        if ((value) == DonState2.UNRECOGNIZED) {
            value.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        instance.donState_ = value.number;
    }

    public static final int HINGE_STATE_FIELD_NUMBER = 3;
    private int hingeState_;
  
    /**
     * @return The hingeState.
     */
    public final HingeState2 getHingeState() {
        HingeState2 result;
        switch (hingeState_) {
            case 0:
                result = HingeState2.HINGE_STATE_UNKNOWN;
                break;
            case 1:
                result = HingeState2.HINGE_STATE_CLOSED;
                break;
            case 2:
                result = HingeState2.HINGE_STATE_OPEN;
                break;
            default: result = null;
        }
        return result == null ? HingeState2.UNRECOGNIZED : result;
    }
    public static void setHingeState(DeviceState instance, HingeState2 value) {
        instance.getClass();
        if ((value) == HingeState2.UNRECOGNIZED) {
            value.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        instance.hingeState_ = value.number;
    }

    public static final int CHARGING_STATE_FIELD_NUMBER = 4;
    private int chargingState_;
 
    /**
     * @return The chargingState.
     */
    public final ChargingState2 getChargingState() {
        ChargingState2 result;
        switch (chargingState_) {
            case 0:
                result = ChargingState2.CHARGING_STATE_UNKNOWN;
                break;
            case 1:
                result = ChargingState2.CHARGING_STATE_CHARGING;
                break;
            case 2:
                result = ChargingState2.CHARGING_STATE_NOT_CHARGING;
                break;
            default: result = null;
        }
        return result == null ? ChargingState2.UNRECOGNIZED : result;
    }


    public static void setChargingState(DeviceState instance, ChargingState2 value) {
        instance.getClass();
        if ((value) == ChargingState2.UNRECOGNIZED) {
            value.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        instance.chargingState_ = value.number;
    }

    public static final int THERMAL_LEVEL_FIELD_NUMBER = 5;
    private int thermalLevel_;
 
    /**
     * @return The thermalLevel.
     */
    public final ThermalLevel2 getThermalLevel() {
        ThermalLevel2 result;
        switch (thermalLevel_) {
            case 0:
                result = ThermalLevel2.THERMAL_LEVEL_UNKNOWN;
                break;
            case 1:
                result = ThermalLevel2.THERMAL_LEVEL_NONE;
                break;
            case 2:
                result = ThermalLevel2.THERMAL_LEVEL_LIGHT;
                break;
            case 3:
                result = ThermalLevel2.THERMAL_LEVEL_MODERATE;
                break;
            case 4:
                result = ThermalLevel2.THERMAL_LEVEL_SEVERE;
                break;
            case 5:
                result = ThermalLevel2.THERMAL_LEVEL_CRITICAL;
                break;
            case 6:
                result = ThermalLevel2.THERMAL_LEVEL_EMERGENCY;
                break;
            case 7:
                result = ThermalLevel2.THERMAL_LEVEL_SHUTDOWN;
                break;
            default: result = null;
        }
        return result == null ? ThermalLevel2.UNRECOGNIZED : result;
    }



    public static void setThermalLevel(DeviceState instance, ThermalLevel2 value) {
        instance.getClass();
        if ((value) == ThermalLevel2.UNRECOGNIZED) {
            value.getClass();
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        instance.thermalLevel_ = value.number;
    }

    public static DeviceState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }




    public static DeviceStateBuilder newBuilder() {
        return (DeviceStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override public final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.
                    MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceState();
            case NEW_BUILDER:
                return new DeviceStateBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000"
                                + "\u0000\u0001\u000b\u0002\f\u0003\f\u0004\f\u0005\f", new Object[] {
                                "batteryLevel_",
                                "donState_",
                                "hingeState_",
                                "chargingState_",
                                "thermalLevel_",
                        });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<DeviceState> parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceState.class) {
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

    private volatile static Parser<DeviceState> PARSER;
    private static final DeviceState DEFAULT_INSTANCE;

    static {
        DeviceState defaultInstance = new DeviceState();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                DeviceState.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
