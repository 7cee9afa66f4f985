/*
 * Maps the wire integers of a protobuf enum for capture failures to constants and back. forNumber
 * turns 0, 1 and 2 into constants and any other number into null; the value map and the verifier
 * both go through it, so a parser treats every other number as out of range. UNRECOGNIZED covers
 * such numbers and has no number of its own.
 */
package com.meta.wearable.dat.dwa.capability.capture.internal.protos;

import com.google.protobuf.Internal;

public enum CaptureErrorCode implements Internal.EnumLite {
    CAPTURE_ERROR_CODE_UNKNOWN(0),
    CAPTURE_ERROR_CODE_FAILED(1),
    CAPTURE_ERROR_CODE_BUSY(2),
    UNRECOGNIZED(-1);
    
    public static final int CAPTURE_ERROR_CODE_BUSY_VALUE = 2;
    public static final int CAPTURE_ERROR_CODE_FAILED_VALUE = 1;
    public static final int CAPTURE_ERROR_CODE_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public CaptureErrorCode findValueByNumber(int n) {
            return CaptureErrorCode.forNumber(n);
        }
    };
    private final int value;

    public static final class CaptureErrorCodeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new CaptureErrorCodeVerifier();

        private CaptureErrorCodeVerifier() {
        }

        @Override
        public boolean isInRange(int i) {
            return CaptureErrorCode.forNumber(i) != null;
        }
    }

    @Deprecated
    public static CaptureErrorCode valueOf(int value) {
        return forNumber(value);
    }

    CaptureErrorCode(int value) {
        this.value = value;
    }

    /**
     * Example: forNumber(2) gives CAPTURE_ERROR_CODE_BUSY, while forNumber(-1) gives null rather
     * than UNRECOGNIZED, since -1 is not among the accepted wire values.
     */
    public static CaptureErrorCode forNumber(int n) {
        if (n == 0) {
            return CAPTURE_ERROR_CODE_UNKNOWN;
        }
        if (n == 1) {
            return CAPTURE_ERROR_CODE_FAILED;
        }
        if (n == 2) {
            return CAPTURE_ERROR_CODE_BUSY;
        }
        return null;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return CaptureErrorCodeVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // On UNRECOGNIZED this throws instead of returning -1, so that constant can never be
        // written out as a number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
