/*
 * Re-enters RtmpSocket.send with two null arguments and this object, which holds the resumed value
 * and the label.
 */
package app.rtmp.state;

import transport.RtmpSocket;

// Saved state of a suspended RtmpSocket.send call.
public final class SendResume extends L7.c_2 {
    public Object result;
    public int label;
    public final RtmpSocket this$0;

    public SendResume(RtmpSocket rtmpSocket, L7.c_2 $completion) {
        super($completion);
        this.this$0 = rtmpSocket;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.send(null, null, this);
    }
}
