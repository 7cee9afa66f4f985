package app.dwa;

import com.google.protobuf.J_2;

public enum ResultCode implements J_2 {
    /**
     * Code 0 is also what an unset status field reads as.
     */
    SUCCESS(0),
    ERROR_UNAUTHORIZED(1),
    ERROR_DEVICE_UNAVAILABLE(2),
    ERROR_INSUFFICIENT_SDK_VERSION(3),
    UNRECOGNIZED(-1);

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }
}
