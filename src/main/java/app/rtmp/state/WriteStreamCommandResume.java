/*
 * Re-enters GattReadEvent.writeStreamCommand with a null first argument and this object, which
 * holds a CameraUiState, a String and a CommandMessage in L$0 to L$2.
 */
package app.rtmp.state;

import camera.CameraUiState;
import message.CommandMessage;

// Saved state of a suspended GattReadEvent.writeStreamCommand call.
public final class WriteStreamCommandResume extends L7.c_2 {
    public CameraUiState L$0;
    public String L$1;
    public CommandMessage L$2;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteStreamCommandResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set and the low bits stay, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeStreamCommand(null, this);
    }
}
