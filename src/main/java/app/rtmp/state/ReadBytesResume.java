/*
 * Re-enters RtmpSocket.readBytes with a null first argument and this object, whose L$0 holds a
 * byte array next to result and label.
 */
package app.rtmp.state;

import java.io.IOException;
import transport.RtmpSocket;

// Saved state of a suspended RtmpSocket.readBytes call.
public final class ReadBytesResume extends L7.c_2 {
    public byte[] L$0;
    public Object result;
    public int label;
    public final RtmpSocket this$0;

    public ReadBytesResume(RtmpSocket rtmpSocket, L7.c_2 $completion) {
        super($completion);
        this.this$0 = rtmpSocket;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is added, so label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readBytes(null, this);
    }
}
