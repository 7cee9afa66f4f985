/*
 * Numbers kept in DwaStatus's compatibility field; DwaStatus.getDwaCompatibilityStatus maps any
 * number outside 0 to 2 to UNRECOGNIZED.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum DwaCompatibility implements Internal.EnumLite {
    DWA_COMPATIBILITY_UNSPECIFIED(0),
    DWA_COMPATIBILITY_IN_RANGE(1),
    DWA_COMPATIBILITY_OUT_OF_STU_RANGE(2),
    UNRECOGNIZED(-1);

    public final int code;

    DwaCompatibility(int code) {
        this.code = code;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED's -1 is not a valid wire number, so it is refused.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return code;
    }
}
