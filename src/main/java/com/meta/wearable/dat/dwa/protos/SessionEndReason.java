/*
 * Maps the wire numbers 0 to 5 to session-end reasons and back. forNumber is the one lookup, used
 * by both the value map given to protobuf-lite and the range verifier. UNRECOGNIZED stands for a
 * number outside that set: forNumber returns null rather than UNRECOGNIZED, and getNumber throws
 * instead of reporting -1 for it.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum SessionEndReason implements Internal.EnumLite {
    SESSION_END_REASON_UNKNOWN(0),
    SESSION_END_REASON_PEAK_POWER_CRITICAL(1),
    SESSION_END_REASON_THERMAL_CRITICAL(2),
    SESSION_END_REASON_THERMAL_EMERGENCY(3),
    SESSION_END_REASON_THERMAL_SHUTDOWN(4),
    SESSION_END_REASON_BATTERY_LOW(5),
    /**
     * The -1 here only gives the constructor a value, because no lookup in this enum ever returns
     * UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);

    /**
     * These _VALUE constants repeat the numbers passed to the constructors above and must be kept
     * equal to them by hand.
     */
    public static final int SESSION_END_REASON_BATTERY_LOW_VALUE = 5;
    public static final int SESSION_END_REASON_PEAK_POWER_CRITICAL_VALUE = 1;
    public static final int SESSION_END_REASON_THERMAL_CRITICAL_VALUE = 2;
    public static final int SESSION_END_REASON_THERMAL_EMERGENCY_VALUE = 3;
    public static final int SESSION_END_REASON_THERMAL_SHUTDOWN_VALUE = 4;
    public static final int SESSION_END_REASON_UNKNOWN_VALUE = 0;
    /**
     * Adapter that lets generic protobuf-lite code turn a number into this enum; unmapped numbers
     * come back as null, just as they do from forNumber.
     */
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public SessionEndReason findValueByNumber(int i) {
            return SessionEndReason.forNumber(i);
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
     * Gives the same result as forNumber under the older int-taking name; it is marked deprecated.
     */
    @Deprecated
    public static SessionEndReason valueOf(int value) {
        return forNumber(value);
    }

    SessionEndReason(int value) {
        this.value = value;
    }

    /**
     * Checks 0 to 4 in turn, then treats 5 as the last valid case. For example, 5 returns
     * BATTERY_LOW, while 6 or -1 fail the value != 5 test and return null. A new reason needs its
     * own check placed before that test.
     */
    public static SessionEndReason forNumber(int value) {
        if (value == 0) {
            return SESSION_END_REASON_UNKNOWN;
        }
        if (value == 1) {
            return SESSION_END_REASON_PEAK_POWER_CRITICAL;
        }
        if (value == 2) {
            return SESSION_END_REASON_THERMAL_CRITICAL;
        }
        if (value == 3) {
            return SESSION_END_REASON_THERMAL_EMERGENCY;
        }
        if (value == 4) {
            return SESSION_END_REASON_THERMAL_SHUTDOWN;
        }
        if (value != 5) {
            return null;
        }
        return SESSION_END_REASON_BATTERY_LOW;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return SessionEndReasonVerifier.INSTANCE;
    }

    public static final class SessionEndReasonVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new SessionEndReasonVerifier();

        private SessionEndReasonVerifier() {
        }

        @Override
        public final boolean isInRange(int number) {
            return SessionEndReason.forNumber(number) != null;
        }
    }
}
