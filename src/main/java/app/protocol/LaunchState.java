package app.protocol;

import com.google.protobuf.J_2;

public enum LaunchState implements J_2 {
    READY(0),
    MAIN(1),
    /**
     * Protobuf convention: stands for any received number other than READY or MAIN.
     */
    UNRECOGNIZED(-1);

    LaunchState(int number) {}
}
