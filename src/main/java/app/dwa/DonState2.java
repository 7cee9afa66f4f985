/*
 * Enumerates don states with numbers 0 to 2; DeviceState.getDonState turns a stored 2 into
 * DON_STATE_DONNED and any number outside 0 to 2 into UNRECOGNIZED.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum DonState2 implements Internal.EnumLite {
    DON_STATE_UNKNOWN(0),
    DON_STATE_DOFFED(1),
    DON_STATE_DONNED(2),
    UNRECOGNIZED(-1);

    public final int number;

    DonState2(int value) {
        this.number = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
