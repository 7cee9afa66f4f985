/*
 * Result status codes whose numbers 0 to 2 are the values stored in Result's integer field.
 */
package action;

import com.google.protobuf.Internal;

public enum ResultCode implements Internal.EnumLite {
    SUCCESS(0),
    FAILURE(1),
    RECEIVED(2),
    UNRECOGNIZED(-1);

    public final int number;

    private ResultCode(int i) {
        this.number = i;
    }

    @Override
    public int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for one throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
