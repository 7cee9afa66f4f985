/*
 * Maps the wire numbers 0 to 4 to signal-quality constants and back. Protobuf-lite gets a
 * number-to-constant map and a range verifier, and both defer to forNumber. Unmapped numbers give
 * null, not UNRECOGNIZED, and asking UNRECOGNIZED for its number throws.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum SignalQuality implements Internal.EnumLite {
    SIGNAL_QUALITY_UNKNOWN(0),
    SIGNAL_QUALITY_EXCELLENT(1),
    SIGNAL_QUALITY_GOOD(2),
    SIGNAL_QUALITY_FAIR(3),
    SIGNAL_QUALITY_POOR(4),
    UNRECOGNIZED(-1);

    public static final int SIGNAL_QUALITY_EXCELLENT_VALUE = 1;
    public static final int SIGNAL_QUALITY_FAIR_VALUE = 3;
    public static final int SIGNAL_QUALITY_GOOD_VALUE = 2;
    public static final int SIGNAL_QUALITY_POOR_VALUE = 4;
    public static final int SIGNAL_QUALITY_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public SignalQuality findValueByNumber(int i) {
            return SignalQuality.forNumber(i);
        }
    };
    /**
     * The wire number; it matches the _VALUE constant of the same name for every constant except
     * UNRECOGNIZED, which has none.
     */
    private final int value;

    /**
     * The guard stops -1 from being reported as if it were a real wire number.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static SignalQuality valueOf(int value) {
        return forNumber(value);
    }

    SignalQuality(int value) {
        this.value = value;
    }

    /**
     * Only 0 to 4 map to a constant. For example, 4 passes the first four checks and returns POOR,
     * while 5 fails value != 4 and returns null; callers must handle that null.
     */
    public static SignalQuality forNumber(int value) {
        if (value == 0) {
            return SIGNAL_QUALITY_UNKNOWN;
        }
        if (value == 1) {
            return SIGNAL_QUALITY_EXCELLENT;
        }
        if (value == 2) {
            return SIGNAL_QUALITY_GOOD;
        }
        if (value == 3) {
            return SIGNAL_QUALITY_FAIR;
        }
        if (value != 4) {
            return null;
        }
        return SIGNAL_QUALITY_POOR;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return SignalQualityVerifier.INSTANCE;
    }

    public static final class SignalQualityVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new SignalQualityVerifier();

        private SignalQualityVerifier() {
        }

        @Override
        public final boolean isInRange(int number) {
            // Returns true for exactly the numbers that forNumber maps, 0 to 4, so the verifier
            // and the lookup cannot disagree.
            return SignalQuality.forNumber(number) != null;
        }
    }
}
