/*
 * Re-enters RtmpSocket.read with a null first argument and this object, which carries the value
 * passed to invokeSuspend together with the label.
 */
package app.rtmp.state;

import java.io.IOException;
import transport.RtmpSocket;

// Saved state of a suspended RtmpSocket.read call.
public final class ReadResume extends L7.c_2 {
    public Object result;
    public int label;
    public final RtmpSocket this$0;

    public ReadResume(RtmpSocket rtmpSocket, L7.c_2 $completion) {
        super($completion);
        this.this$0 = rtmpSocket;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes, so a label of 0 ends up equal to Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.read(null, this);
    }
}
