package app.dwa;

public enum SessionStatus implements com.google.protobuf.J_2 {
    SUCCESS(0),
    ERROR_REQUESTED_SESSION_NOT_AVAILABLE(1),
    UNRECOGNIZED(-1);

    /**
     * The number is discarded; Session.getStatus maps raw values itself.
     */
    SessionStatus(int value) {
    }
}
