package app.dwa;

public enum DonState2 implements com.google.protobuf.J_2 {
    DON_STATE_UNKNOWN(0),
    DON_STATE_DOFFED(1),
    DON_STATE_DONNED(2),
    /**
     * -1 is never stored: DeviceState.setDonState throws for UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);

    public final int number;

    DonState2(int value) {
        this.number = value;
    }
}
