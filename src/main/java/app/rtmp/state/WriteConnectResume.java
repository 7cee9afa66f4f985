/*
 * Re-enters GattReadEvent.writeConnect with a null first argument and this object, which holds a
 * CameraUiState in L$0 and a SegmentState in L$1.
 */
package app.rtmp.state;

import camera.CameraUiState;
import sync.segments.SegmentState;

// Saved state of a suspended GattReadEvent.writeConnect call.
public final class WriteConnectResume extends L7.c_2 {
    public CameraUiState L$0;
    public SegmentState L$1;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteConnectResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 changes, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeConnect(null, this);
    }
}
