/*
 * Names hinge positions with numbers 0 to 2; DeviceState.getHingeState maps a stored 1 to
 * HINGE_STATE_CLOSED, and DeviceState.setHingeState rejects UNRECOGNIZED with
 * IllegalArgumentException.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum HingeState2 implements Internal.EnumLite {
    HINGE_STATE_UNKNOWN(0),
    HINGE_STATE_CLOSED(1),
    HINGE_STATE_OPEN(2),
    UNRECOGNIZED(-1);

    public final int number;

    HingeState2(int value) {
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
