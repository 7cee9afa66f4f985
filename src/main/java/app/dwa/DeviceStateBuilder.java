package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Any int is stored unchanged; no range check applies.
     */
    public final void setBatteryLevel(int batteryLevel) {
        copyOnWrite();
        DeviceState.setBatteryLevel((DeviceState) this.instance, batteryLevel);
    }

    /**
     * The enum setters throw IllegalArgumentException for UNRECOGNIZED and NullPointerException
     * for null, in both cases before the field changes.
     */
    public final void setChargingState(ChargingState2 chargingState2) {
        copyOnWrite();
        DeviceState.setChargingState((DeviceState) this.instance, chargingState2);
    }

    public final void setDonState(DonState2 donState2) {
        copyOnWrite();
        DeviceState.setDonState((DeviceState) this.instance, donState2);
    }

    public final void setHingeState(HingeState2 hingeState2) {
        copyOnWrite();
        DeviceState.setHingeState((DeviceState) this.instance, hingeState2);
    }

    public final void setThermalLevel(ThermalLevel2 thermalLevel2) {
        copyOnWrite();
        DeviceState.setThermalLevel((DeviceState) this.instance, thermalLevel2);
    }

    public DeviceStateBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
