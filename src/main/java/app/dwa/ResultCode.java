/*
 * Result numbers kept in DwaStatus's status field; 0 is SUCCESS, so a DwaStatus whose status was
 * never set reads back as SUCCESS.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum ResultCode implements Internal.EnumLite {
    SUCCESS(0),
    ERROR_UNAUTHORIZED(1),
    ERROR_DEVICE_UNAVAILABLE(2),
    ERROR_INSUFFICIENT_SDK_VERSION(3),
    UNRECOGNIZED(-1);

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return code;
    }
}
