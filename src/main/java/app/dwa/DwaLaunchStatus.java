/*
 * Numbers kept in DwaStatus's launch status field; the numbering skips 3, so 3 and anything else
 * outside 0, 1, 2, 4 read back as UNRECOGNIZED.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum DwaLaunchStatus implements Internal.EnumLite {
    UNSPECIFIED(0),
    DWA_LAUNCHED(1),
    DWA_NOT_REQUESTED(2),
    DWA_LAUNCH_FAILED(4),
    UNRECOGNIZED(-1);

    public final int code;

    DwaLaunchStatus(int code) {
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
