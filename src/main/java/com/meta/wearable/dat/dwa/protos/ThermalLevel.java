/*
 * Maps the wire numbers 0 to 7 to thermal levels and back. The number-to-constant map and the
 * range verifier given to protobuf-lite both call forNumber, so changing the set of levels means
 * editing that switch, the constants and the _VALUE fields together. UNRECOGNIZED is never
 * produced by a lookup, and asking it for its number throws.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum ThermalLevel implements Internal.EnumLite {
    THERMAL_LEVEL_UNKNOWN(0),
    THERMAL_LEVEL_NONE(1),
    THERMAL_LEVEL_LIGHT(2),
    THERMAL_LEVEL_MODERATE(3),
    THERMAL_LEVEL_SEVERE(4),
    THERMAL_LEVEL_CRITICAL(5),
    THERMAL_LEVEL_EMERGENCY(6),
    THERMAL_LEVEL_SHUTDOWN(7),
    /**
     * UNRECOGNIZED holds -1 only so that every constant has a constructor value; getNumber refuses
     * to return it.
     */
    UNRECOGNIZED(-1);

    /**
     * The _VALUE constants are listed alphabetically, not by number, but each must equal the
     * number given to the constant of the same name.
     */
    public static final int THERMAL_LEVEL_CRITICAL_VALUE = 5;
    public static final int THERMAL_LEVEL_EMERGENCY_VALUE = 6;
    public static final int THERMAL_LEVEL_LIGHT_VALUE = 2;
    public static final int THERMAL_LEVEL_MODERATE_VALUE = 3;
    public static final int THERMAL_LEVEL_NONE_VALUE = 1;
    public static final int THERMAL_LEVEL_SEVERE_VALUE = 4;
    public static final int THERMAL_LEVEL_SHUTDOWN_VALUE = 7;
    public static final int THERMAL_LEVEL_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public ThermalLevel findValueByNumber(int i) {
            return ThermalLevel.forNumber(i);
        }
    };
    private final int value;

    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Old int-taking name kept as a deprecated alias that returns exactly what forNumber returns.
     */
    @Deprecated
    public static ThermalLevel valueOf(int value) {
        return forNumber(value);
    }

    ThermalLevel(int value) {
        this.value = value;
    }

    /**
     * A switch over 0 to 7. For example, 5 returns CRITICAL, and 8 or -1 reach the default case
     * and return null rather than UNRECOGNIZED.
     */
    public static ThermalLevel forNumber(int value) {
        switch (value) {
            case 0:
                return THERMAL_LEVEL_UNKNOWN;
            case 1:
                return THERMAL_LEVEL_NONE;
            case 2:
                return THERMAL_LEVEL_LIGHT;
            case 3:
                return THERMAL_LEVEL_MODERATE;
            case 4:
                return THERMAL_LEVEL_SEVERE;
            case 5:
                return THERMAL_LEVEL_CRITICAL;
            case 6:
                return THERMAL_LEVEL_EMERGENCY;
            case 7:
                return THERMAL_LEVEL_SHUTDOWN;
            default:
                return null;
        }
    }

    /**
     * Hands out the shared anonymous map, so number lookups from protobuf-lite follow the same
     * rules as forNumber.
     */
    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ThermalLevelVerifier.INSTANCE;
    }

    public static final class ThermalLevelVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ThermalLevelVerifier();

        private ThermalLevelVerifier() {
        }

        @Override
        public final boolean isInRange(int number) {
            // True for 0 to 7 and false otherwise, because it only tests whether forNumber
            // returned null.
            return ThermalLevel.forNumber(number) != null;
        }
    }
}
