/*
 * Re-enters RtmpSocket.readHeader with a null first argument and this object, which keeps a byte
 * array in L$0 besides result and label.
 */
package app.rtmp.state;

import transport.RtmpSocket;

// Saved state of a suspended RtmpSocket.readHeader call.
public final class ReadHeaderResume extends L7.c_2 {
    public byte[] L$0;
    public Object result;
    public int label;
    public final RtmpSocket this$0;

    public ReadHeaderResume(RtmpSocket rtmpSocket, L7.c_2 $completion) {
        super($completion);
        this.this$0 = rtmpSocket;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE keeps the low bits, so label 1 reads 0x80000001 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readHeader(null, this);
    }
}
