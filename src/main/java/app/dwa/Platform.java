/*
 * Numbers for AppSessionInfo's platform field; setPlatformAndroid is its only setter and writes 2.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum Platform implements Internal.EnumLite {
    PLATFORM_UNKNOWN(0),
    PLATFORM_IOS(1),
    PLATFORM_ANDROID(2),
    UNRECOGNIZED(-1);

    public final int code;

    Platform(int code) {
        this.code = code;
    }

    @Override
    public int getNumber() {
        // getNumber refuses UNRECOGNIZED because -1 is not a real wire value.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return code;
    }
}
