/*
 * Lists session outcomes; getNumber returns the ordinal, so SUCCESS is 0 and
 * ERROR_REQUESTED_SESSION_NOT_AVAILABLE is 1, and reordering the constants would change those
 * numbers.
 */
package app.dwa;

import com.google.protobuf.Internal;

public enum SessionStatus implements Internal.EnumLite {
    SUCCESS(0),
    ERROR_REQUESTED_SESSION_NOT_AVAILABLE(1),
    UNRECOGNIZED(-1);

    SessionStatus(int value) {
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return ordinal();
    }
}
