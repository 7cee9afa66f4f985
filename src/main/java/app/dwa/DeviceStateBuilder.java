/*
 * Edits a DeviceState through the protobuf-lite builder. Each setter first calls copyOnWrite, then
 * hands the wrapped instance to the matching static setter on DeviceState. Each getter reads that
 * same instance back. The builder starts from the default instance that DeviceState.dynamicMethod
 * passes in.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceStateBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setBatteryLevel(int batteryLevel) {
        // copyOnWrite has to come before the write so the builder holds its own copy before a
        // field changes; without it, a message already returned by build() could be altered.
        copyOnWrite();
        DeviceState.setBatteryLevel((DeviceState) this.instance, batteryLevel);
    }

    public final void setChargingState(ChargingState2 chargingState2) {
        copyOnWrite();
        // Passing UNRECOGNIZED makes DeviceState.setChargingState throw IllegalArgumentException
        // before any field is written, and the other enum setters below behave the same way.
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

    // The getters let Kotlin set the fields as properties (builder.batteryLevel = ...).
    public final int getBatteryLevel() {
        return ((DeviceState) this.instance).getBatteryLevel();
    }

    public final ChargingState2 getChargingState() {
        // Getters skip copyOnWrite because they only read; a stored number with no matching
        // constant comes back as UNRECOGNIZED.
        return ((DeviceState) this.instance).getChargingState();
    }

    public final DonState2 getDonState() {
        return ((DeviceState) this.instance).getDonState();
    }

    public final HingeState2 getHingeState() {
        return ((DeviceState) this.instance).getHingeState();
    }

    public final ThermalLevel2 getThermalLevel() {
        return ((DeviceState) this.instance).getThermalLevel();
    }

    public DeviceStateBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
