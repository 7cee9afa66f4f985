/*
 * Re-enters GattReadEvent.writeCommand with two null arguments and this object, which holds a
 * CameraUiState in L$0 and a CommandMessage in L$1 besides result and label.
 */
package app.rtmp.state;

import camera.CameraUiState;
import message.CommandMessage;

// Saved state of a suspended GattReadEvent.writeCommand call.
public final class WriteCommandResume extends L7.c_2 {
    public CameraUiState L$0;
    public CommandMessage L$1;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteCommandResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets bit 31 only, so label 1 reads 0x80000001 afterwards.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeCommand(null, null, this);
    }
}
