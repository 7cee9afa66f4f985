/*
 * Re-enters GattReadEvent.writeCommands with a null first argument and this object. The object
 * keeps a CameraUiState in L$0 and three CommandMessage values in L$1 to L$3, and this class
 * writes none of them.
 */
package app.rtmp.state;

import camera.CameraUiState;
import message.CommandMessage;

// Saved state of a suspended GattReadEvent.writeCommands call.
public final class WriteCommandsResume extends L7.c_2 {
    public CameraUiState L$0;
    public CommandMessage L$1;
    public CommandMessage L$2;
    public CommandMessage L$3;
    public Object result;
    public int label;
    public final GattReadEvent this$0;

    public WriteCommandsResume(GattReadEvent gattReadEvent, L7.c_2 $completion) {
        super($completion);
        this.this$0 = gattReadEvent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set while the rest of label stays, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeCommands(null, this);
    }
}
