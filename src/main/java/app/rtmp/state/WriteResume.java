/*
 * Re-enters RtmpSocket.write with a null first argument and this object, whose L$0 holds a
 * CameraUiState and L$1 a byte array next to result and label.
 */
package app.rtmp.state;

import camera.CameraUiState;
import java.io.IOException;
import transport.RtmpSocket;

// Saved state of a suspended RtmpSocket.write call.
public final class WriteResume extends L7.c_2 {
    public CameraUiState L$0;
    public byte[] L$1;
    public Object result;
    public int label;
    public final RtmpSocket this$0;

    public WriteResume(RtmpSocket rtmpSocket, L7.c_2 $completion) {
        super($completion);
        this.this$0 = rtmpSocket;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is added, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.write(null, this);
    }
}
