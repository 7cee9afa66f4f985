/*
 * Grades thermal level from 0 to 7, with UNRECOGNIZED as -1; DeviceState.getThermalLevel decodes a
 * stored 4 as THERMAL_LEVEL_SEVERE and a stored 9 as UNRECOGNIZED.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum ThermalLevel2 implements Internal.EnumLite {
    THERMAL_LEVEL_UNKNOWN(0),
    THERMAL_LEVEL_NONE(1),
    THERMAL_LEVEL_LIGHT(2),
    THERMAL_LEVEL_MODERATE(3),
    THERMAL_LEVEL_SEVERE(4),
    THERMAL_LEVEL_CRITICAL(5),
    THERMAL_LEVEL_EMERGENCY(6),
    THERMAL_LEVEL_SHUTDOWN(7),
    UNRECOGNIZED(-1);

    public final int number;

    ThermalLevel2(int value) {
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
