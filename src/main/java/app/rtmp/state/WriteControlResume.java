/*
 * Re-enters GattReadEvent.writeControl with a null first argument and this object, which keeps a
 * CameraUiState, a SegmentState and a ControlMessage in L$0 to L$2.
 */
package app.rtmp.state;

import camera.CameraUiState;
import message.ControlMessage;
import sync.segments.SegmentState;

// Saved state of a suspended GattReadEvent.writeControl call.
public final class WriteControlResume extends L7.c_2 {
    public CameraUiState L$0;
    public SegmentState L$1;
    public ControlMessage L$2;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteControlResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit keeps the other bits, so 2 turns into 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeControl(null, this);
    }
}
