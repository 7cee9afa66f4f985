/*
 * Re-enters GattReadEvent.writeServerMessage with a null first argument and this object. The
 * object keeps a CameraUiState, a SegmentState and a ServerMessage in L$0 to L$2, and none of them
 * is written here.
 */
package app.rtmp.state;

import camera.CameraUiState;
import message.ServerMessage;
import sync.segments.SegmentState;

// Saved state of a suspended GattReadEvent.writeServerMessage call.
public final class WriteServerMessageResume extends L7.c_2 {
    public CameraUiState L$0;
    public SegmentState L$1;
    public ServerMessage L$2;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteServerMessageResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting bit 31 leaves the other bits, so 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeServerMessage(null, this);
    }
}
