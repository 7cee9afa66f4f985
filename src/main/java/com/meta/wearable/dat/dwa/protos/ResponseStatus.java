/*
 * Maps the wire numbers 0 to 3 to status constants and back, and gives protobuf-lite a lookup map
 * and a verifier that both call forNumber, so the number rules live in one method. UNRECOGNIZED is
 * never returned by forNumber, and it has no number of its own to report.
 */
package com.meta.wearable.dat.dwa.protos;

import com.google.protobuf.Internal;

public enum ResponseStatus implements Internal.EnumLite {
    RESPONSE_STATUS_UNKNOWN(0),
    RESPONSE_STATUS_OK(1),
    RESPONSE_STATUS_ERROR(2),
    RESPONSE_STATUS_UNSUPPORTED(3),
    UNRECOGNIZED(-1);

    public static final int RESPONSE_STATUS_ERROR_VALUE = 2;
    public static final int RESPONSE_STATUS_OK_VALUE = 1;
    public static final int RESPONSE_STATUS_UNKNOWN_VALUE = 0;
    public static final int RESPONSE_STATUS_UNSUPPORTED_VALUE = 3;
    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public ResponseStatus findValueByNumber(int i) {
            return ResponseStatus.forNumber(i);
        }
    };
    private final int value;

    /**
     * Returns the constructor value for every constant except UNRECOGNIZED; for that one it throws
     * instead of handing out its -1.
     */
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static ResponseStatus valueOf(int value) {
        return forNumber(value);
    }

    ResponseStatus(int value) {
        this.value = value;
    }

    /**
     * Any number outside 0 to 3, including -1, yields null. For example, 3 passes the first three
     * checks and returns UNSUPPORTED, while 4 fails the value != 3 test and returns null, so
     * callers must check for null.
     */
    public static ResponseStatus forNumber(int value) {
        if (value == 0) {
            return RESPONSE_STATUS_UNKNOWN;
        }
        if (value == 1) {
            return RESPONSE_STATUS_OK;
        }
        if (value == 2) {
            return RESPONSE_STATUS_ERROR;
        }
        if (value != 3) {
            return null;
        }
        return RESPONSE_STATUS_UNSUPPORTED;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ResponseStatusVerifier.INSTANCE;
    }

    public static final class ResponseStatusVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ResponseStatusVerifier();

        private ResponseStatusVerifier() {
        }

        @Override
        public final boolean isInRange(int number) {
            // True only for 0 to 3, because it asks forNumber and tests for null.
            return ResponseStatus.forNumber(number) != null;
        }
    }
}
