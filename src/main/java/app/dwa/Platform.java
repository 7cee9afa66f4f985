package app.dwa;

import com.google.protobuf.J_2;

public enum Platform implements J_2 {
    /**
     * Code 0 is the value of an unset platform field.
     */
    PLATFORM_UNKNOWN(0),
    PLATFORM_IOS(1),
    PLATFORM_ANDROID(2),
    UNRECOGNIZED(-1);

    public final int code;

    Platform(int code) {
        this.code = code;
    }
}
