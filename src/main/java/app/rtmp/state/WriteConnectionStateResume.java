/*
 * Re-enters GattReadEvent.writeConnectionState with a null first argument and this object. The
 * object keeps a CameraUiState, a SegmentState and a ConnectionManager in L$0 to L$2, and none of
 * them is set in this class.
 */
package app.rtmp.state;

import camera.CameraUiState;
import message.ConnectionManager;
import sync.segments.SegmentState;

// Saved state of a suspended GattReadEvent.writeConnectionState call.
public final class WriteConnectionStateResume extends L7.c_2 {
    public CameraUiState L$0;
    public SegmentState L$1;
    public ConnectionManager L$2;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteConnectionStateResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE leaves the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeConnectionState(null, this);
    }
}
