package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class DeviceState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int BATTERY_LEVEL_FIELD_NUMBER = 1;
    public static final int CHARGING_STATE_FIELD_NUMBER = 4;
    public static final int DON_STATE_FIELD_NUMBER = 2;
    public static final int HINGE_STATE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int THERMAL_LEVEL_FIELD_NUMBER = 5;
    private int batteryLevel_;
    private int chargingState_;
    private int donState_;
    private int hingeState_;
    private int thermalLevel_;
    private static final DeviceState DEFAULT_INSTANCE = new DeviceState();

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceState.class, DEFAULT_INSTANCE);
    }

    public static void setBatteryLevel(DeviceState deviceState, int value) {
        deviceState.batteryLevel_ = value;
    }

    public static void setChargingState(DeviceState deviceState, ChargingState2 value) {
        if (value == ChargingState2.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        deviceState.chargingState_ = value.number;
    }

    public static void setDonState(DeviceState deviceState, DonState2 value) {
        if (value == DonState2.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        deviceState.donState_ = value.number;
    }

    public static void setHingeState(DeviceState deviceState, HingeState2 value) {
        if (value == HingeState2.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        deviceState.hingeState_ = value.number;
    }

    public static void setThermalLevel(DeviceState deviceState, ThermalLevel2 value) {
        if (value == ThermalLevel2.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        deviceState.thermalLevel_ = value.number;
    }

    public static DeviceState defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceStateBuilder newDeviceStateBuilder() {
        return (DeviceStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (DeviceStateSwitchMap.SWITCH_MAP[method.ordinal()]) {
            case 1:
                return new DeviceState();
            case 2:
                return new DeviceStateBuilder(DEFAULT_INSTANCE);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u000b\u0002\f\u0003\f\u0004\f\u0005\f", new Object[]{"batteryLevel_", "donState_", "hingeState_", "chargingState_", "thermalLevel_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getBatteryLevel() {
        return this.batteryLevel_;
    }

    public final ChargingState2 getChargingState() {
        ChargingState2 chargingState2;
        int value = this.chargingState_;
        if (value == 0) {
            chargingState2 = ChargingState2.CHARGING_STATE_UNKNOWN;
        } else if (value == 1) {
            chargingState2 = ChargingState2.CHARGING_STATE_CHARGING;
        } else {
            chargingState2 = value != 2 ? null : ChargingState2.CHARGING_STATE_NOT_CHARGING;
        }
        return chargingState2 == null ? ChargingState2.UNRECOGNIZED : chargingState2;
    }

    public final DonState2 getDonState() {
        DonState2 donState2;
        int value = this.donState_;
        if (value == 0) {
            donState2 = DonState2.DON_STATE_UNKNOWN;
        } else if (value == 1) {
            donState2 = DonState2.DON_STATE_DOFFED;
        } else {
            donState2 = value != 2 ? null : DonState2.DON_STATE_DONNED;
        }
        return donState2 == null ? DonState2.UNRECOGNIZED : donState2;
    }

    public final HingeState2 getHingeState() {
        HingeState2 hingeState2;
        int value = this.hingeState_;
        if (value == 0) {
            hingeState2 = HingeState2.HINGE_STATE_UNKNOWN;
        } else if (value == 1) {
            hingeState2 = HingeState2.HINGE_STATE_CLOSED;
        } else {
            hingeState2 = value != 2 ? null : HingeState2.HINGE_STATE_OPEN;
        }
        return hingeState2 == null ? HingeState2.UNRECOGNIZED : hingeState2;
    }

    public final ThermalLevel2 getThermalLevel() {
        ThermalLevel2 thermalLevel2;
        switch (this.thermalLevel_) {
            case 0:
                thermalLevel2 = ThermalLevel2.THERMAL_LEVEL_UNKNOWN;
                break;
            case 1:
                thermalLevel2 = ThermalLevel2.THERMAL_LEVEL_NONE;
                break;
            case 2:
                thermalLevel2 = ThermalLevel2.THERMAL_LEVEL_LIGHT;
                break;
            case 3:
                thermalLevel2 = ThermalLevel2.THERMAL_LEVEL_MODERATE;
                break;
            case 4:
                thermalLevel2 = ThermalLevel2.THERMAL_LEVEL_SEVERE;
                break;
            case 5:
                thermalLevel2 = ThermalLevel2.THERMAL_LEVEL_CRITICAL;
                break;
            case 6:
                thermalLevel2 = ThermalLevel2.THERMAL_LEVEL_EMERGENCY;
                break;
            case 7:
                thermalLevel2 = ThermalLevel2.THERMAL_LEVEL_SHUTDOWN;
                break;
            default:
                thermalLevel2 = null;
                break;
        }
        return thermalLevel2 == null ? ThermalLevel2.UNRECOGNIZED : thermalLevel2;
    }
}
