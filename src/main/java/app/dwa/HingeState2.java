package app.dwa;

public enum HingeState2 implements com.google.protobuf.J_2 {
    HINGE_STATE_UNKNOWN(0),
    HINGE_STATE_CLOSED(1),
    HINGE_STATE_OPEN(2),
    /**
     * -1 is never stored: DeviceState.setHingeState throws for UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);

    public final int number;

    HingeState2(int value) {
        this.number = value;
    }
}
