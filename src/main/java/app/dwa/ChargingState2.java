/*
 * Lists the charging states as protobuf enum numbers 0 to 2; UNRECOGNIZED (-1) is what
 * DeviceState.getChargingState returns for any other stored number.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum ChargingState2 implements Internal.EnumLite {
    CHARGING_STATE_UNKNOWN(0),
    CHARGING_STATE_CHARGING(1),
    CHARGING_STATE_NOT_CHARGING(2),
    UNRECOGNIZED(-1);

    public final int number;

    ChargingState2(int value) {
        this.number = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
