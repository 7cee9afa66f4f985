/*
 * Two launch states plus UNRECOGNIZED, exposed as protobuf enum numbers.
 */
package app.protocol;

import com.google.protobuf.Internal;

public enum LaunchState implements Internal.EnumLite {
    READY(0),
    MAIN(1),
    UNRECOGNIZED(-1);

    LaunchState(int number) {}

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        // The number comes from the ordinal, not from the constructor argument, so READY gives 0
        // and MAIN gives 1.
        return ordinal();
    }
}
