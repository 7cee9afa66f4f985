package action;

import com.google.protobuf.J_2;

/**
 * Numbers are the stored values.
 */
public enum ResultCode implements J_2 {
    SUCCESS(0),
    FAILURE(1),
    RECEIVED(2),
    /**
     * Returned for stored numbers other than 0 to 2. It can never be set.
     */
    UNRECOGNIZED(-1);

    public final int number;

    private ResultCode(int i) {
        this.number = i;
    }
}
