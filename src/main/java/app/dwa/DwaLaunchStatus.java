package app.dwa;

import com.google.protobuf.J_2;

public enum DwaLaunchStatus implements J_2 {
    UNSPECIFIED(0),
    DWA_LAUNCHED(1),
    DWA_NOT_REQUESTED(2),
    /**
     * Code 3 is unused; the getter maps 3 to UNRECOGNIZED.
     */
    DWA_LAUNCH_FAILED(4),
    UNRECOGNIZED(-1);

    public final int code;

    DwaLaunchStatus(int code) {
        this.code = code;
    }
}
