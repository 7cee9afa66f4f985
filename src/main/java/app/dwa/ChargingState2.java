package app.dwa;

public enum ChargingState2 implements com.google.protobuf.J_2 {
    CHARGING_STATE_UNKNOWN(0),
    CHARGING_STATE_CHARGING(1),
    CHARGING_STATE_NOT_CHARGING(2),
    /**
     * -1 is never stored: DeviceState.setChargingState throws for UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);

    public final int number;

    ChargingState2(int value) {
        this.number = value;
    }
}
