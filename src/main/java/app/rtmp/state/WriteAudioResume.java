/*
 * Re-enters GattReadEvent.writeAudio with two null arguments and this object. The object keeps a
 * MediaFrame, a CameraUiState, a SegmentState and a NullResult in L$0 to L$3, and none of them is
 * written in this class.
 */
package app.rtmp.state;

import camera.CameraUiState;
import media.MediaFrame;
import message.NullResult;
import sync.segments.SegmentState;

// Saved state of a suspended GattReadEvent.writeAudio call.
public final class WriteAudioResume extends L7.c_2 {
    public MediaFrame L$0;
    public CameraUiState L$1;
    public SegmentState L$2;
    public NullResult L$3;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteAudioResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 is added and the low bits stay, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeAudio(null, null, this);
    }
}
