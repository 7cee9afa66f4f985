/*
 * Maps the stream error numbers 0 to 3 to enum constants and back for the protobuf lite runtime.
 * forNumber is the single lookup, and the deprecated valueOf, the value map and the verifier all
 * delegate to it. As a result, a number outside 0–3 yields null from them, or false from
 * isInRange. UNRECOGNIZED stands for a wire number with no constant, and getNumber refuses it.
 */
package com.meta.wearable.dat.dwa.capability.stream.internal.protos;

import com.google.protobuf.Internal;

/**
 * An enum to store the stream error code.
 */
public
enum StreamErrorCode
implements Internal.EnumLite {

    /**
     * <code>STREAM_ERROR_CODE_UNKNOWN = 0;</code>
     */
    STREAM_ERROR_CODE_UNKNOWN(0),

    /**
     * <code>STREAM_ERROR_CODE_START_FAILED = 1;</code>
     */
    STREAM_ERROR_CODE_START_FAILED(1),

    /**
     * <code>STREAM_ERROR_CODE_NOT_ACTIVE = 2;</code>
     */
    STREAM_ERROR_CODE_NOT_ACTIVE(2),

    /**
     * <code>STREAM_ERROR_CODE_CONFIG_INVALID = 3;</code>
     */
    STREAM_ERROR_CODE_CONFIG_INVALID(3),

    /**
     * Holds -1 only as a placeholder: forNumber never returns it, and getNumber throws for it, so
     * it cannot be turned back into a number.
     */
    UNRECOGNIZED(-1),

    ;

    /**
     * <code>STREAM_ERROR_CODE_UNKNOWN = 0;</code>
     */
    public static final int STREAM_ERROR_CODE_UNKNOWN_VALUE = 0;

    /**
     * <code>STREAM_ERROR_CODE_START_FAILED = 1;</code>
     */
    public static final int STREAM_ERROR_CODE_START_FAILED_VALUE = 1;

    /**
     * <code>STREAM_ERROR_CODE_NOT_ACTIVE = 2;</code>
     */
    public static final int STREAM_ERROR_CODE_NOT_ACTIVE_VALUE = 2;

    /**
     * <code>STREAM_ERROR_CODE_CONFIG_INVALID = 3;</code>
     */
    public static final int STREAM_ERROR_CODE_CONFIG_INVALID_VALUE = 3;

    /**
     * Returns the number given at construction, for example 2 for STREAM_ERROR_CODE_NOT_ACTIVE;
     * the -1 of UNRECOGNIZED is never returned.
     */
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static StreamErrorCode valueOf(int value) {
        return forNumber(value);
    }

    public static StreamErrorCode forNumber(int value) {
        switch (value) {
            case 0: return STREAM_ERROR_CODE_UNKNOWN;
            case 1: return STREAM_ERROR_CODE_START_FAILED;
            case 2: return STREAM_ERROR_CODE_NOT_ACTIVE;
            case 3: return STREAM_ERROR_CODE_CONFIG_INVALID;
            // Numbers with no constant, such as -1 or 4, give null rather than UNRECOGNIZED, so
            // callers must map null themselves.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<StreamErrorCode>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Shared lookup handed out by internalGetValueMap; it adds nothing beyond forNumber.
     */
    private static final Internal.EnumLiteMap<StreamErrorCode>
            internalValueMap =
            new Internal.EnumLiteMap<StreamErrorCode>() {
                public StreamErrorCode findValueByNumber(int number) {
                    return StreamErrorCode.forNumber(number);
                }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
        return StreamErrorCodeVerifier.INSTANCE;
    }

    /**
     * A number counts as in range exactly when forNumber finds a constant, so 3 passes and 4
     * fails.
     */
    public static final class StreamErrorCodeVerifier implements
            Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new StreamErrorCodeVerifier();

        private StreamErrorCodeVerifier() {}

        @Override
        public final boolean isInRange(int number) {
            return StreamErrorCode.forNumber(number) != null;
        }
    };

    private final int value;

    private StreamErrorCode(int value) {
        this.value = value;
    }
}
