package app.dwa;

import com.google.protobuf.J_2;

public enum DwaCompatibility implements J_2 {
    DWA_COMPATIBILITY_UNSPECIFIED(0),
    DWA_COMPATIBILITY_IN_RANGE(1),
    DWA_COMPATIBILITY_OUT_OF_STU_RANGE(2),
    /**
     * Never stored; the getter returns it for codes outside 0–2.
     */
    UNRECOGNIZED(-1);

    public final int code;

    DwaCompatibility(int code) {
        this.code = code;
    }
}
