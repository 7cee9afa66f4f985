/*
 * Re-enters GattReadEvent.writePublish with two null arguments and this object, which keeps a
 * String, a CameraUiState and a SegmentState in L$0 to L$2.
 */
package app.rtmp.state;

import camera.CameraUiState;
import sync.segments.SegmentState;

// Saved state of a suspended GattReadEvent.writePublish call.
public final class WritePublishResume extends L7.c_2 {
    public String L$0;
    public CameraUiState L$1;
    public SegmentState L$2;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WritePublishResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 is set and the rest kept, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writePublish(null, null, this);
    }
}
