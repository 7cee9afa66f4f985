/*
 * Re-enters RtmpSocket.writeBytes with two null arguments and this object, whose L$0 and L$1 each
 * hold a byte array next to result and label.
 */
package app.rtmp.state;

import java.io.IOException;
import transport.RtmpSocket;

// Saved state of a suspended RtmpSocket.writeBytes call.
public final class WriteBytesResume extends L7.c_2 {
    public byte[] L$0;
    public byte[] L$1;
    public Object result;
    public int label;
    public final RtmpSocket this$0;

    public WriteBytesResume(RtmpSocket rtmpSocket, L7.c_2 $completion) {
        super($completion);
        this.this$0 = rtmpSocket;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeBytes(null, null, this);
    }
}
