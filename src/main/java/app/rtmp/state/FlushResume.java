/*
 * Re-enters RtmpSocket.flush with a null first argument and this object, which carries the value
 * given to invokeSuspend and the label.
 */
package app.rtmp.state;

import transport.RtmpSocket;

// Saved state of a suspended RtmpSocket.flush call.
public final class FlushResume extends L7.c_2 {
    public Object result;
    public int label;
    public final RtmpSocket this$0;

    public FlushResume(RtmpSocket rtmpSocket, L7.c_2 $completion) {
        super($completion);
        this.this$0 = rtmpSocket;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 changes here, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flush(null, this);
    }
}
